package com.bellano.dorvono.serviceapi.sme;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Friendship;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.ContactsType;
import com.bellano.dorvono.network.requests.DeleteContactRequest;
import com.bellano.dorvono.network.requests.GetContactRequest;
import com.bellano.dorvono.network.requests.GetContactsRequest;
import com.bellano.dorvono.network.requests.SendInviteRequest;
import com.bellano.dorvono.network.requests.SetTrustLevelToFullRequest;
import com.bellano.dorvono.network.requests.SubmitDeviceContactsRequest;
import com.bellano.dorvono.network.responses.Contacts;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Invites;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserSelectionCustom;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountColumns;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountCursor;
import com.bellano.dorvono.provider.generated.emailaccount.EmailAccountSelection;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.FriendshipSelection;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.GeneralOperation;
import com.bellano.dorvono.tasks.db.GetEmailRecipientCallable;
import com.bellano.dorvono.tasks.db.SyncContactsInDatabaseCallable;
import com.bellano.dorvono.tasks.db.UpsertFriendshipCallable;
import com.bellano.dorvono.tasks.db.UpsertSmeUserInDatabaseCallable;
import com.bellano.dorvono.tasks.pgp.ImportKeysCallable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * The user's contacts: fetched from the backend into the content provider (sme_user + friendship rows of the
 * current user, and of each contact for its mutual contacts), read back from it, and the device's own contacts.
 */
public class ContactsApi extends UserApi {

    private static final int CONTACTS_PER_PAGE = 50;

    // contacts are saved one batch at a time, so that concurrent fetches do not insert the same user twice
    private static final Object SAVE_CONTACTS_LOCK = new Object();

