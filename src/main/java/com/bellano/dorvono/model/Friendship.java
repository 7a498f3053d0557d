/*
 * Models a friendship: local and server ids of both users, a trust level, a contact status,
 * lifecycle dates, a mutual-contact count and the friend as an SmeUser. Setting the friend copies
 * its id, server id, contact status and mutual-contact count into this object. Setting the trust
 * level or status pushes the value back into the friend, so the two stay in step. getContentValues
 * turns part of the fields into database values, and needsUpdate compares this object against a
 * newly built one to decide whether a write is needed.
 */
package com.bellano.dorvono.model;

import com.bellano.dorvono.provider.custom.tables.friendship.FriendshipCursorCustom;
import com.bellano.dorvono.provider.generated.friendship.ContactStatus;
import com.bellano.dorvono.provider.generated.friendship.FriendshipContentValues;
import com.bellano.dorvono.provider.generated.friendship.FriendshipModel;
import com.bellano.dorvono.provider.generated.friendship.TrustLevel;

import java.util.Date;

public class Friendship
        implements FriendshipModel {

    /**
     * Inside this class the name List means this nested interface, which is why setFriend spells
     * out java.util.List.
     */
    public interface List extends java.util.List<Friendship> {};

    public static final String TRUST_LEVEL_FULL = "full";
    public static final String TRUST_LEVEL_PARTIAL = "partial";
    public static final String TRUST_LEVEL_NONE = "none";

    protected long dbId;
    protected long userId;
    protected long friendUserId;
    protected long serverFriendUserId;
    protected TrustLevel trustLevel;
    protected Date invitedAt;
    protected ContactStatus status;
    protected Date expiresAt;
    protected Date blockedAt;
    protected Date acceptedAt;
    protected Date endedAt;
    protected Integer numMutualContacts;

    protected SmeUser friend;

    public Friendship() {
        super();
    }

    /**
     * Setter order decides the result: the trust level is set while the friend is still null, so
     * it is not pushed into the friend. setFriend then replaces the friend ids taken from the
     * cursor with the friend's own ids, and the later status and count setters override what
     * setFriend copied. The accepted, blocked and ended dates are not loaded here.
     */
    public Friendship(FriendshipCursorCustom friendshipCursor) {
        super();
        setId(friendshipCursor.getId());
        setUserId(friendshipCursor.getUserId());
        setFriendUserId(friendshipCursor.getFriendUserId());
        setServerFriendUserId(friendshipCursor.getServerFriendUserId());
        setInvitedAt(friendshipCursor.getInvitedAt());
        setExpiresAt(friendshipCursor.getExpiresAt());
        setTrustLevel(friendshipCursor.getTrustLevel());
        setFriend(friendshipCursor.getFriend());
        setStatus(friendshipCursor.getStatus());
        setNumMutualContacts(friendshipCursor.getNumMutualContacts());
    }

    public long getId() {
        return dbId;
    }

    public void setId(long dbId) {
        this.dbId = dbId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(long friendUserId) {
        this.friendUserId = friendUserId;
    }

    public long getServerFriendUserId() {
        return serverFriendUserId;
    }

    public void setServerFriendUserId(long serverFriendUserId) {
        this.serverFriendUserId = serverFriendUserId;
    }

    public Date getInvitedAt() {
        return invitedAt;
    }

    public void setInvitedAt(Date invitedAt) {
        this.invitedAt = invitedAt;
    }

    public Date getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(Date value) {
        this.acceptedAt = value;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public Date getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(Date endedAt) {
        this.endedAt = endedAt;
    }

    public TrustLevel getTrustLevel() {
        return trustLevel;
    }

    public void setTrustLevel(TrustLevel trustLevel) {
        this.trustLevel = trustLevel;
        // The trust level is mirrored into the friend only when one is attached; otherwise it is
        // kept here alone.
        if (getFriend() != null) {
            getFriend().setTrustLevel(trustLevel);
        }
    }

    public Date getBlockedAt() {
        return blockedAt;
    }

    public void setBlockedAt(Date value) {
        this.blockedAt = value;
    }

    public Integer getNumMutualContacts() {
        return numMutualContacts;
    }

    public void setNumMutualContacts(Integer value) {
        this.numMutualContacts = value;
    }

    public SmeUser getFriend() {
        return friend;
    }

    /**
     * The friend must not be null, because its id, server id and status are read straight away.
     */
    public void setFriend(SmeUser friend) {
        this.friend = friend;
        this.setFriendUserId(friend.getId());
        this.setServerFriendUserId(friend.getSmeId());
        // setStatus also writes the friend's status back into the friend, which leaves the friend
        // unchanged.
        this.setStatus(friend.getContactStatus());
        java.util.List<SmeUser> mutualContacts = friend.getMutualContacts();
        // A null mutual-contact list gives a null count, not zero; a list of four users gives 4.
        if (mutualContacts != null) {
            setNumMutualContacts(mutualContacts.size());
        } else {
            setNumMutualContacts(null);
        }
    }

    public ContactStatus getStatus() {
        return status;
    }

    public void setStatus(ContactStatus status) {
        this.status = status;
        if (getFriend() != null) {
            getFriend().setContactStatus(status);
        }
    }

    /**
     * Only the user ids, trust level, invited and expiry dates, status and count go into the
     * values; the local id, the friend object and the accepted, blocked and ended dates are left
     * out.
     */
    public FriendshipContentValues getContentValues() {
        FriendshipContentValues contentValues = new FriendshipContentValues();
        contentValues.putUserId(getUserId());
        contentValues.putFriendUserId(getFriendUserId());
        contentValues.putServerFriendUserId(getServerFriendUserId());
        contentValues.putTrustLevel(getTrustLevel());
        contentValues.putInvitedAt(getInvitedAt());
        contentValues.putExpiresAt(getExpiresAt());
        contentValues.putStatus(getStatus());
        contentValues.putNumMutualContacts(getNumMutualContacts());
        return contentValues;
    }

    public boolean needsUpdate(Friendship unsavedFriendship) {
        // The enums are compared by identity, which works because each constant exists only once.
        boolean trustLevelChanged = unsavedFriendship.getTrustLevel() != getTrustLevel();
        boolean statusChanged = unsavedFriendship.getStatus() != getStatus();
        boolean invitedAtChanged = valueChanged(unsavedFriendship.getInvitedAt(), getInvitedAt());
        boolean expiresAtChanged = valueChanged(unsavedFriendship.getExpiresAt(), getExpiresAt());
        boolean numMutualContactsChanged = valueChanged(unsavedFriendship.getNumMutualContacts(), getNumMutualContacts());

        // Ids and the accepted, blocked and ended dates are not compared, so a change in those
        // alone gives false; a stored count of 3 against a new count of 5 gives true.
        return trustLevelChanged || statusChanged || invitedAtChanged || numMutualContactsChanged || expiresAtChanged;
    }

    // Compares by value, treating two nulls as equal
    private static boolean valueChanged(Object first, Object second) {
        // Exactly one null counts as a change, so a null count against 0 is reported as changed.
        return first == null ? second != null : !first.equals(second);
    }
}
