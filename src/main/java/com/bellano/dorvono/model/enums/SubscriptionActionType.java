/*
 * Subscription actions: none, subscribe, change, or cancel.
 */
package com.bellano.dorvono.model.enums;

public enum SubscriptionActionType {
    NO_ACTION,
    SUBSCRIBE,
    CHANGE,
    CANCEL;
}
