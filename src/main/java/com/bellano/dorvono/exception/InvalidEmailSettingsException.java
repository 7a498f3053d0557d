/*
 * SmeException subtype whose no-argument constructor supplies a default unreachable-account
 * message. The other constructors forward a custom message, a cause or both to the base class.
 */
package com.bellano.dorvono.exception;

public class InvalidEmailSettingsException extends SmeException {

    public InvalidEmailSettingsException() {
        super("Unable to reach this email account");
    }

    public InvalidEmailSettingsException(Throwable t) {
        super(t);
    }

    public InvalidEmailSettingsException(String message) {
        super(message);
    }

    public InvalidEmailSettingsException(String message, Throwable cause) {
        super(message, cause);
    }
}
