/*
 * Names account provider kinds, with OTHER covering any remaining provider.
 */
package com.bellano.dorvono.model.enums;

public enum ProviderType {
    GOOGLE, OUTLOOK, YAHOO, EXCHANGE, OTHER
}
