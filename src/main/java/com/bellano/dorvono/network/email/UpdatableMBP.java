package com.bellano.dorvono.network.email;

import java.io.InputStream;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

/**
 * MimeBodyPart whose protected updateHeaders method can be invoked from outside
 * through updateMyHeaders.
 *
 */

public class UpdatableMBP extends MimeBodyPart {

    public UpdatableMBP() {
        super();

    }

    public UpdatableMBP(InputStream is) throws MessagingException {
        super(is);
    }

    public void updateMyHeaders() throws MessagingException {
        updateHeaders();
    }

}
