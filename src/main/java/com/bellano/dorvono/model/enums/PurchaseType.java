/*
 * Purchase kinds: UNSPECIFIED, ONE_TIME_PRODUCT and SUBSCRIPTION.
 */
package com.bellano.dorvono.model.enums;

public enum PurchaseType {
    UNSPECIFIED,
    ONE_TIME_PRODUCT,
    SUBSCRIPTION;
}
