package com.elralin.pgp;

import com.elralin.pgp.bc.BaseLib;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.spongycastle.bcpg.PublicKeyAlgorithmTags;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPSecretKey;
import org.spongycastle.openpgp.PGPSecretKeyRing;
import org.spongycastle.util.encoders.Hex;

/**
 * Describes a key pair (or a lone public key) held in a {@link KeyStore}: the
 * master key's Id, fingerprint, user Ids and state, and its sub keys.
 */
public class KeyPairInformation {

	/**
	 * A sub key of a key pair.
	 */
	public static class SubKey {

		private final long keyID;

		SubKey(long keyID) {
			this.keyID = keyID;
		}

		public long getKeyID() {
			return keyID;
		}
	}

	private final PGPPublicKeyRing publicRing;
	private final PGPSecretKeyRing secretRing;

	/**
	 * @param publicRing the public key ring
	 * @param secretRing the matching secret key ring, or null if only the public part is known
	 */
	KeyPairInformation(PGPPublicKeyRing publicRing, PGPSecretKeyRing secretRing) {
		this.publicRing = publicRing;
		this.secretRing = secretRing;
	}

	/**
	 * @return the short (low 32 bits) hexadecimal form of a key Id, upper case, "0" for the wildcard Id
	 */
	public static String keyId2Hex(long keyId) {
		return Long.toHexString(keyId & 0xFFFFFFFFL).toUpperCase();
	}

	private PGPPublicKey getMasterKey() {
		return publicRing.getPublicKey();
	}

	public long getKeyID() {
		return getMasterKey().getKeyID();
	}

	public String getKeyIDHex() {
		return keyId2Hex(getKeyID());
	}

	/**
	 * @return the master key's fingerprint as upper case hexadecimal
	 */
	public String getFingerprint() {
		return Hex.toHexString(getMasterKey().getFingerprint()).toUpperCase();
	}

	/**
	 * @return the master key's algorithm name, e.g. "RSA"
	 */
	public String getAlgorithm() {
		switch (getMasterKey().getAlgorithm()) {
			case PublicKeyAlgorithmTags.RSA_GENERAL:
			case PublicKeyAlgorithmTags.RSA_ENCRYPT:
			case PublicKeyAlgorithmTags.RSA_SIGN:
				return "RSA";
			case PublicKeyAlgorithmTags.DSA:
				return "DSA";
			case PublicKeyAlgorithmTags.ELGAMAL_ENCRYPT:
			case PublicKeyAlgorithmTags.ELGAMAL_GENERAL:
				return "ELGAMAL";
			case PublicKeyAlgorithmTags.ECDH:
				return "ECDH";
			case PublicKeyAlgorithmTags.ECDSA:
				return "ECDSA";
			default:
				return "UNKNOWN";
		}
	}

	public String[] getUserIDs() {
		List<String> ids = new ArrayList<String>();
		for (Iterator it = getMasterKey().getUserIDs(); it.hasNext(); ) {
			ids.add((String) it.next());
		}
		return ids.toArray(new String[ids.size()]);
	}

	public SubKey[] getPublicSubKeys() {
		List<SubKey> keys = new ArrayList<SubKey>();
		for (Iterator it = publicRing.getPublicKeys(); it.hasNext(); ) {
			PGPPublicKey key = (PGPPublicKey) it.next();
			if (!key.isMasterKey()) {
				keys.add(new SubKey(key.getKeyID()));
			}
		}
		return keys.toArray(new SubKey[keys.size()]);
	}

	public SubKey[] getPrivateSubKeys() {
		List<SubKey> keys = new ArrayList<SubKey>();
		if (secretRing != null) {
			for (Iterator it = secretRing.getSecretKeys(); it.hasNext(); ) {
				PGPSecretKey key = (PGPSecretKey) it.next();
				if (!key.isMasterKey()) {
					keys.add(new SubKey(key.getKeyID()));
				}
			}
		}
		return keys.toArray(new SubKey[keys.size()]);
	}

	public boolean isRevoked() {
		return getMasterKey().isRevoked();
	}

	/**
	 * @return true if the master key has an expiration time that has passed
	 */
	public boolean isExpired() {
		long validSeconds = getMasterKey().getValidSeconds();
		if (validSeconds <= 0) {
			return false;
		}
		long expiresAt = getMasterKey().getCreationTime().getTime() + validSeconds * 1000L;
		return expiresAt < new Date().getTime();
	}

	/**
	 * @return true if the password unlocks the private master key, false if it does not or there is no private key
	 */
	public boolean checkPassword(String password) {
		if (secretRing == null) {
			return false;
		}
		try {
			return BaseLib.extractPrivateKey(secretRing.getSecretKey(), password) != null;
		} catch (org.spongycastle.openpgp.PGPException e) {
			return false;
		}
	}
}
