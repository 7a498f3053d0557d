package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Indicates that the integrity protection packet of encrypted data did not match: the data was altered.
 */
public class IntegrityCheckException extends PGPException {

	private static final long serialVersionUID = 8148019642363309301L;

	public IntegrityCheckException(String message) {
		super(message);
	}
}
