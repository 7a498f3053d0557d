package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Indicates that the private key you specified does not match the public key
 * from the recipient OR you did not provide the correct passphrase for that
 * private key.
 * 
 */
public class WrongPrivateKeyException extends PGPException {
	private static final long serialVersionUID = 92099035468530110L;

	public WrongPrivateKeyException(String message) {
		super(message);
	}

}
