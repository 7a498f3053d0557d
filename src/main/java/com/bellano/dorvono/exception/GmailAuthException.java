/*
 * Plain checked exception outside the SmeException hierarchy, with no message.
 */
package com.bellano.dorvono.exception;

public class GmailAuthException extends Exception {
    public GmailAuthException() {
        super();
    }
}
