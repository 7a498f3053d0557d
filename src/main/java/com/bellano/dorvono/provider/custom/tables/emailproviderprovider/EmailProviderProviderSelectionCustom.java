package com.bellano.dorvono.provider.custom.tables.emailproviderprovider;

import com.bellano.dorvono.provider.generated.emailproviderprovider.EmailProviderProviderSelection;

/**
 * Selection Custom Methods for EmailProviderProvider
 */
@SuppressWarnings("unused")
public class EmailProviderProviderSelectionCustom extends EmailProviderProviderSelection {
}
