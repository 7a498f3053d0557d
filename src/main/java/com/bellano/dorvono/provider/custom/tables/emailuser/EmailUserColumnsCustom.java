/*
 * Subclasses the generated email-user columns with no additions, so all names come from the base.
 */
package com.bellano.dorvono.provider.custom.tables.emailuser;

import com.bellano.dorvono.provider.generated.emailuser.EmailUserColumns;

public class EmailUserColumnsCustom extends EmailUserColumns {
}
