package com.elralin.pgp;

/**
 * Public key algorithm of a generated key pair.
 */
public enum KeyAlgorithm {
	RSA
}
