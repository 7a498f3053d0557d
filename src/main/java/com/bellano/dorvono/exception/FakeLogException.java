/*
 * SmeException subtype with no message, so it carries no cause or extra data.
 */
package com.bellano.dorvono.exception;

public class FakeLogException extends SmeException {
    public FakeLogException() {
        super();
    }
}
