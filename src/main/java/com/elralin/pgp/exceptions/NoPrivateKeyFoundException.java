package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Indicates that no (suitable) private key was found for the requested operation.
 */
public class NoPrivateKeyFoundException extends PGPException {

	private static final long serialVersionUID = 46742374657108944L;

	public NoPrivateKeyFoundException(String message) {
		super(message);
	}
}
