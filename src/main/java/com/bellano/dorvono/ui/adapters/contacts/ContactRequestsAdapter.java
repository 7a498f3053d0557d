package com.bellano.dorvono.ui.adapters.contacts;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.eventbus.ScopedBus;
import com.bellano.dorvono.eventbus.events.ContactsChangedEvent;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;

import javax.inject.Inject;

/**
 * The contact requests the user has received (ContactRequestsFragment): each row has an accept and a decline
 * button, answered through {@link UserApi#respondToInvite}. Once the backend took the answer, a
 * {@link ContactsChangedEvent} for the requests is posted so that the requests are fetched again (after the friends,
 * which an accepted contact joins).
 */
public class ContactRequestsAdapter extends BaseSmeContactsAdapter {

    @Inject
    UserApi userApi;
    @Inject
    ScopedBus scopedBus;

    public ContactRequestsAdapter(Context context, int layout, Cursor c) {
        super(context, layout, c);
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    @Override
    protected void onBindContact(ContactViewHolder holder, FriendshipCursorCustom friendship, final SmeUser friend) {
        if (holder.acceptButton != null) {
            holder.acceptButton.setVisibility(View.VISIBLE);
            holder.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    respond(friend, ContactStatus.FRIEND);
                }
            });
        }
        if (holder.declineButton != null) {
            holder.declineButton.setVisibility(View.VISIBLE);
            holder.declineButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    respond(friend, ContactStatus.OTHER);
                }
            });
        }
    }

    /**
     * @param answer FRIEND accepts the request, OTHER declines it
     */
    private void respond(SmeUser friend, ContactStatus answer) {
        friend.setContactStatus(answer);
        userApi.respondToInvite(friend, new DataApi.Callback() {
            @Override
            public void onSuccess(Object result) {
                // the secure contacts page fetches its list only when it resumes; an accepted contact's row must turn
                // FRIEND before the requests are fetched again, which drops the REQUESTED rows no longer listed
                new ContactsApi(mContext).getFriendsFromServer(new DataApi.Callback<SmeUser.SmeUserList>() {
                    @Override
                    public void onSuccess(SmeUser.SmeUserList friends) {
                        scopedBus.post(new ContactsChangedEvent(ContactStatus.REQUESTED));
                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        scopedBus.post(new ContactsChangedEvent(ContactStatus.REQUESTED));
                    }
                });
            }
        });
    }
}
