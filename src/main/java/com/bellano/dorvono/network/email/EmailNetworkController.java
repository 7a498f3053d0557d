/*
 * Declares a class holding one private JavaMail Session field and no methods.
 */
package com.bellano.dorvono.network.email;

import javax.mail.Session;

public class EmailNetworkController {

    private Session session;
}
