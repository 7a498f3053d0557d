package com.bellano.dorvono.provider.custom.tables.emailproviderdomain;

import com.bellano.dorvono.provider.generated.emailproviderdomain.EmailProviderDomainSelection;

/**
 * Selection Custom Methods for EmailProviderDomain
 */
@SuppressWarnings("unused")
public class EmailProviderDomainSelectionCustom extends EmailProviderDomainSelection {
}
