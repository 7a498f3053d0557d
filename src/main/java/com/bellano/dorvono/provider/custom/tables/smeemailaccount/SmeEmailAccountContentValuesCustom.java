/*
 * Empty subclass of the generated SME email account content values class that inherits all
 * behavior.
 */
package com.bellano.dorvono.provider.custom.tables.smeemailaccount;

import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountContentValues;

public class SmeEmailAccountContentValuesCustom extends SmeEmailAccountContentValues {

}
