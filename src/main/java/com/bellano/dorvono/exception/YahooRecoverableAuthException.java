/*
 * SmeException subtype with no message, carrying no cause or extra fields.
 */
package com.bellano.dorvono.exception;

public class YahooRecoverableAuthException extends SmeException {
    public YahooRecoverableAuthException() {
        super();
    }
}
