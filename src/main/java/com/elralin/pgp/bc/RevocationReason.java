/*
 * Builds a revocation-reason signature subpacket whose body is the one-byte reason code followed
 * by the UTF-8 bytes of the description.
 */
package com.elralin.pgp.bc;

import org.spongycastle.bcpg.SignatureSubpacket;
import org.spongycastle.bcpg.SignatureSubpacketTags;
import org.spongycastle.util.Strings;

/**
 * basic packet for a revocation reason, 0x1D
 */
public class RevocationReason
    extends SignatureSubpacket
{
	
	public RevocationReason(
		boolean    isCritical,
		byte        code,
		String      description)
	{
		super(SignatureSubpacketTags.REVOCATION_REASON, isCritical, createData(code, description));
	}

	private static byte[] createData(byte code, String description)
	{
		byte[] desBytes = Strings.toUTF8ByteArray(description);
		// One leading byte is reserved for the code, so an empty description still yields a
		// one-byte body holding only the code.
		byte[] data = new byte[1 + desBytes.length];

		data[0] = code;
		System.arraycopy(desBytes, 0, data, 1, desBytes.length);

		return data;
	}

}
