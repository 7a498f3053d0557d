/*
 * A content values builder for the email provider table that adds nothing.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderprovider;

import com.bellano.dorvono.provider.generated.emailproviderprovider.EmailProviderProviderContentValues;

@SuppressWarnings("unused")
public class EmailProviderProviderContentValuesCustom extends EmailProviderProviderContentValues {
}
