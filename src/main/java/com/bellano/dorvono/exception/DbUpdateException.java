/*
 * SmeException subtype that can be raised bare or wrapping an underlying cause.
 */
package com.bellano.dorvono.exception;

public class DbUpdateException extends SmeException {

    public DbUpdateException() {
        super();
    }

    public DbUpdateException(Throwable t) {
        super(t);
    }
}
