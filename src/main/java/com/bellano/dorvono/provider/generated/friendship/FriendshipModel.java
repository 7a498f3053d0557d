package com.bellano.dorvono.provider.generated.friendship;

import com.bellano.dorvono.provider.generated.base.BaseModel;

import java.util.Date;

/**
 * A connection between two users.
 */
public interface FriendshipModel extends BaseModel {
    /**
     * Primary key.
     */
    long getId();

    /**
     * Get the user_id value.
     */
    long getUserId();

    /**
     * Get the friend_user_id value.
     */
    long getFriendUserId();

    /**
     * Get the server_friend_user_id value.
     */
    long getServerFriendUserId();

    /**
     * Get the invited_at value.
     * Can be null.
     */
    Date getInvitedAt();

    /**
     * Get the expires_at value.
     * Can be null.
     */
    Date getExpiresAt();

    /**
     * Get the accepted_at value.
     * Can be null.
     */
    Date getAcceptedAt();

    /**
     * Get the ended_at value.
     * Can be null.
     */
    Date getEndedAt();

    /**
     * Get the trust_level value.
     * Can be null.
     */
    TrustLevel getTrustLevel();

    /**
     * Get the blocked_at value.
     * Can be null.
     */
    Date getBlockedAt();

    /**
     * Get the status value.
     * Can be null.
     */
    ContactStatus getStatus();

    /**
     * Get the num_mutual_contacts value.
     * Can be null.
     */
    Integer getNumMutualContacts();
}
