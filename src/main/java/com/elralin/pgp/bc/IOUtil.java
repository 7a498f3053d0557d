package com.elralin.pgp.bc;

import com.elralin.pgp.PGPException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Stream and exception helpers.
 */
public class IOUtil {

	/**
	 * Closes the stream, ignoring null and any error on close.
	 */
	public static void closeStream(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/**
	 * Closes the stream, ignoring null and any error on close.
	 */
	public static void closeStream(OutputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/**
	 * Converts a Spongy Castle exception into this library's exception
	 * (returned as is if it already is one).
	 */
	public static PGPException newPGPException(org.spongycastle.openpgp.PGPException e) {
		if (e instanceof PGPException) {
			return (PGPException) e;
		}
		Exception cause = e.getUnderlyingException() != null ? e.getUnderlyingException() : e;
		return new PGPException(e.getMessage(), cause);
	}

	/**
	 * Prefers SHA1PRNG, falling back to the default implementation.
	 */
	public static SecureRandom getSecureRandom() {
		try {
			return SecureRandom.getInstance("SHA1PRNG");
		} catch (NoSuchAlgorithmException e) {
			return new SecureRandom();
		}
	}
}
