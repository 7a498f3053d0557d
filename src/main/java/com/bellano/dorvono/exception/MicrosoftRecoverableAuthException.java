/*
 * SmeException subtype with no message, and no fields or cause of its own.
 */
package com.bellano.dorvono.exception;

public class MicrosoftRecoverableAuthException extends SmeException {
    public MicrosoftRecoverableAuthException() {
        super();
    }
}
