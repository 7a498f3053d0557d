package com.elralin.pgp.mail.helper;

import javax.mail.MessagingException;
import javax.mail.internet.ContentType;
import javax.mail.internet.MimeMultipart;

/**
 * A multipart with a given content type, e.g. multipart/signed or
 * multipart/encrypted with their protocol parameters (RFC 3156).
 */
public class MultipartEncrypted extends MimeMultipart {

	/**
	 * @param type the content type; a boundary is added if it has none
	 */
	public MultipartEncrypted(ContentType type) throws MessagingException {
		super();
		if (type.getParameter("boundary") == null) {
			type.setParameter("boundary", new ContentType(contentType).getParameter("boundary"));
		}
		contentType = type.toString();
	}
}
