/*
 * Hands a byte array, name and content type to JavaBeans Activation users; each getInputStream
 * call starts a new stream at byte zero, so the data can be read repeatedly.
 */
package com.elralin.pgp.mail.helper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.activation.DataSource;

/**
 * A read-only DataSource over a byte array, e.g. for a signature part.
 */
public class ByteArrayDataSource implements DataSource {

	private final byte[] data;
	private final String name;
	private final String contentType;

	/**
	 * Stores the caller's array without copying, so later changes to it reach every stream.
	 */
	public ByteArrayDataSource(byte[] data, String name, String contentType) {
		this.data = data;
		this.name = name;
		this.contentType = contentType;
	}

	@Override
	public InputStream getInputStream() {
		return new ByteArrayInputStream(data);
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		throw new IOException("ByteArrayDataSource is read-only");
	}

	@Override
	public String getContentType() {
		return contentType;
	}

	@Override
	public String getName() {
		return name;
	}
}
