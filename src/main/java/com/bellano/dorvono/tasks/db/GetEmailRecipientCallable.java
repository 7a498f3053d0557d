/*
 * Builds a list of the email accounts belonging to a user's contacts. It reads the user's
 * friendship rows, optionally limited to one contact status, in the order FriendshipColumnsCustom
 * supplies, and for each friend queries the email accounts tied to that friend's id, optionally
 * narrowed by a name-or-email search. Accounts are appended friend by friend, so the result
 * follows friendship order.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;

import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.emailaccount.EmailAccountSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;

import org.apache.commons.lang3.StringUtils;

public class GetEmailRecipientCallable extends BaseContentProviderCallable<EmailAccount.EmailAccountList> {

    protected long userId;
    protected ContactStatus contactStatus;
    /**
     * Null or empty means no search filter; it is set only by the four-argument constructor.
     */
    protected String search;

    public GetEmailRecipientCallable(Context context, long userId, ContactStatus contactStatus) {
        super(context);

        this.userId = userId;
        this.contactStatus = contactStatus;
    }

    public GetEmailRecipientCallable(Context context, long userId, ContactStatus contactStatus, String search) {
        this(context, userId, contactStatus);
        this.search = search;
    }

    @Override
    public EmailAccount.EmailAccountList call() throws Exception {
        EmailAccount.EmailAccountList emailAccountList = new EmailAccount.EmailAccountList();

        FriendshipSelectionCustom friendshipSelection = new FriendshipSelectionCustom();
        friendshipSelection.userId(userId);
        // A null status leaves the status unfiltered, so friendships of every status are returned.
        if (contactStatus != null) {
            friendshipSelection.and().status(contactStatus);
        }
        friendshipSelection.orderBy(FriendshipColumnsCustom.getOrderBy());

        FriendshipCursorCustom friendshipCursor = new FriendshipCursorCustom(friendshipSelection.query(contentResolver, null));
        // One email-account query runs per friendship row, so the cost grows with the number of
        // contacts.
        while (friendshipCursor.moveToNext()) {
            EmailAccountSelectionCustom emailAccountSelection = new EmailAccountSelectionCustom();
            emailAccountSelection.smeUserId(friendshipCursor.getFriend().getSmeId());

            // isNotEmpty is false for both null and "", so either one skips the extra search
            // condition.
            if (StringUtils.isNotEmpty(search)) {
                emailAccountSelection.and();
                emailAccountSelection.nameOrEmailLike(search);
            }

            EmailAccountCursorCustom emailAccountCursor = new EmailAccountCursorCustom(emailAccountSelection.query(contentResolver));
            while (emailAccountCursor.moveToNext()) {
                emailAccountList.add(new EmailAccount(emailAccountCursor));
            }
            // Each inner cursor is closed before the next friend is read.
            emailAccountCursor.close();
        }
        friendshipCursor.close();

        return emailAccountList;
    }
}
