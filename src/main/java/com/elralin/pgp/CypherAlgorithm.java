package com.elralin.pgp;

/**
 * Symmetric algorithms that can be listed in a key's preferences and used to
 * encrypt OpenPGP data (see {@link KeyStore#parseSymmetricAlgorithm(CypherAlgorithm)}).
 */
public enum CypherAlgorithm {
	CAST5,
	AES_128,
	AES_192,
	AES_256,
	TWOFISH
}
