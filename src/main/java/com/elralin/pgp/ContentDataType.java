package com.elralin.pgp;

import org.spongycastle.openpgp.PGPLiteralData;

/**
 * Format of the content stored in an OpenPGP literal data packet.
 */
public enum ContentDataType {
	BINARY(PGPLiteralData.BINARY);

	private final char code;

	ContentDataType(char code) {
		this.code = code;
	}

	/**
	 * @return the literal data format code ('b' for binary)
	 */
	public char getCode() {
		return code;
	}
}
