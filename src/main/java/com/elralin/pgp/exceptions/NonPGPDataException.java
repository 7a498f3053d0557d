package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

import java.io.IOException;

/**
 * Indicates that the supplied data is not an OpenPGP message or key.
 */
public class NonPGPDataException extends PGPException {

	private static final long serialVersionUID = -4612341842257686156L;

	public NonPGPDataException(String message) {
		super(message);
	}

	public NonPGPDataException(String message, IOException cause) {
		super(message, cause);
	}
}
