/*
 * Counts one user's friendship rows whose status is REQUESTED by querying them and reading the
 * cursor's row count, then closes the cursor before returning the number.
 */
package com.bellano.dorvono.tasks.db;

import android.content.Context;
import android.database.CursorWrapper;

import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.FriendshipSelection;

public class GetFriendRequestsCountCallable extends BaseContentProviderCallable<Integer> {

    private long userId;

    public GetFriendRequestsCountCallable(Context context, long userId) {
        super(context);

        this.userId = userId;
    }

    @Override
    public Integer call() throws Exception {
        FriendshipSelection friendshipSelection = new FriendshipSelection();
        friendshipSelection.userId(userId).and().status(ContactStatus.REQUESTED);

        CursorWrapper cursorWrapper = friendshipSelection.query(contentResolver);
        // getCount counts every matching row, giving zero when none match.
        int respnonse = cursorWrapper.getCount();
        cursorWrapper.close();

        return respnonse;
    }

}
