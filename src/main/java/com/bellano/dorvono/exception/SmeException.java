/*
 * Base checked exception with the standard message and cause constructors. It adds a mutable
 * public responseCode that stays zero unless a caller sets it.
 */
package com.bellano.dorvono.exception;

public class SmeException extends Exception {
    public int responseCode;

    public SmeException() {
        super();
    }

    public SmeException(Throwable t) {
        super(t);
    }

    public SmeException(String message) {
        super(message);
    }

    public SmeException(String message, Throwable cause) {
        super(message, cause);
    }

    private static final long serialVersionUID = -8513939102158377593L;
}
