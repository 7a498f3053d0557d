package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Indicates a problem related to a detached signature.
 * 
 */
public class DetachedSignatureException extends PGPException {
	
	private static final long serialVersionUID = -4230922249681682790L;

	public DetachedSignatureException(String message) {
		super(message);
	}
}
