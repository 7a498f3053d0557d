package com.elralin.pgp;

/**
 * Base class of the exceptions thrown by this library. It extends the Spongy
 * Castle exception, so callers may catch either type.
 */
public class PGPException extends org.spongycastle.openpgp.PGPException {

	private static final long serialVersionUID = 2745302837417593547L;

	public PGPException(String message) {
		super(message);
	}

	public PGPException(String message, Exception underlying) {
		super(message, underlying);
	}
}
