/*
 * Inserts or updates the stored friendship between a target user row and a friend, and returns the
 * friendship row id or null. call() rejects a friend that lacks either a server id or a local id,
 * then queries for a row that matches both user ids. An existing row is rebuilt with the friend's
 * current trust level, status and expiry, and it is written back only if needsUpdate reports a
 * change. A missing row becomes an insert. A ForeignKeyReference records where the resulting id
 * comes from: the known row id for an update, or the batch results for an insert.
 */
package com.bellano.dorvono.tasks.db;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Friendship;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.model.dbhelper.ForeignKeyReference;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipSelectionCustom;
import com.bellano.dorvono.provider.generated.base.AbstractContentValues;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.FriendshipColumns;
import com.bellano.dorvono.provider.generated.friendship.FriendshipCursor;
import com.bellano.dorvono.utils.ContentProviderUtil;
import com.bellano.dorvono.utils.DateUtil;

import java.util.Date;

/**
 * Callable that handles upserting of a friendship.
 */

public class UpsertFriendshipCallable extends BaseContentProviderCallable<Long> {

	private SmeUser friendUser;
	private long targetUserDbId;

	public UpsertFriendshipCallable(Context context, long targetUserDbId, SmeUser friendUser) {
		super(context.getContentResolver());
		this.targetUserDbId = targetUserDbId;
		this.friendUser = friendUser;
	}

	@Override
	public Long call() throws Exception {

		Long friendUserDbId = friendUser.getId();

		// if we don't have an id, we don't have the user synced with us yet, so don't add the friendship.
		if (friendUser.getSmeId() == null || friendUserDbId == null) {
			throw new SmeException("ID not found when upserting friendship!");
		}

		// check if the friendship already exists in the database
		FriendshipSelectionCustom selection = new FriendshipSelectionCustom();
		selection.friendUserId(friendUserDbId).and().userId(targetUserDbId);
		FriendshipCursor cursor = selection.query(contentResolver, FriendshipColumnsCustom.getProjectionWithAllColumns());
		// The try covers everything up to the return, so the cursor is closed even when date
		// parsing or runOperations throws.
		try {

		ForeignKeyReference foreignKeyReference = new ForeignKeyReference();

		ContentProviderOperation contentProviderOperation = null;
		if (cursor.moveToFirst()) {
			// friendship exists, so update it
			FriendshipCursorCustom friendshipCursor = new FriendshipCursorCustom(cursor);
			Friendship oldFriendship = new Friendship(friendshipCursor);
			// Both objects start from the same cursor row, so any difference between them comes
			// only from the friend fields set below.
			Friendship newFriendship = new Friendship(friendshipCursor);
			newFriendship.setFriend(friendUser);
			newFriendship.setTrustLevel(friendUser.getTrustLevel());
			// When the friend has no new expiry, the expiry read from the cursor is kept.
			if (friendUser.getExpiresAt() != null) {
				newFriendship.setExpiresAt(DateUtil.parseFullDate(friendUser.getExpiresAt()));
			}
			newFriendship.setStatus(friendUser.getContactStatus());
			if (oldFriendship.needsUpdate(newFriendship)) {
				// friendship differs from what is in the database, so update it
				AbstractContentValues values = newFriendship.getContentValues();
				// The update reuses the query's selection on friendUserId and userId, so it
				// changes the same row that was read.
				contentProviderOperation = ContentProviderOperation.newUpdate(values.uri()).withSelection(selection.sel(), selection.args()).withValues(values.values()).build();
				foreignKeyReference.setObjectIdValue(cursor.getId());
			}
		} else {
			Friendship friendship = new Friendship();
			friendship.setFriend(friendUser);
			friendship.setUserId(targetUserDbId);
			friendship.setTrustLevel(friendUser.getTrustLevel());
			// A new friendship is always stamped as accepted now, whatever its contact status.
			friendship.setAcceptedAt(new Date());

			// The invite date takes the invited date for INVITED and the requested date for
			// REQUESTED; with any other status, or when that date is missing, it stays unset.
			if ((friendUser.getContactStatus() == ContactStatus.INVITED) && (friendUser.getInvitedAt() != null)) {
				friendship.setInvitedAt(DateUtil.parseFullDate(friendUser.getInvitedAt()));
			} else if ((friendUser.getContactStatus() == ContactStatus.REQUESTED) && (friendUser.getRequestedAt() != null)) {
				friendship.setInvitedAt(DateUtil.parseFullDate(friendUser.getRequestedAt()));
			}

			if (((friendUser.getContactStatus() == ContactStatus.INVITED) || (friendUser.getContactStatus() == ContactStatus.REQUESTED)) && (friendUser.getExpiresAt() != null)) {
				friendship.setExpiresAt(DateUtil.parseFullDate(friendUser.getExpiresAt()));
			}

			// friendship doesn't exist, so insert new friendship
			AbstractContentValues values = friendship.getContentValues();
			contentProviderOperation = ContentProviderOperation.newInsert(values.uri()).withValues(values.values()).build();
			// Marks the id to be read from the batch results, because the inserted row has no id
			// until the operations run.
			foreignKeyReference.setBackReferenceValue(0L);
		}

		Long id = null;
		// When an existing row needs no change, nothing is queued or run, and the method returns
		// null rather than the existing row id.
		if (contentProviderOperation != null) {
			contentProviderOperations.add(contentProviderOperation);
			ContentProviderOperationResults results = runOperations(contentResolver, contentProviderOperations);

			if (foreignKeyReference.hasBackReference()) {
				id = ContentProviderUtil.getIdOfUriFromResults(FriendshipColumns.CONTENT_URI, results);
			} else {
				id = foreignKeyReference.getValue();
			}
		}

		return id;
		} finally {
			cursor.close();
		}
	}
}
