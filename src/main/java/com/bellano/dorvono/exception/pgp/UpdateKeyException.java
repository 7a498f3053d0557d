/*
 * SmeException subtype that can be raised bare or wrapping the cause of a failure.
 */
package com.bellano.dorvono.exception.pgp;

import com.bellano.dorvono.exception.SmeException;

public class UpdateKeyException extends SmeException {

    public UpdateKeyException() {
        super();
    }

    public UpdateKeyException(Throwable t) {
        super(t);
    }
}
