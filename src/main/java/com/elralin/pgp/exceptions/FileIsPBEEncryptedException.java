package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Thrown when PBE encrypted file is about to be signed
 */
public class FileIsPBEEncryptedException extends PGPException {
	private static final long serialVersionUID = 6762754694787728462L;

	public FileIsPBEEncryptedException(String message) {
		super(message);
	}
}
