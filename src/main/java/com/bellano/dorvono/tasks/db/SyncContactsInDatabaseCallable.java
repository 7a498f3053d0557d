/*
 * Deletes a user's stored friendships whose friend is not in a given contact list, optionally only
 * those with one contact status. A single friendship selection starts with the user id and the
 * status. It then gains one "friend is not this local user id" clause for each contact that has a
 * local user row, and the whole filter runs as one delete. Contacts with no local row add no
 * clause, so they protect nothing.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;

import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.FriendshipSelection;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserCursor;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserSelection;

public class SyncContactsInDatabaseCallable extends BaseContentProviderCallable<Boolean>
{

    // Friendship fields
    private long userId;
    /**
     * When null, friendships of every status for the user can be deleted.
     */
    private ContactStatus contactStatus;
    private SmeUser.SmeUserList contacts;


    private long friendSmeId;
    private Context context;


    public SyncContactsInDatabaseCallable(Context context, long userId, ContactStatus contactstatus, SmeUser.SmeUserList contacts)
    {
        super(context);
        this.userId = userId;
        this.contactStatus = contactstatus;
        this.contacts = contacts;
    }


    public SyncContactsInDatabaseCallable(Context context, long userId, ContactStatus contactstatus, long friendSmeId, SmeUser.SmeUserList contacts)
    {
        this(context, userId, contactstatus, contacts);
        this.friendSmeId = friendSmeId;
    }


    /**
     * call actually executes the action
     */
    @Override
    public Boolean call() throws Exception
    {
        syncContacts();
        return Boolean.TRUE;
    }


    // Deletes the user's friendships whose friend is not among the given contacts
    public void syncContacts() throws Exception
    {

        long id;

        FriendshipSelection friendshipSelection = new FriendshipSelection();
        friendshipSelection.userId(userId);
        if (contactStatus != null)
        {
            friendshipSelection.and().status(contactStatus);
        }

        // With an empty list no clause is added, so every friendship of the user (with the status,
        // if set) is deleted. Example: contacts that resolve to local ids 4 and 9 delete the
        // user's rows whose friend id is neither 4 nor 9.
        for (int contactIndex = 0; contactIndex < contacts.size(); contactIndex++)
        {
            SmeUser contact = contacts.get(contactIndex);
            SmeUserSelection selection = new SmeUserSelection();
            selection.smeId(contact.getSmeId());

            // Only the local _id column is fetched, since that is all the filter needs.
            SmeUserCursor contactCursor = selection.query(contentResolver, new String[]{"_id"});

            SmeUserCursorCustom scc = new SmeUserCursorCustom(contactCursor);

            if (scc.moveToFirst())
            {
                id = scc.getId();
                // Clauses are joined with AND, so a friendship survives if its friend equals any
                // one of the excluded ids.
                friendshipSelection.and().friendUserIdNot(id);
            }
            scc.close();

        }
        friendshipSelection.delete(contentResolver);
    }
}