    public ContactsApi(Context context) {
        super(context);
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    //region Contacts from the server

    public void getAllContactsFromServer(Callback<SmeUser.SmeUserList> callback) {
        getContactsFromServer(ContactsType.CONTACTS_ALL, 0, callback);
    }

    public void getFriendsFromServer(Callback<SmeUser.SmeUserList> callback) {
        getContactsFromServer(ContactsType.CONTACTS_FRIENDS, 0, callback);
    }

    public void getContactRequestsFromServer(Callback<SmeUser.SmeUserList> callback) {
        getContactsFromServer(ContactsType.CONTACTS_REQUEST, 0, callback);
    }

    public void getInvitedContactsFromServer(Callback<SmeUser.SmeUserList> callback) {
        getContactsFromServer(ContactsType.CONTACTS_INVITED, 0, callback);
    }

    public void getBlockedContactsFromServer(Callback<SmeUser.SmeUserList> callback) {
        getContactsFromServer(ContactsType.CONTACTS_BLOCKED, 0, callback);
    }

    /**
     * The submitted device contacts nobody has invited yet; they are stored with status OTHER.
     *
     * @param page the page to fetch, 0 for all
     */
    public void getNonInvitedContactsFromServer(int page, Callback<SmeUser.SmeUserList> callback) {
        getContactsFromServer(ContactsType.CONTACTS_NOT_INVITED, page, callback);
    }

    private void getContactsFromServer(final ContactsType contactsType, int page, final Callback<SmeUser.SmeUserList> callback) {
        SmeUser currentUser = userUtil.getCurrentuser();
        if (currentUser == null) {
            if (callback != null) {
                callback.onError(new SmeException("No user is logged in"));
            }
            return;
        }

        final long userId = currentUser.getId();
        GetContactsRequest request = page == 0
                ? new GetContactsRequest(context, contactsType, userId)
                : new GetContactsRequest(context, contactsType, page, CONTACTS_PER_PAGE, userId);
        request.getContactsApi(new Callback<SmeUser.SmeUserList>() {
            @Override
            public void onSuccess(SmeUser.SmeUserList contacts) {
                saveContacts(userId, getContactStatus(contactsType), contacts, callback);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The status the contacts of a list have; null for the list of all contacts, whose entries carry their own.
     */
    private static ContactStatus getContactStatus(ContactsType contactsType) {
        switch (contactsType) {
            case CONTACTS_FRIENDS:
                return ContactStatus.FRIEND;
            case CONTACTS_REQUEST:
                return ContactStatus.REQUESTED;
            case CONTACTS_INVITED:
                return ContactStatus.INVITED;
            case CONTACTS_BLOCKED:
                return ContactStatus.BLOCKED;
            case CONTACTS_NOT_INVITED:
                return ContactStatus.OTHER;
            default:
                return null;
        }
    }

    public void getContactFromServer(final long userId, Long contactSmeId, final Callback<SmeUser> callback) {
        new GetContactRequest(contactSmeId).getContactApi(new Callback<SmeUser>() {
            @Override
            public void onSuccess(final SmeUser contact) {
                SmeUser.SmeUserList contacts = new SmeUser.SmeUserList();
                contacts.add(contact);
                saveContacts(userId, null, contacts, new Callback<SmeUser.SmeUserList>() {
                    @Override
                    public void onSuccess(SmeUser.SmeUserList savedContacts) {
                        if (callback != null) {
                            callback.onSuccess(contact);
                        }
                    }

                    @Override
                    public void onError(SmeException error) {
                        super.onError(error);
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Fetches a contact of the current user again (e.g. after a push that its key changed).
     */
    public void syncContactFromServerTask(long contactSmeId, Callback<SmeUser> callback) {
        SmeUser currentUser = userUtil.getCurrentuser();
        if (currentUser == null) {
            if (callback != null) {
                callback.onError(new SmeException("No user is logged in"));
            }
            return;
        }
        getContactFromServer(currentUser.getId(), contactSmeId, callback);
    }

    private void saveContacts(long userId, ContactStatus contactStatus, SmeUser.SmeUserList contacts, Callback<SmeUser.SmeUserList> callback) {
        DatabaseOperation.execute(new SaveContactsCallable(context, userId, contactStatus, contacts), callback);
    }

    /**
     * Stores contacts as users of the provider and as friendships of the user, and the mutual contacts of each
     * contact as friendships of that contact.
     */
    private static class SaveContactsCallable implements Callable<SmeUser.SmeUserList> {
        private final Context context;
        private final long userId;
        private final ContactStatus contactStatus;
        private final SmeUser.SmeUserList contacts;

        SaveContactsCallable(Context context, long userId, ContactStatus contactStatus, SmeUser.SmeUserList contacts) {
            this.context = context;
            this.userId = userId;
            this.contactStatus = contactStatus;
            this.contacts = contacts;
        }

        @Override
        public SmeUser.SmeUserList call() throws Exception {
            synchronized (SAVE_CONTACTS_LOCK) {
                for (SmeUser contact : contacts) {
                    if (contactStatus != null) {
                        contact.setContactStatus(contactStatus);
                    }
                    Long contactId = saveContact(userId, contact);
                    if (contactId != null && contact.getMutualContacts() != null) {
                        saveMutualContacts(contactId, contact.getMutualContacts());
                    }
                }
            }
            return contacts;
        }

        private Long saveContact(long userId, SmeUser contact) throws Exception {
            if (contact.getSmeId() == null) {
                Timber.d("Contact without id not saved: %s", contact.getPrimaryEmailAddress());
                return null;
            }
            Long contactId = new UpsertSmeUserInDatabaseCallable(context, contact).call();
            contact.setId(contactId);
            // the keystore verifies the contact's signatures (as UserApi.upsertSmeUser imports a user's key)
            new ImportKeysCallable(context, contact.getActivePublicKey()).call();
            new UpsertFriendshipCallable(context, userId, contact).call();
            return contactId;
        }

        private void saveMutualContacts(long contactId, List<SmeUser> mutualContacts) throws Exception {
            SmeUser.SmeUserList savedMutualContacts = new SmeUser.SmeUserList();
            for (SmeUser mutualContact : mutualContacts) {
                mutualContact.setMutualContact(true);
                mutualContact.setContactStatus(ContactStatus.FRIEND);
                if (saveContact(contactId, mutualContact) != null) {
                    savedMutualContacts.add(mutualContact);
                }
            }
            // drop the contact's friendships with users who are no longer mutual contacts
            new SyncContactsInDatabaseCallable(context, contactId, ContactStatus.FRIEND, savedMutualContacts).call();
        }
    }

    //endregion

    //region Contacts on the server

    public void sendInvites(Invites invites, final Callback<LinkedTreeMap> callback) {
        new SendInviteRequest(invites).sendInvites(new Callback<LinkedTreeMap>() {
            @Override
            public void onSuccess(LinkedTreeMap result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
                // the invited contacts change status
                getInvitedContactsFromServer(null);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    public void setTrustLevelOnContactToFull(Long contactSmeId, Callback<Void> callback) {
        new SetTrustLevelToFullRequest(contactSmeId).setTrustedLevelToFullApi(callback);
    }

    /**
     * Deletes the contact on the server, then the friendship from the content provider.
     */
    public void deleteContact(final Friendship friendship, final Callback<Integer> callback) {
        new DeleteContactRequest(friendship.getServerFriendUserId()).deleteContactApi(new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                FriendshipSelection where = new FriendshipSelection();
                where.id(friendship.getId());
                deleteFromContentProvider(where, callback);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    //endregion

    //region Contacts in the content provider

    /**
     * Friendships of a user (the current user's contacts, or a contact's mutual contacts).
     *
     * @param limit the most rows to return, 0 for all
     */
    public void getContactsFromContentProvider(long userId, ContactStatus contactStatus, int limit, final Callback<FriendshipCursorCustom> callback) {
        FriendshipSelectionCustom where = new FriendshipSelectionCustom();
        where.userId(userId);
        if (contactStatus != null) {
            where.and().status(contactStatus);
        }
        String sortOrder = FriendshipColumnsCustom.getOrderBy();
        if (limit > 0) {
            sortOrder += " LIMIT " + limit;
        }
        getDataFromContentProvider(where, FriendshipColumnsCustom.getProjectionWithAllColumns(), sortOrder, new QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                if (callback != null) {
                    callback.onSuccess(new FriendshipCursorCustom(cursor));
                } else {
                    cursor.close();
                }
            }
        });
    }

    /**
     * A contact by its row id, with the current user's friendship details (status, trust level) when there is one.
     */
    public void getContactFromContentProvider(final long contactId, Callback<SmeUser> callback) {
        final long userId = userUtil.getCurrentuser().getId();
        final ContentResolver contentResolver = context.getContentResolver();
        DatabaseOperation.execute(new Callable<SmeUser>() {
            @Override
            public SmeUser call() throws Exception {
                FriendshipSelection friendshipSelection = new FriendshipSelection();
                friendshipSelection.userId(userId).and().friendUserId(contactId);
                FriendshipCursorCustom friendshipCursor = new FriendshipCursorCustom(
                        friendshipSelection.query(contentResolver, FriendshipColumnsCustom.getProjectionWithAllColumns()));
                try {
                    if (friendshipCursor.moveToFirst()) {
                        return friendshipCursor.getFriend();
                    }
                } finally {
                    friendshipCursor.close();
                }

                SmeUserSelectionCustom smeUserSelection = new SmeUserSelectionCustom();
                smeUserSelection.id(contactId);
                SmeUserCursorCustom smeUserCursor = smeUserSelection.query(contentResolver, SmeUserColumnsCustom.getProjectionWithJoinColumns());
                try {
                    if (smeUserCursor.moveToFirst()) {
                        return new SmeUser(smeUserCursor);
                    }
                } finally {
                    smeUserCursor.close();
                }
                throw new SmeException("Contact not found");
            }
        }, callback);
    }

    /**
     * The current user's friendship with the contact who has this e-mail address (any of the contact's addresses).
     */
    public void getFriendshipFromContentProvider(final String emailAddress, Callback<Friendship> callback) {
        final long userId = userUtil.getCurrentuser().getId();
        final ContentResolver contentResolver = context.getContentResolver();
        DatabaseOperation.execute(new Callable<Friendship>() {
            @Override
            public Friendship call() throws Exception {
                // the users (server ids) with this address
                EmailAccountSelection emailAccountSelection = new EmailAccountSelection();
                emailAccountSelection.email(emailAddress);
                EmailAccountCursor emailAccountCursor = emailAccountSelection.query(contentResolver, EmailAccountColumns.ALL_COLUMNS);
                List<Long> smeUserIds = new ArrayList<>();
                while (emailAccountCursor.moveToNext()) {
                    if (emailAccountCursor.getSmeUserId() != null) {
                        smeUserIds.add(emailAccountCursor.getSmeUserId());
                    }
                }
                emailAccountCursor.close();

                if (!smeUserIds.isEmpty()) {
                    long[] serverFriendUserIds = new long[smeUserIds.size()];
                    for (int i = 0; i < serverFriendUserIds.length; i++) {
                        serverFriendUserIds[i] = smeUserIds.get(i);
                    }
                    FriendshipSelection where = new FriendshipSelection();
                    where.userId(userId).and().serverFriendUserId(serverFriendUserIds);
                    FriendshipCursorCustom friendshipCursor = new FriendshipCursorCustom(
                            where.query(contentResolver, FriendshipColumnsCustom.getProjectionWithAllColumns()));
                    try {
                        if (friendshipCursor.moveToFirst()) {
                            return new Friendship(friendshipCursor);
                        }
                    } finally {
                        friendshipCursor.close();
                    }
                }
                throw new SmeException("Not a contact: " + emailAddress);
            }
        }, callback);
    }

    public void getEmailRecipients(long userId, Callback<EmailAccount.EmailAccountList> callback) {
        getEmailRecipients(userId, null, null, callback);
    }

    public void getEmailRecipients(long userId, ContactStatus contactStatus, Callback<EmailAccount.EmailAccountList> callback) {
        getEmailRecipients(userId, contactStatus, null, callback);
    }

    /**
     * The e-mail accounts of the user's contacts (of one status, or all when null) matching the search (or all when null).
     */
    public void getEmailRecipients(long userId, ContactStatus contactStatus, String search, Callback<EmailAccount.EmailAccountList> callback) {
        DatabaseOperation.execute(new GetEmailRecipientCallable(context, userId, contactStatus, search), callback);
    }

    //endregion

    //region Device contacts

    /**
     * Reads the e-mail contacts of the device. With no callback to hand them to, they are synced instead
     * ({@link #syncDeviceContacts()}).
     */
    public void getDeviceContacts(Callback<Contacts> callback) {
        if (callback == null) {
            syncDeviceContacts();
            return;
        }
        final ContentResolver contentResolver = context.getContentResolver();
        GeneralOperation.execute(new Callable<Contacts>() {
            @Override
            public Contacts call() throws Exception {
                return readDeviceContacts(contentResolver);
            }
        }, callback);
    }

    /**
     * Sends the device's contacts to the server and stores the ones not invited yet (status OTHER).
     */
    public void syncDeviceContacts() {
        getDeviceContacts(new Callback<Contacts>() {
            @Override
            public void onSuccess(Contacts contacts) {
                submitDeviceContacts(contacts, new Callback<LinkedTreeMap>() {
                    @Override
                    public void onSuccess(LinkedTreeMap result) {
                        getNonInvitedContactsFromServer(0, null);
                    }
                });
            }
        });
    }

    public void submitDeviceContacts(Contacts contacts, Callback<LinkedTreeMap> callback) {
        new SubmitDeviceContactsRequest(contacts).submitDeviceContacts(callback);
    }

    private static Contacts readDeviceContacts(ContentResolver contentResolver) {
        // given and family names by contact id
        Map<Long, String[]> names = new HashMap<>();
        Cursor nameCursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.CONTACT_ID,
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME},
                ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, null);
        if (nameCursor != null) {
            while (nameCursor.moveToNext()) {
                names.put(nameCursor.getLong(0), new String[]{nameCursor.getString(1), nameCursor.getString(2)});
            }
            nameCursor.close();
        }

        Contacts contacts = new Contacts();
        Cursor emailCursor = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Email.ADDRESS}, null, null, null);
        if (emailCursor != null) {
            while (emailCursor.moveToNext()) {
                String emailAddress = emailCursor.getString(1);
                if (emailAddress == null) {
                    continue;
                }
                SmeUser contact = new SmeUser();
                contact.setEmail(emailAddress);
                String[] name = names.get(emailCursor.getLong(0));
                if (name != null) {
                    contact.setFirstName(name[0]);
                    contact.setLastName(name[1]);
                }
                contacts.add(contact);
            }
            emailCursor.close();
        }
        return contacts;
    }

    //endregion
}
