/*
 * Subclasses the generated email-settings content values with no added fields or methods.
 */
package com.bellano.dorvono.provider.custom.tables.emailsettings;

import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsContentValues;

public class EmailSettingsContentvaluesCustom extends EmailSettingsContentValues{
}
