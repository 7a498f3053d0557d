package com.elralin.pgp;

/**
 * Compression algorithms that can be listed in a key's preferences and used
 * for OpenPGP data (see {@link KeyStore#parseCompressionAlgorithm(CompressionAlgorithm)}).
 */
public enum CompressionAlgorithm {
	UNCOMPRESSED,
	ZIP,
	ZLIB
}
