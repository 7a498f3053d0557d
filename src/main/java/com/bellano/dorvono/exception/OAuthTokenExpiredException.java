/*
 * SmeException subtype that can be created with or without a message.
 */
package com.bellano.dorvono.exception;

public class OAuthTokenExpiredException extends SmeException {

    public OAuthTokenExpiredException() {
        super();
    }

    public OAuthTokenExpiredException(String message) {
        super(message);
    }
}
