/*
 * A concrete ArrayList of EmailProviderServer objects, with the element type fixed by the
 * superclass.
 */
package com.bellano.dorvono.model.emailproviders;

import java.util.ArrayList;

public class EmailProviderServerList extends ArrayList<EmailProviderServer>{}
