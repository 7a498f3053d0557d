/*
 * An IOException subtype that only passes its message to the superclass constructor.
 */
package com.elralin.pgp.bc;

import java.io.IOException;

public class UnknownKeyPacketsException extends IOException {
	private static final long serialVersionUID = -277403260230069362L;

	public UnknownKeyPacketsException(String string) {
		super(string);
	}
	
}
