/*
 * A content values builder for the email provider instruction table with no members added.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderinstruction;

import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionContentValues;

@SuppressWarnings("unused")
public class EmailProviderInstructionContentValuesCustom extends EmailProviderInstructionContentValues {
}
