/*
 * A concrete ArrayList of EmailProviderProvider objects, with the element type fixed by the
 * superclass.
 */
package com.bellano.dorvono.model.emailproviders;

import java.util.ArrayList;

public class EmailProviderProviderList extends ArrayList<EmailProviderProvider>{}
