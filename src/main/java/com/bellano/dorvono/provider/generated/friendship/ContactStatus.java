package com.bellano.dorvono.provider.generated.friendship;

/**
 * The status of a contact.
 */
public enum ContactStatus {
    /** Friend. */
    FRIEND,

    REQUESTED,

    INVITED,

    /** Blocked. */
    BLOCKED,

    /** None of the above. */
    OTHER

}
