/*
 * Shows a cursor of emails as swipeable rows and drives a long-press selection mode and per-row
 * swipe actions. onBindViewHolder wraps the cursor row in an Email and styles the row from its
 * encrypted, signed, verified, read and attachment flags. It then installs click, long-click and
 * action listeners that report to the row-click callback. The adapter keeps state shared by all
 * rows: the selection-mode flag, the selected positions, the UIDs whose delete is pending, and
 * whether a swipe background is showing. A change to that state is followed by a notify call, so
 * the rows rebind and show it. ViewBinderHelper keeps each row's open or closed swipe state keyed
 * by email UID, and saveStates and restoreStates carry that state across a saved instance.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.EmailRowUpdateCallback;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.ui.fragments.mail.EmilListRowClickCallBack;
import com.bellano.dorvono.utils.DateUtil;
import com.bellano.dorvono.utils.Toaster;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Also acts as the swipe listener for every row, so one shared flag tracks whether any row's
 * background actions are exposed.
 */
public class EmailRecyclerViewAdapter extends CursorRecyclerViewAdapter<EmailRecyclerViewAdapter.ViewHolder> implements SwipeRevealLayout.SwipeListener
{
    /**
     * While true, each bound row shows the left selection column instead of the category area, and
     * a plain click toggles selection instead of opening the email.
     */
    public Boolean isLeftSelectionModeActive = false;
    protected RecyclerViewHolder.OnItemClickListener onItemClickListener;
    @Inject
    protected EmailApi emailApi;
    /**
     * UIDs, in cursor order, passed to lockSwipe and unlockSwipe. Rebuilt from the current cursor
     * each time selection mode is entered by long press.
     */
    public String[] uidsOfEmails;
    /**
     * Adapter positions of selected rows, stored as Integer objects so that remove(Object) drops a
     * value rather than an index.
     */
    public List<Integer> selectedRowList;
    /**
     * Binder to handle bind/recycler
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * False while a row is open or has been slid past the onSlide threshold. Long presses are
     * ignored until a row reports onClosed.
     */
    private Boolean isBackgroundLayoutClosed = true;
    private Map<String, String> emailContentMap;
    /**
     * UIDs with a delete request in flight. Rows with these UIDs are rebound open with a progress
     * view in place of their action buttons.
     */
    public List<String> deleteList;
    private final EmilListRowClickCallBack emaiListRowClicked;
    Context mContext;

