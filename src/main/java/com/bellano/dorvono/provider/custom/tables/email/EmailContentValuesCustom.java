/*
 * An email-table content values builder with no added members.
 */
package com.bellano.dorvono.provider.custom.tables.email;

import com.bellano.dorvono.provider.generated.email.EmailContentValues;

@SuppressWarnings("unused")
public class EmailContentValuesCustom extends EmailContentValues {
}
