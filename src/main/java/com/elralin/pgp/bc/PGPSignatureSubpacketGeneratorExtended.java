package com.elralin.pgp.bc;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.spongycastle.bcpg.SignatureSubpacket;
import org.spongycastle.bcpg.SignatureSubpacketTags;
import org.spongycastle.bcpg.sig.IssuerKeyID;
import org.spongycastle.bcpg.sig.KeyExpirationTime;
import org.spongycastle.bcpg.sig.KeyFlags;
import org.spongycastle.bcpg.sig.NotationData;
import org.spongycastle.bcpg.sig.PreferredAlgorithms;
import org.spongycastle.bcpg.sig.PrimaryUserID;
import org.spongycastle.bcpg.sig.SignatureCreationTime;
import org.spongycastle.bcpg.sig.SignatureExpirationTime;
import org.spongycastle.bcpg.sig.SignerUserID;
import org.spongycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.spongycastle.openpgp.PGPSignatureSubpacketVector;

public class PGPSignatureSubpacketGeneratorExtended extends
		PGPSignatureSubpacketGenerator {

	/**
	 * The packets generated so far are stored in a list.
	 */
	List list = new ArrayList();

	/**
	 * Specify the number of seconds a key is valid for after its creation
	 * date.
	 *  A value of zero means the key
	 * never expires.
	 * 
	 * @param isCritical
	 *            true if should be treated as critical, false otherwise.
	 * @param seconds
	 *            number of seconds the key is valid for after creation time.
	 */
	public void setKeyExpirationTime(boolean isCritical, long seconds) {
		list.add(new KeyExpirationTime(isCritical, seconds));
	}

	/**
	 * Sets signature expiration time in seconds from creation time.
	 * 
	 * @param isCritical
	 *            true if should be treated as critical, false otherwise.
	 * @param seconds
	 *            number of seconds the signature is valid for after creation
	 *            time.
	 */
	public void setSignatureExpirationTime(boolean isCritical, long seconds) {
		list.add(new SignatureExpirationTime(isCritical, seconds));
	}

	/**
	 * Sets the signature creation time. Has nothing to do with signature
	 * expiration.
	 * 
	 * @param isCritical
	 * @param date
	 */
	public void setSignatureCreationTime(boolean isCritical, Date date) {
		list.add(new SignatureCreationTime(isCritical, date));
	}

	/**
	 * Add a preferred hash algorithm packet to the signature.
	 * 
	 * @param isCritical
	 *            true if should be treated as critical, false otherwise.
	 * @param algorithms
	 *            array of algorithms in descending order of preference.
	 */
	public void setPreferredHashAlgorithms(boolean isCritical, int[] algorithms) {
		list.add(new PreferredAlgorithms(SignatureSubpacketTags.PREFERRED_HASH_ALGS, isCritical, algorithms));
	}

	/**
	 * Add a preferred symmetric key algorithm packet to the signature.
	 * 
	 * @param isCritical
	 *            true if should be treated as critical, false otherwise.
	 * @param algorithms
	 *            array of algorithms in descending order of preference.
	 */
	public void setPreferredSymmetricAlgorithms(boolean isCritical,
			int[] algorithms) {
		list.add(new PreferredAlgorithms(SignatureSubpacketTags.PREFERRED_SYM_ALGS, isCritical,
				algorithms));
	}

	/**
	 * Add a compression algorithm packet to the signature.
	 * 
	 * @param isCritical
	 *            true if should be treated as critical, false otherwise.
	 * @param algorithms
	 *            array of algorithms in descending order of preference.
	 */
	public void setPreferredCompressionAlgorithms(boolean isCritical,
			int[] algorithms) {
		list.add(new PreferredAlgorithms(SignatureSubpacketTags.PREFERRED_COMP_ALGS, isCritical,
				algorithms));
	}

	/**
	 * Add a key flags packet to the signature.
	 * 
	 * @param critical
	 *            true if should be treated as critical, false otherwise.
	 * @param flags
	 *            bit mask of flags to be included in the packet.
	 */
	public void setKeyFlags(boolean critical, int flags) {
		list.add(new KeyFlags(critical, flags));
	}

	/**
	 * Adds a signers user ID packet to the signature subpacket vector.
	 */
	public void setSignerUserID(boolean isCritical, String userID) {
		if (userID == null) {
			throw new IllegalArgumentException(
					"attempt to set null SignerUserID");
		}
		list.add(new SignerUserID(isCritical, userID));
	}

	/**
	 * Adds a packet to the signature subpacket vector indicating if the User ID
	 * signed with this signature is the primary one, or not.
	 */
	public void setPrimaryUserID(boolean critical, boolean isPrimaryUserID) {
		list.add(new PrimaryUserID(critical, isPrimaryUserID));
	}
	
	/**
	 * Adds a notation data packet to the signature.
	 * @param critical whether the packet is critical
	 * @param humanReadable whether the notation data should be considered human readable string only
	 * @param notationName the notation data name, the part before the = in the subpacket
	 * @param notationData the notation data, the part after the = in the subpacket
	 */
	public void setNotationData(boolean critical, boolean humanReadable,
			String notationName, String notationData) {
		list.add(new NotationData(critical, humanReadable, notationName, notationData));
	}

	/**
	 * Generate a SignatureSubpacketVector
	 * 
	 * @return the generated signature subpacket vector
	 */
	public PGPSignatureSubpacketVector generate() {
		SignatureSubpacket[] packets = (SignatureSubpacket[]) list
				.toArray(new SignatureSubpacket[list.size()]);
		Object subpackets = null;
		try {
			// the vector's constructor taking a SignatureSubpacket[] is not public
			Constructor[] declaredConstructors = PGPSignatureSubpacketVector.class.getDeclaredConstructors();
			Constructor constructor = null; 
			for (int i = 0; i < declaredConstructors.length; i++) {
				Class[] parameterTypes = declaredConstructors[i].getParameterTypes();
				if ((parameterTypes.length == 1)
					 && (parameterTypes[0].isArray()) 
					 && (parameterTypes[0].getComponentType().equals(SignatureSubpacket.class))){
					constructor = declaredConstructors[i];
					break;
				}
			}
			constructor.setAccessible(true);
			subpackets = constructor.newInstance(new Object[] {packets});
		} catch (InvocationTargetException e) {
		} catch (IllegalAccessException e) {
		} catch (InstantiationException e) {
		}

		return (PGPSignatureSubpacketVector)subpackets;
	}

	/**
	 * Pass in a flag indication the criticality of the revocation reason packet and a code indicating
	 * the reason for the revocation, along with a description of the revocation reason.
	 * 
	 * @param isCritical
	 * @param code
	 * @param description
	 */
	public void setRevocationReason(
		boolean isCritical,
		byte        code,
		String      description)
	{
		list.add(new RevocationReason(isCritical, code, description));
	}


	/**
	 * @param critical
	 *            if true the subpacket is treated as critical.
	 * @param keyID
	 *            the key ID (contents of the subpacket).
	 */
	public void setIssuerKeyID(boolean critical, long keyID) {
		list.add(new IssuerKeyID(critical, keyID));
	}
}
