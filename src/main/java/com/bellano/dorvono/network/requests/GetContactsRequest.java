/*
 * Downloads one category of contacts, optionally one page at a time, removes duplicates from the
 * result and, for unpaged fetches of a specific status, deletes locally stored friendships that
 * the server no longer returns. The constructors choose the endpoint through buildGetContactsCall,
 * which also records the matching ContactStatus in a shared field. removeDuplicateContacts later
 * reads that field, together with page, userId and context, when it prunes the Friendship content
 * provider. The no-argument constructor leaves the call unbuilt, so only instances created with a
 * type can be run with getContactsApi.
 */
package com.bellano.dorvono.network.requests;

import android.content.Context;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.enums.ContactsType;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.network.retrofit.WitopiaApiService2;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.FriendshipSelection;
import com.bellano.dorvono.serviceapi.DataApi;

import java.util.LinkedHashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetContactsRequest {

    private Call<SmeUser.SmeUserList> getContactsCall;
    private Context context;
    /**
     * Defaults to all contacts; the typed constructors overwrite it.
     */
    private ContactsType contactsType = ContactsType.CONTACTS_ALL;
    /**
     * Null or 0 selects the unpaged endpoint. Any other value sends page and perPage to the server
     * and disables local pruning.
     */
    private Integer page;
    private Integer perPage;
    private long userId;
    /**
     * Set as a side effect of buildGetContactsCall and read in removeDuplicateContacts; OTHER
     * means no local rows are deleted.
     */
    ContactStatus contactStatus;

    public GetContactsRequest() {
    }

    public GetContactsRequest(Context context, ContactsType contactsType, long userId) {
        this();
        this.context = context;
        this.contactsType = contactsType;
        this.userId = userId;
        // Built here with page still null, so this first call is always the unpaged variant.
        getContactsCall = buildGetContactsCall(this.contactsType, SmeApiServiceGenerator.getSmeApiService());
    }

    public GetContactsRequest(Context context, ContactsType contactsType, Integer page, Integer perPage, long userId) {
        this(context, contactsType, userId);
        this.page = page;
        this.perPage = perPage;
        // rebuild so the paging values are used
        getContactsCall = buildGetContactsCall(this.contactsType, SmeApiServiceGenerator.getSmeApiService());
    }



    /**
     * Maps the contact category to its endpoint and records the status used for pruning. Example:
     * CONTACTS_FRIENDS with page 2 and perPage 20 calls getFriends(2, 20) and sets FRIEND; with
     * page 0 it calls getFriends(). CONTACTS_ALL, CONTACTS_NOT_INVITED and any unlisted type all
     * set OTHER.
     */
    private Call<SmeUser.SmeUserList> buildGetContactsCall(ContactsType contactType, WitopiaApiService2 witopiaService) {
        switch (contactType) {
            case CONTACTS_ALL:
                contactStatus = ContactStatus.OTHER;
                if (page == null || page == 0)
                    return witopiaService.getContacts();
                else
                    return witopiaService.getContacts(page, perPage);
            case CONTACTS_FRIENDS:
                contactStatus = ContactStatus.FRIEND;
                if (page == null || page == 0)
                    return witopiaService.getFriends();
                else
                    return witopiaService.getFriends(page, perPage);
            case CONTACTS_NOT_INVITED:
                contactStatus = ContactStatus.OTHER;
                if (page == null || page == 0)
                    return witopiaService.getNonInvitedContacts();
                else
                    return witopiaService.getNonInvitedContacts(page, perPage);
            case CONTACTS_REQUEST:
                contactStatus = ContactStatus.REQUESTED;
                if (page == null || page == 0)
                    return witopiaService.getContactRequests();
                else
                    return witopiaService.getContactRequests(page, perPage);
            case CONTACTS_INVITED:
                contactStatus = ContactStatus.INVITED;
                if (page == null || page == 0)
                    return witopiaService.getInvitedContacts();
                else
                    return witopiaService.getInvitedContacts(page, perPage);
            case CONTACTS_BLOCKED:
                contactStatus = ContactStatus.BLOCKED;
                if (page == null || page == 0)
                    return witopiaService.getBlockedContacts();
                else
                    return witopiaService.getBlockedContacts(page, perPage);
            // Fallback for types without their own case; it behaves exactly like CONTACTS_ALL.
            default:
                contactStatus = ContactStatus.OTHER;
                if (page == null || page == 0)
                    return witopiaService.getContacts();
                else
                    return witopiaService.getContacts(page, perPage);
        }
    }

    public void getContactsApi(final DataApi.Callback<SmeUser.SmeUserList> apiCallback) {
        getContactsCall.enqueue(new Callback<SmeUser.SmeUserList>() {
            @Override
            public void onResponse(Call<SmeUser.SmeUserList> call, Response<SmeUser.SmeUserList> response) {
                if (apiCallback != null) {
                    if (response.isSuccessful()) {
                        //We don't want there to be any duplicates
                        SmeUser.SmeUserList smeUsers = response.body();
                        // The list is filtered in place and may also trigger local deletes before
                        // the callback sees it.
                        smeUsers = removeDuplicateContacts(smeUsers);
                        apiCallback.onSuccess(smeUsers);
                    } else {
                        APIError error = ErrorUtils2.parseError(response);
                        apiCallback.onError(new SmeException(error.message()));
                    }
                }
            }

            @Override
            public void onFailure(Call<SmeUser.SmeUserList> call, Throwable t) {
                if (apiCallback != null) {
                    apiCallback.onError(new SmeException(t));
                }
            }
        });
    }

    /**
     * Deduplicates the list in place, keeping the first occurrence of each equal element in its
     * original order. Equality here is whatever SmeUser's equals and hashCode define.
     */
    private SmeUser.SmeUserList removeDuplicateContacts(SmeUser.SmeUserList contacts) {
        //Filtering the list of contacts if there are duplicates
        LinkedHashSet lhs = new LinkedHashSet(contacts);
        contacts.clear();
        contacts.addAll(lhs);

        // Pruning runs only for a specific status and an unpaged fetch, because a single page
        // covers only part of the list and would otherwise cause rows on other pages to be
        // deleted.
        if (contactStatus != ContactStatus.OTHER && (page == null || page == 0)) {
            //Select the stored contacts of this user with the same status
            FriendshipSelection selection = new FriendshipSelection();
            selection.userId(userId).and().status(contactStatus);

            //selecting contacts in the DB that are NOT equal to contacts received in API call
            for (int i = 0; i < contacts.size(); i++) {
                SmeUser contact = contacts.get(i);
                // Each returned contact adds a condition that excludes its server id, so the final
                // selection covers this user's rows with this status whose friend id the server
                // did not return. Example: with ids 5 and 9 returned, stored rows for any other id
                // are deleted. An empty list leaves only the user and status conditions.
                selection.and();
                selection.serverFriendUserIdNot(contact.getSmeId());
            }

            //delete from Friendship db
            selection.delete(context.getContentResolver());
        }

        // This is the same list instance that was received, now deduplicated.
        return contacts;
    }
}
