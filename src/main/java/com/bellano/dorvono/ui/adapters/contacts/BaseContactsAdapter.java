package com.bellano.dorvono.ui.adapters.contacts;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.images.PicassoHelper;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;

/**
 * List adapter over friendship rows (a contact per row): the row layout shows the contact's avatar
 * (avatarImage), name (nameText) and primary e-mail address (emailText).
 */
public abstract class BaseContactsAdapter extends ResourceCursorAdapter {

    public BaseContactsAdapter(Context context, int layout, Cursor c) {
        super(context, layout, c, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = super.newView(context, cursor, parent);
        view.setTag(new ContactViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ContactViewHolder holder = (ContactViewHolder) view.getTag();
        FriendshipCursorCustom friendship = cursor instanceof FriendshipCursorCustom
                ? (FriendshipCursorCustom) cursor : new FriendshipCursorCustom(cursor);
        SmeUser friend = friendship.getFriend();
        if (holder.nameText != null) {
            holder.nameText.setText(friend.getDisplayName());
        }
        if (holder.emailText != null) {
            holder.emailText.setText(friend.getPrimaryEmailAddress());
        }
        if (holder.avatarImage != null) {
            String avatarUrl = friend.getMediumAvatarUrl() != null ? friend.getMediumAvatarUrl() : friend.getAvatarUrl();
            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                PicassoHelper.putProfileImageIntoView(context, avatarUrl, holder.avatarImage);
            } else {
                holder.avatarImage.setImageResource(R.drawable.ic_user_noimg);
            }
        }
        // shown only by the adapters whose rows need them
        setVisible(holder.checkMark, View.GONE);
        setVisible(holder.acceptButton, View.GONE);
        setVisible(holder.declineButton, View.GONE);
        onBindContact(holder, friendship, friend);
    }

    protected static void setVisible(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Lets subclasses fill the parts of the row that are their own.
     *
     * @param holder     the row's views
     * @param friendship the cursor, at the row
     * @param friend     the contact of the row
     */
    protected void onBindContact(ContactViewHolder holder, FriendshipCursorCustom friendship, SmeUser friend) {
    }

    /**
     * The views of a contact row; those the row layout does not have are null.
     */
    protected static class ContactViewHolder {
        protected final View root;
        protected final ImageView avatarImage;
        protected final TextView nameText;
        protected final TextView emailText;
        protected final ImageView checkMark;
        protected final View acceptButton;
        protected final View declineButton;

        ContactViewHolder(View root) {
            this.root = root;
            avatarImage = root.findViewById(R.id.avatarImage);
            nameText = root.findViewById(R.id.nameText);
            emailText = root.findViewById(R.id.emailText);
            checkMark = root.findViewById(R.id.check_mark);
            // contact requests: accept / decline
            acceptButton = root.findViewById(R.id.ok_button);
            declineButton = root.findViewById(R.id.cancel_button);
        }
    }
}
