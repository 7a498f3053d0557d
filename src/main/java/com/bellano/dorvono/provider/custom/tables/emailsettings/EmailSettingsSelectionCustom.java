/*
 * Subclasses the generated email-settings selection without adding any conditions.
 */
package com.bellano.dorvono.provider.custom.tables.emailsettings;

import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsSelection;

public class EmailSettingsSelectionCustom extends EmailSettingsSelection {
}
