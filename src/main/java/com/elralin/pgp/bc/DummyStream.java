package com.elralin.pgp.bc;

import java.io.OutputStream;

/**
 * An output stream that discards everything written to it.
 */
public class DummyStream extends OutputStream {

	@Override
	public void write(int b) {
	}

	@Override
	public void write(byte[] b, int off, int len) {
	}
}
