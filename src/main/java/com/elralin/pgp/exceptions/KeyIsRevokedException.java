package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Indicates that the key with which the user attempted to encrypt or sign is
 * revoked.
 * 
 */
public class KeyIsRevokedException extends PGPException {
	
	private static final long serialVersionUID = -5403405838368315892L;

	public KeyIsRevokedException(String message) {
		super(message);
	}

}
