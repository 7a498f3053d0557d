/*
 * Adds nothing to the generated content-values builder for this table and only gives it a custom
 * type.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderserver;

import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerContentValues;

public class EmailProviderServerContentValuesCustom extends EmailProviderServerContentValues {
}
