package com.bellano.dorvono.provider.generated.friendship;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.bellano.dorvono.provider.generated.base.AbstractContentValues;

import java.util.Date;

/**
 * ContentValues for the {@code friendship} table.
 */
@SuppressWarnings("unused")
public class FriendshipContentValues extends AbstractContentValues<FriendshipContentValues> {
    @Override
    protected Uri baseUri() {
        return FriendshipColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, FriendshipSelection where) {
        return contentResolver.update(
                uri(),
                values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param context The context to use.
     * @param where   The selection to use (can be {@code null}).
     */
    public int update(Context context, FriendshipSelection where) {
        return context.getContentResolver().update(
                uri(),
                values(),
                where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    /**
     * The user ID of the party that owns this record.
     */
    public FriendshipContentValues putUserId(long value) {
            mContentValues.put(FriendshipColumns.USER_ID, value);
        return this;
    }



    public FriendshipContentValues putFriendUserId(long value) {
            mContentValues.put(FriendshipColumns.FRIEND_USER_ID, value);
        return this;
    }



    /**
     * Friend user id provided by the server.
     */
    public FriendshipContentValues putServerFriendUserId(long value) {
            mContentValues.put(FriendshipColumns.SERVER_FRIEND_USER_ID, value);
        return this;
    }



    /**
     * Date when the invitation was made, stored as milliseconds; may be {@code null}.
     */
    public FriendshipContentValues putInvitedAt(Date value) {
        mContentValues.put(FriendshipColumns.INVITED_AT, value == null ? null : value.getTime());
        return this;
    }

    public FriendshipContentValues putInvitedAtNull() {
        mContentValues.putNull(FriendshipColumns.INVITED_AT);
        return this;
    }

    public FriendshipContentValues putInvitedAt(Long value) {
        mContentValues.put(FriendshipColumns.INVITED_AT, value);
        return this;
    }



    /**
     * Expiration date, stored as milliseconds; may be {@code null}.
     */
    public FriendshipContentValues putExpiresAt(Date value) {
        mContentValues.put(FriendshipColumns.EXPIRES_AT, value == null ? null : value.getTime());
        return this;
    }

    public FriendshipContentValues putExpiresAtNull() {
        mContentValues.putNull(FriendshipColumns.EXPIRES_AT);
        return this;
    }

    public FriendshipContentValues putExpiresAt(Long value) {
        mContentValues.put(FriendshipColumns.EXPIRES_AT, value);
        return this;
    }



    /**
     * Date when the invitation was accepted, stored as milliseconds; may be {@code null}.
     */
    public FriendshipContentValues putAcceptedAt(Date value) {
        mContentValues.put(FriendshipColumns.ACCEPTED_AT, value == null ? null : value.getTime());
        return this;
    }

    public FriendshipContentValues putAcceptedAtNull() {
        mContentValues.putNull(FriendshipColumns.ACCEPTED_AT);
        return this;
    }

    public FriendshipContentValues putAcceptedAt(Long value) {
        mContentValues.put(FriendshipColumns.ACCEPTED_AT, value);
        return this;
    }



    /**
     * Date when the friendship ended, stored as milliseconds; may be {@code null}.
     */
    public FriendshipContentValues putEndedAt(Date value) {
        mContentValues.put(FriendshipColumns.ENDED_AT, value == null ? null : value.getTime());
        return this;
    }

    public FriendshipContentValues putEndedAtNull() {
        mContentValues.putNull(FriendshipColumns.ENDED_AT);
        return this;
    }

    public FriendshipContentValues putEndedAt(Long value) {
        mContentValues.put(FriendshipColumns.ENDED_AT, value);
        return this;
    }



    /**
     * Trust level, stored as its ordinal; {@code null} stores a null value.
     */
    public FriendshipContentValues putTrustLevel(TrustLevel value) {
        mContentValues.put(FriendshipColumns.TRUST_LEVEL, value == null ? null : value.ordinal());
        return this;
    }

    public FriendshipContentValues putTrustLevelNull() {
        mContentValues.putNull(FriendshipColumns.TRUST_LEVEL);
        return this;
    }


    /**
     * Date when the contact was blocked, stored as milliseconds; may be {@code null}.
     */
    public FriendshipContentValues putBlockedAt(Date value) {
        mContentValues.put(FriendshipColumns.BLOCKED_AT, value == null ? null : value.getTime());
        return this;
    }

    public FriendshipContentValues putBlockedAtNull() {
        mContentValues.putNull(FriendshipColumns.BLOCKED_AT);
        return this;
    }

    public FriendshipContentValues putBlockedAt(Long value) {
        mContentValues.put(FriendshipColumns.BLOCKED_AT, value);
        return this;
    }



    /**
     * The status of this contact, stored as its ordinal; {@code null} stores a null value.
     */
    public FriendshipContentValues putStatus(ContactStatus value) {
        mContentValues.put(FriendshipColumns.STATUS, value == null ? null : value.ordinal());
        return this;
    }

    public FriendshipContentValues putStatusNull() {
        mContentValues.putNull(FriendshipColumns.STATUS);
        return this;
    }


    /**
     * Cached number of mutual friends.
     */
    public FriendshipContentValues putNumMutualContacts(Integer value) {
        mContentValues.put(FriendshipColumns.NUM_MUTUAL_CONTACTS, value);
        return this;
    }

    public FriendshipContentValues putNumMutualContactsNull() {
        mContentValues.putNull(FriendshipColumns.NUM_MUTUAL_CONTACTS);
        return this;
    }


}
