/*
 * Fetches the contact list from the server and prunes the local friendship table so it keeps only
 * friends present in that list. syncContactsApi enqueues the Call made in the constructor. On
 * success, saveContactsIntoDb deletes stale rows through the ContentResolver before the callback
 * receives onSuccess(null). The four-argument constructor supplies the context, owner user id and
 * optional status filter that the pruning step reads.
 */
package com.bellano.dorvono.network.requests;

import android.content.Context;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.responses.APIError;
import com.bellano.dorvono.network.retrofit.ErrorUtils2;
import com.bellano.dorvono.network.retrofit.SmeApiServiceGenerator;
import com.bellano.dorvono.provider.custom.tables.smeuser.SmeUserCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.FriendshipSelection;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserCursor;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserSelection;
import com.bellano.dorvono.serviceapi.DataApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncContactsRequest {

    private Context context;
    private Call<SmeUser.SmeUserList> syncContactsCall;
    private ContactStatus contactStatus;
    private long userId;
    private long friendSmeId;

    public SyncContactsRequest(){
        this.syncContactsCall = SmeApiServiceGenerator.getSmeApiService().getContacts();
    }

    public SyncContactsRequest(Context context, ContactStatus contactStatus, long userId, long friendSmeId){
        this();
        this.context = context;
        this.contactStatus = contactStatus;
        this.userId = userId;
        this.friendSmeId = friendSmeId;
    }

    public void syncContactsApi(final DataApi.Callback<Void> apiCallback) {

        this.syncContactsCall.enqueue(new Callback<SmeUser.SmeUserList>() {
            @Override
            public void onResponse(Call<SmeUser.SmeUserList> call, Response<SmeUser.SmeUserList> response) {

                if (response.isSuccessful()){
                    // Pruning happens even when no callback was given, so a null callback still
                    // changes local state.
                    saveContactsIntoDb(response.body());
                    if (apiCallback != null){
                        apiCallback.onSuccess(null);
                    }
                } else if (apiCallback != null) {
                    APIError error = ErrorUtils2.parseError(response);
                    apiCallback.onError(new SmeException(error.message()));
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
     * Builds a single delete selection: rows for userId, optionally narrowed to contactStatus,
     * then ANDed with friendUserId != id for each returned contact that has a local SmeUser row.
     * For example, if the server returns three users and two of them map to local ids 5 and 9,
     * every matching friendship of userId whose friend is neither 5 nor 9 is deleted. An empty
     * list adds no exclusions, so all matching friendships of userId are removed.
     */
    private void saveContactsIntoDb(SmeUser.SmeUserList list){
        // Delete any friendships that are not in the contacts list.

        FriendshipSelection friendshipSelection = new FriendshipSelection();
        friendshipSelection.userId(userId);

        if (contactStatus != null){
            friendshipSelection.and().status(contactStatus);
        }

        for (int i = 0 ; i < list.size() ; i++){
            SmeUser user = list.get(i);
            SmeUserSelection smeUserSelection = new SmeUserSelection();
            smeUserSelection.smeId(user.getSmeId());

            // Only the _id column is requested because the local row id is all the exclusion
            // needs. A contact with no local row adds no condition.
            SmeUserCursor c = smeUserSelection.query(context.getContentResolver(), new String[] {"_id"});
            SmeUserCursorCustom customUserCursor = new SmeUserCursorCustom(c);
            if (customUserCursor.moveToFirst()){

                long id = customUserCursor.getId();
                friendshipSelection.and().friendUserIdNot(id);
            }
            c.close();
        }

        friendshipSelection.delete(context.getContentResolver());
    }


}
