/*
 * A concrete ArrayList of EmailProviderDomain objects, with the element type fixed by the
 * superclass.
 */
package com.bellano.dorvono.model.emailproviders;

import java.util.ArrayList;

public class EmailProviderDomainList extends ArrayList<EmailProviderDomain>{}
