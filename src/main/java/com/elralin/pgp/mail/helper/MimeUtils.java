package com.elralin.pgp.mail.helper;

import com.sun.mail.util.CRLFOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

/**
 * MIME helpers for signing.
 */
public class MimeUtils {

	/**
	 * Returns the part in canonical form: written out with every line ending converted to CRLF and
	 * parsed back, so the part is later written exactly as it was signed.
	 */
	public static MimeBodyPart canonicalize(MimeBodyPart part) throws MessagingException, IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		OutputStream crlf = new CRLFOutputStream(buffer);
		part.writeTo(crlf);
		crlf.flush();
		return new MimeBodyPart(new ByteArrayInputStream(buffer.toByteArray()));
	}
}