    public EmailRecyclerViewAdapter(Context context, EmailCursorCustom cursor, RecyclerViewHolder.OnItemClickListener onItemClickListener, EmilListRowClickCallBack emaiListRowClicked)
    {
        super(context, cursor);
        this.onItemClickListener = onItemClickListener;
        this.emaiListRowClicked = emaiListRowClicked;
        emailContentMap = new HashMap<>();
        // Dagger sets emailApi here, after the superclass constructor has already received the
        // cursor.
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
        selectedRowList = new ArrayList<>();
        deleteList = new ArrayList<>();
        mContext = context;
        // Walks the cursor forward from its current position with moveToNext and records each
        // row's unique identifier in visit order.
        if (cursor != null)
        {
            uidsOfEmails = new String[cursor.getCount()];
            Toast.makeText(mContext, "cursor size:" + uidsOfEmails.length, Toast.LENGTH_LONG).show();
            int position = 0;
            while (cursor.moveToNext())
            {
                uidsOfEmails[position] = cursor.getUniqueidentifier();
                position++;
            }
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Cursor cursor)
    {
        // Each bind builds a fresh Email from the row the base adapter positioned the cursor on.
        // The listeners below capture this email, so they act on the row as it was at bind time.
        final Email email = new Email(new EmailCursorCustom(cursor));
        // Ties this layout's open or closed state to the email UID rather than to the recycled
        // holder. setOpenOnlyOne closes any other open row when one opens.
        viewBinderHelper.bind(holder.swipeRevealLayout, email.getUniqueidentifier());
        viewBinderHelper.setOpenOnlyOne(true);
        holder.fromTextView.setText(email.getFromDisplayString());
        holder.subjectTextView.setText(email.getSubject());
        // Resets visibilities a recycled holder may carry from another row; the selection-mode
        // branch below may override them.
        holder.containerSelectedRow.setVisibility(View.GONE);
        holder.containerToShowEmailCatagory.setVisibility(View.VISIBLE);
        holder.encryptedImage.setVisibility(View.VISIBLE);
        if (email.isEncrypted())
        {
            holder.encryptedImage.setColorFilter(ContextCompat.getColor(mContext, R.color.sme_orange));
        }
        else
        {
            holder.encryptedImage.setColorFilter(ContextCompat.getColor(mContext, R.color.sme_dark_grey));
        }

        if (email.getHasAttachments())
        {
            holder.attachmentImage.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.attachmentImage.setVisibility(View.GONE);
        }
        holder.verifiedImage.setVisibility(View.VISIBLE);
        // Null-safe checks on the boxed flags: signed and verified is green, signed but not
        // verified or unknown is orange, and unsigned or unknown signing is grey.
        if (email.getIsSigned() != null && email.getIsSigned())
        {
            if (email.getIsVerified() != null && email.getIsVerified())
            {
                holder.verifiedImage.setColorFilter(getColor(R.color.sme_green));
            }
            else
            {
                holder.verifiedImage.setColorFilter(getColor(R.color.sme_orange));
            }
        }
        else
        {
            holder.verifiedImage.setColorFilter(getColor(R.color.grey_500));
        }
        // A null read flag is styled as read, so only an explicit false gets the bold unread look.
        if (email.getIsread() == null || email.getIsread())
        {
            holder.fromTextView.setTextColor(getColor(R.color.text_grey_email_read));
            holder.subjectTextView.setTextColor(getColor(R.color.text_grey_email_read));
            holder.fromTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            holder.timeSentView.setTextColor(getColor(R.color.text_grey_email_read));
            holder.mailRowContainerView.setBackgroundResource(R.drawable.grey_selectable_item_background);
        }
        else
        {
            holder.fromTextView.setTextColor(getColor(R.color.text_black));
            holder.subjectTextView.setTextColor(getColor(R.color.text_black));
            holder.fromTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            holder.timeSentView.setTextColor(getColor(R.color.text_grey_email_unread));
            holder.mailRowContainerView.setBackgroundResource(R.drawable.white_selectable_item_background);
        }
        // Hides the divider only under the last row; with 5 items, position 4 has none and
        // positions 0 to 3 show it.
        if (holder.getAdapterPosition() == (getItemCount() - 1))
        {
            holder.dividerView.setVisibility(View.GONE);
        }
        else
        {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        final Date sentTimestamp = email.getTimesent();
        if (sentTimestamp != null)
        {
            String formattedString = DateUtil.formatEmailSentTime(sentTimestamp);
            holder.timeSentView.setText(formattedString);
        }
        else
        {
            holder.timeSentView.setText("");
        }
        // Routes this row's open, close and slide events to the adapter so
        // isBackgroundLayoutClosed stays current.
        holder.swipeRevealLayout.setSwipeListener(this);
        if (isLeftSelectionModeActive)
        {
            holder.containerSelectedRow.setVisibility(View.VISIBLE);
            holder.containerToShowEmailCatagory.setVisibility(View.GONE);
            // Rows with no UID stay visible in selection mode but their selection container is
            // disabled.
            if (email.getUniqueidentifier() != null)
            {
                holder.containerSelectedRow.setEnabled(true);
            }
            else
            {
                holder.containerSelectedRow.setEnabled(false);
            }
        }
        else
        {
            //outside selection mode, allow dragging the row again
            if (holder.swipeRevealLayout.isDragLocked())
            {
                holder.swipeRevealLayout.setLockDrag(false);
            }
            holder.containerSelectedRow.setVisibility(View.GONE);
            holder.containerToShowEmailCatagory.setVisibility(View.VISIBLE);
        }
        //To show long click selection and edit mode on long click on mail row
        final int pos = holder.getAdapterPosition();
        final Integer objPos = pos;
        holder.mailRowContainerView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Ignores the long press while a row's background is exposed, so a swipe gesture
                // cannot also toggle selection mode.
                if (isBackgroundLayoutClosed)
                {
                    for (int i = 0; i < selectedRowList.size(); i++)
                    {
                        selectedRowList.remove(i);
                    }
                    // Empties the selection so each long press starts from no selected rows.
                    selectedRowList.clear();
                    Boolean enableEditMoe = false;
                    if (!isLeftSelectionModeActive)
                    {
                        isLeftSelectionModeActive = true;
                        enableEditMoe = isLeftSelectionModeActive;
                        // Recomputes UIDs from the current cursor and locks swiping on every row
                        // while selecting, so lockSwipe and the later unlockSwipe cover the same
                        // UIDs.
                        uidsOfEmails = collectUids(getCursor());
                        viewBinderHelper.lockSwipe(uidsOfEmails);
                        if (email.getUniqueidentifier() != null)
                        {
                            enableEditMoe = isLeftSelectionModeActive;
                            selectedRowList.add(objPos);
                            emaiListRowClicked.onRowLongClick(pos, enableEditMoe, selectedRowList);
                        }
                        else
                        {
                            // A row without a UID still turns selection mode on, but the callback
                            // receives false and an empty list and a warning is shown.
                            enableEditMoe = false;
                            emaiListRowClicked.onRowLongClick(pos, enableEditMoe, selectedRowList);
                            Toaster.toast(mContext, mContext.getString(R.string.imap_operations_disabled_warning_text)).show();
                        }
                    }
                    else
                    {
                        // A second long press leaves selection mode, unlocking the same UIDs that
                        // were locked on entry.
                        viewBinderHelper.unlockSwipe(uidsOfEmails);
                        enableEditMoe = false;
                        isLeftSelectionModeActive = enableEditMoe;
                        emaiListRowClicked.onRowLongClick(pos, enableEditMoe, selectedRowList);
                    }
                    // Rebinds all rows so each one shows or hides its selection column.
                    notifyDataSetChanged();
                }
                //consume the long click
                return true;
            }
        });
        holder.mailRowContainerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isLeftSelectionModeActive)
                {
                    if (email.getUniqueidentifier() != null)
                    {
                        // Toggles membership of this position. remove(objPos) takes the Integer
                        // object, so position 3 is removed as a value and not as index 3.
                        if (!selectedRowList.contains(objPos))
                        {
                            selectedRowList.add(objPos);
                            holder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_select_email);
                            emaiListRowClicked.onRowViewClick(pos, true ,selectedRowList);
                        }
                        else
                        {
                            selectedRowList.remove(objPos);
                            holder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_deselect_email);
                            emaiListRowClicked.onRowViewClick(pos, false, selectedRowList);
                        }
                        //to automatically hide the left(row selection) layout, when no row is selected
                        if (selectedRowList.size() == 0)
                        {
                            viewBinderHelper.unlockSwipe(uidsOfEmails);
                            isLeftSelectionModeActive = false;
                            emaiListRowClicked.onRowViewClick(pos, false ,selectedRowList);
                            notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        Toaster.toast(mContext, mContext.getString(R.string.imap_operations_disabled_warning_text)).show();
                    }
                }
                else
                {
                    // Outside selection mode a click goes to the listener the holder was built
                    // with, using the bind-time position.
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            }
        });

        holder.actionDeleteRow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (email.getUniqueidentifier() != null)
                {
                    // Switches the row to progress at once and records the UID so later rebinds
                    // keep it open with progress until the update callback arrives.
                    holder.progressView.setVisibility(View.VISIBLE);//viewProgress
                    holder.actionView.setVisibility(View.GONE);//viewAction
                    deleteList.add(email.getUniqueidentifier());
                    notifyItemChanged(pos);

                    // Action code 0 requests a delete. The callback drops the UID whether or not
                    // the update succeeded.
                    emaiListRowClicked.onRowBackgroundViewClick(0, pos, new EmailRowUpdateCallback()
                    {
                        @Override
                        public void onUpdate(final String uid, boolean success)
                        {

                            deleteList.remove(uid);
                            // The refresh is posted to the main looper, so the adapter is notified
                            // on the UI thread whatever thread calls onUpdate.
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            Runnable myRunnable = new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    notifyDataSetChanged();
                                }
                            };
                            mainHandler.post(myRunnable);
                        }
                    });
                }
                else
                {
                    Toaster.toast(mContext, mContext.getString(R.string.imap_operations_disabled_warning_text)).show();
                }
            }
        });

        holder.actionMoveRow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (email.getUniqueidentifier() != null)
                {
                    // Action code 1 requests a move. Its callback changes nothing in the row, so
                    // the move adds no progress state.
                    emaiListRowClicked.onRowBackgroundViewClick(1, pos, new EmailRowUpdateCallback()
                    {
                        @Override
                        public void onUpdate(String uid, boolean success)
                        {

                        }
                    });
                }
                else
                {
                    Toaster.toast(mContext, mContext.getString(R.string.imap_operations_disabled_warning_text)).show();
                }

            }
        });

        holder.actionOthers.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Action code 2 uses the overload without an update callback and runs even when
                // the email has no UID.
                emaiListRowClicked.onRowBackgroundViewClick(2, pos);
            }
        });

        // Restores the selected or unselected icon by position so recycled holders show the
        // current selection.
        if (selectedRowList.contains(new Integer(holder.getAdapterPosition())))
        {
            holder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_select_email);
        }
        else
        {
            holder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_deselect_email);
        }
        // Runs only while some delete is pending. Pending rows are opened without animation and
        // show progress, and the others show actions and animate closed. With no pending deletes,
        // ViewBinderHelper alone decides the open state.
        if (deleteList.size() > 0)
        {
            if (deleteList.contains(email.getUniqueidentifier()))
            {
                holder.progressView.setVisibility(View.VISIBLE);
                holder.actionView.setVisibility(View.GONE);
                if (holder.swipeRevealLayout.isClosed())
                {
                    holder.swipeRevealLayout.open(false);
                }
            }
            else
            {
                holder.actionView.setVisibility(View.VISIBLE);
                holder.progressView.setVisibility(View.GONE);
                if (holder.swipeRevealLayout.isOpened())
                {
                    holder.swipeRevealLayout.close(true);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.row_email_evatix, parent, false);
        return new ViewHolder(v, onItemClickListener);
    }

    private void setMessagePreviewText(Email email)
    {
    }

    /**
     * Reads the UID of every row by absolute position, then moves the cursor back to where it was.
     * For example, a 5-row cursor at position 2 visits 0 through 4 and returns to 2. An empty
     * cursor yields a zero-length array.
     */
    private String[] collectUids(Cursor cursor)
    {
        String[] uids = new String[cursor.getCount()];
        int oldPosition = cursor.getPosition();
        for (int i = 0; i < uids.length; i++)
        {
            cursor.moveToPosition(i);
            uids[i] = new EmailCursorCustom(cursor).getUniqueidentifier();
        }
        cursor.moveToPosition(oldPosition);
        return uids;
    }

    /**
     * Resolves a color resource through the adapter's context, used for the text and icon tints
     * above.
     */
    private int getColor(int id)
    {
        return mContext.getResources().getColor(id);
    }

    /**
     * Row holder whose fields are filled from row_email_evatix by the annotated ids. The fields
     * are package-private so the binding class can assign them.
     */
    public static class ViewHolder extends RecyclerViewHolder
    {
        @BindView(R.id.swipe_reveal_layout)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.view_foreground)
        LinearLayout mailRowContainerView;
        @BindView(R.id.view_background)
        RelativeLayout mailRowBackground;
        @BindView(R.id.container_select_row)
        LinearLayout containerSelectedRow;
        @BindView(R.id.image_row_selected)
        ImageView selectedMailLeftIcon;
        @BindView(R.id.container_email_catagory)
        LinearLayout containerToShowEmailCatagory;
        @BindView(R.id.view_action)
        LinearLayout actionView;
        @BindView(R.id.view_progress)
        RelativeLayout progressView;
        @BindView(R.id.action_delete_row)
        Button actionDeleteRow;
        @BindView(R.id.action_move_row)
        Button actionMoveRow;
        @BindView(R.id.action_other)
        Button actionOthers;
        @BindView(R.id.fromEmailTextView)
        TextView fromTextView;
        @BindView(R.id.subjectTextView)
        TextView subjectTextView;
        @BindView(R.id.encrypted_icon)
        ImageView encryptedImage;
        @BindView(R.id.verified_icon)
        ImageView verifiedImage;
        @BindView(R.id.attachment_icon)
        ImageView attachmentImage;
        @BindView(R.id.time_sent)
        TextView timeSentView;
        @BindView(R.id.divider)
        View dividerView;

        public ViewHolder(View v, OnItemClickListener onItemClickListener)
        {
            super(v, onItemClickListener);
        }
    }

    @Override
    public void onClosed(SwipeRevealLayout view)
    {
        // Marks the backgrounds as closed again, which lets long presses start selection mode.
        isBackgroundLayoutClosed = true;
    }

    @Override
    public void onOpened(SwipeRevealLayout view)
    {
        isBackgroundLayoutClosed = false;
    }

    @Override
    public void onSlide(SwipeRevealLayout view, float slideOffset)
    {
        // Any slide past a tenth of the reveal distance counts as open before the drag settles.
        // Slides at 0.1 or below leave the flag unchanged.
        if (slideOffset > 0.1F)
        {
            isBackgroundLayoutClosed = false;
        }
    }

    /**
     * Stores which rows are open in the bundle; pair with restoreStates when the hosting screen is
     * recreated.
     */
    public void saveStates(Bundle outState)
    {
        viewBinderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState)
    {
        viewBinderHelper.restoreStates(inState);
    }
}
