/*
 * Subclasses the generated email-settings columns with no additions, so all names come from the
 * base.
 */
package com.bellano.dorvono.provider.custom.tables.emailsettings;

import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsColumns;

public class EmailSettingsColumnsCustom extends EmailSettingsColumns {
}
