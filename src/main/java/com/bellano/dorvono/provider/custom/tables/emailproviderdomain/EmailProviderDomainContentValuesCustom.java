/*
 * A content values builder for the email provider domain table that adds nothing.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderdomain;

import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainContentValues;

@SuppressWarnings("unused")
public class EmailProviderDomainContentValuesCustom extends EmailProviderDomainContentValues {
}
