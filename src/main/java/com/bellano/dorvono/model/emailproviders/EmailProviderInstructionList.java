/*
 * A concrete ArrayList of EmailProviderInstruction objects, with the element type fixed by the
 * superclass.
 */
package com.bellano.dorvono.model.emailproviders;

import java.util.ArrayList;

public class EmailProviderInstructionList extends ArrayList<EmailProviderInstruction>{}
