/*
 * SmeException whose message is always the public MESSAGE constant, so callers can compare it with
 * that constant or show it.
 */
package com.bellano.dorvono.exception;

public class NetworkNotAvailableException extends SmeException {
    static final public String MESSAGE = "Network is not available. Please check your network connection and try again.";

    public NetworkNotAvailableException() {
        super(MESSAGE);
    }
}
