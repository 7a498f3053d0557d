package com.elralin.pgp;

/**
 * Hash algorithms that can be listed in a key's preferences and used for
 * signatures (see {@link KeyStore#parseHashAlgorithm(HashAlgorithm)}).
 */
public enum HashAlgorithm {
	MD5,
	SHA1,
	SHA256,
	SHA384,
	SHA512
}
