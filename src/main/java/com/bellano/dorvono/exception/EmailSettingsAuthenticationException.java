/*
 * InvalidEmailSettingsException variant whose message always reports an invalid email or password.
 */
package com.bellano.dorvono.exception;

public class EmailSettingsAuthenticationException extends InvalidEmailSettingsException {

    public EmailSettingsAuthenticationException() {
        super("Invalid email or password");
    }
}
