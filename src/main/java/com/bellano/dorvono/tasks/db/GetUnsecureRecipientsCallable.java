/*
 * Picks out which of a set of recipients cannot count as secure for a given user. A recipient is
 * unsecure when it has no active public key, when no friendship row links the user to it, or when
 * the first such row's status is anything but FRIEND. Every other recipient is left out of the
 * result.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;

import com.bellano.dorvono.model.Friendship;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;

import java.util.Collection;

public class GetUnsecureRecipientsCallable extends BaseContentProviderCallable<SmeUser.SmeUserList> {

    private SmeUser smeUser;
    private Collection<SmeUser> recipients;

    public GetUnsecureRecipientsCallable(Context context, SmeUser smeUser, Collection<SmeUser> recipients) {
        super(context);
        this.smeUser = smeUser;
        this.recipients = recipients;
    }

    @Override
    public SmeUser.SmeUserList call() throws Exception {
        return getUnsecureRecipientsSynchronous(smeUser, recipients);
    }

    private SmeUser.SmeUserList getUnsecureRecipientsSynchronous(SmeUser smeUser, Collection<SmeUser> recipients) {
        SmeUser.SmeUserList unsecureRecipients = new SmeUser.SmeUserList();
        // Recipients are kept in iteration order, and a recipient that appears twice in the
        // collection can be added twice.
        for (SmeUser recipient : recipients) {
            if (recipient.getActivePublicKey() == null) {
                unsecureRecipients.add(recipient);
            } else {

                // Only recipients with a key reach this query, which runs once per such recipient.
                FriendshipSelectionCustom friendshipSelection = new FriendshipSelectionCustom();
                friendshipSelection.userId(smeUser.getId());
                friendshipSelection.and();
                friendshipSelection.friendUserId(recipient.getId());

                FriendshipCursorCustom friendshipCursor = new FriendshipCursorCustom(friendshipSelection.query(contentResolver));
                if (friendshipCursor.moveToFirst()) {
                    Friendship friendship = new Friendship(friendshipCursor);
                    // if the status is anything but FRIEND count this recipient as unsecure
                    if (friendship.getStatus() != ContactStatus.FRIEND) {
                        unsecureRecipients.add(recipient);
                    }
                } else {
                    // Having no friendship row at all counts as unsecure, the same as a missing
                    // key.
                    unsecureRecipients.add(recipient);
                }

                friendshipCursor.close();
            }
        }
        return unsecureRecipients;
    }
}
