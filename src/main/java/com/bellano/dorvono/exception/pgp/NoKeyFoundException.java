/*
 * SmeException that must always be given a message, because it has no other constructor.
 */
package com.bellano.dorvono.exception.pgp;

import com.bellano.dorvono.exception.SmeException;

public class NoKeyFoundException extends SmeException {

    public NoKeyFoundException(String message) {
        super(message);
    }

}
