/*
 * Recipient roles stored by ordinal; reordering constants changes stored meanings.
 */
package com.bellano.dorvono.provider.generated.recipientemail;

public enum RecipientType {
    To,
    CC,
    BCC,
    FROM
}
