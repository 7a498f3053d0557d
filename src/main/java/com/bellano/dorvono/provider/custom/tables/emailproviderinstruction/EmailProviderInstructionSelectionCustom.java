package com.bellano.dorvono.provider.custom.tables.emailproviderinstruction;

import com.bellano.dorvono.provider.generated.emailproviderinstruction.EmailProviderInstructionSelection;

/**
 * Selection Custom Methods for EmailProviderInstruction
 */
@SuppressWarnings("unused")
public class EmailProviderInstructionSelectionCustom extends EmailProviderInstructionSelection {
}
