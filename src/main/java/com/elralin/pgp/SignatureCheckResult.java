package com.elralin.pgp;

/**
 * Outcome of a signature verification.
 */
public enum SignatureCheckResult {
	/** the data carries no signature */
	NoSignatureFound,
	/** the data is signed, but with none of the available public keys */
	PublicKeyNotMatching,
	/** the signature does not match the data: it or the data was altered */
	SignatureBroken,
	/** the signature is valid */
	SignatureVerified
}
