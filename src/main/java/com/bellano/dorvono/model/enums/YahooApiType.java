/*
 * Two constants naming API kinds: LOGIN and SOCIAL.
 */
package com.bellano.dorvono.model.enums;

public enum YahooApiType {
    LOGIN,
    SOCIAL
}
