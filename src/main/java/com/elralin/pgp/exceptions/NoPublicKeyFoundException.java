package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Indicates that no (suitable) public key was found for the requested operation.
 */
public class NoPublicKeyFoundException extends PGPException {

	private static final long serialVersionUID = -4099548840524162551L;

	public NoPublicKeyFoundException(String message) {
		super(message);
	}
}
