/*
 * Enumerates the values accepted by the incoming and outgoing security-type filters.
 */
package com.bellano.dorvono.provider.generated.emailsettings;

public enum SecurityType {

    SSL_TLS,
    SSL_TLS_TRUST_ALL,
    STARTTLS,
    STARTTLS_TRUST_ALL,
    None
}
