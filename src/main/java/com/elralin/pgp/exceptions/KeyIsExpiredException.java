package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Indicates that the key with which the user attempted to encrypt or sign is
 * expired.
 * 
 */
public class KeyIsExpiredException extends PGPException {
	
	private static final long serialVersionUID = -4155092216675786068L;

	public KeyIsExpiredException(String message){
		super(message);
	}

}
