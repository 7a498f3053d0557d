/*
 * Two constants naming server kinds: MAIL_SERVER and API_SERVER.
 */
package com.bellano.dorvono.model.enums;

public enum MailServerType {
    MAIL_SERVER, API_SERVER
};
