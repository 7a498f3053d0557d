package com.elralin.pgp.exceptions;

import com.elralin.pgp.PGPException;

/**
 * Thrown when the the user attempts sign already encrypted file
 * 
 */
public class FileIsEncryptedException extends PGPException {
	
	private static final long serialVersionUID = -7719881786646542875L;

	public FileIsEncryptedException(String message) {
		super(message);
	}
	
}
