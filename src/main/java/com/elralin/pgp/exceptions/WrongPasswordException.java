package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Indicates that the password supplied for a private key is wrong.
 */
public class WrongPasswordException extends PGPException {

	private static final long serialVersionUID = 1826136744908187411L;

	public WrongPasswordException(String message) {
		super(message);
	}
}
