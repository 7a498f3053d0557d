/*
 * Extends the generated server selection builder without adding or changing any condition methods.
 */
package com.bellano.dorvono.provider.custom.tables.emailproviderserver;

import com.bellano.dorvono.provider.generated.emailproviderserver.EmailProviderServerSelection;

public class EmailProviderServerSelectionCustom extends EmailProviderServerSelection {
}
