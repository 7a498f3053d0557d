package com.elralin.pgp.bc;

import java.io.IOException;
import java.io.InputStream;

import org.spongycastle.openpgp.PGPMarker;
import org.spongycastle.openpgp.PGPObjectFactory;
import org.spongycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;

/**
 * Object factory that skips marker packets, so the caller sees the first
 * meaningful OpenPGP object.
 */
public class PGPObjectFactory2 extends PGPObjectFactory {

	public PGPObjectFactory2(InputStream in) {
		super(in, new JcaKeyFingerprintCalculator());
	}

	@Override
	public Object nextObject() throws IOException {
		Object o = super.nextObject();
		while (o instanceof PGPMarker) {
			o = super.nextObject();
		}
		return o;
	}
}
