package com.elralin.pgp.bc;

import java.io.ByteArrayOutputStream;

/**
 * A ByteArrayOutputStream that exposes its internal buffer to avoid copying;
 * only the first size() bytes of the array are valid.
 */
public class DirectByteArrayOutputStream extends ByteArrayOutputStream {

	public DirectByteArrayOutputStream(int size) {
		super(size);
	}

	public byte[] getArray() {
		return buf;
	}
}
