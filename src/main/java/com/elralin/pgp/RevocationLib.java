/*
 * Makes and applies key revocation signatures for master keys held in a KeyStore.
 * createRevocationCertificateInFile unlocks the ring's master secret key with the password, signs
 * a KEY_REVOCATION certification over the master public key with SHA-256 and writes it ASCII
 * armored to a file, leaving the key store unchanged. revokeKeyWithRevocationCertificateFile reads
 * such a file back, verifies each key revocation signature against the master key whose id it
 * carries, and hands that key with the signature attached back to the store. Both methods share
 * one JCA-backed BCFactory.
 */
package com.elralin.pgp;

import com.elralin.pgp.bc.BCFactory;
import com.elralin.pgp.bc.BaseLib;
import com.elralin.pgp.bc.IOUtil;
import com.elralin.pgp.bc.PGPObjectFactory2;
import com.elralin.pgp.bc.PGPSignatureSubpacketGeneratorExtended;
import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.elralin.pgp.exceptions.NonPGPDataException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import org.spongycastle.bcpg.ArmoredOutputStream;
import org.spongycastle.bcpg.HashAlgorithmTags;
import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPSecretKey;
import org.spongycastle.openpgp.PGPSignature;
import org.spongycastle.openpgp.PGPSignatureGenerator;
import org.spongycastle.openpgp.PGPSignatureList;
import org.spongycastle.openpgp.PGPUtil;

/**
 * Creates key revocation certificates and revokes keys with them.
 */
public class RevocationLib {

	/**
	 * Built with false, so signers and verifiers come from the JCA/JCE classes with the "SC"
	 * provider, which BCFactory registers on first use.
	 */
	private final BCFactory bcFactory = new BCFactory(false);

	/**
	 * Creates a revocation certificate (a key revocation signature made with the private master key)
	 * for a key of the key store and writes it ASCII armored to a file. The key itself is not revoked.
	 *
	 * @param reasonCode  the revocation reason: 0 none, 1 superseded, 2 compromised, 3 retired
	 * @param description human readable reason
	 */
	public void createRevocationCertificateInFile(KeyStore keyStore, long keyId, String password, byte reasonCode,
			String description, String fileName) throws IOException, PGPException {
		// Whatever key id is given, the certificate is made over the ring's master key and signed
		// with the secret key found under the master's id.
		PGPPublicKey master = keyStore.findPublicKeyRing(keyId).getPublicKey();
		PGPSecretKey secretKey;
		try {
			secretKey = keyStore.secCollection.getSecretKey(master.getKeyID());
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
		// A key store that holds only the public ring stops here; the message shows the id as
		// passed in, not the master's id.
		if (secretKey == null) {
			throw new NoPrivateKeyFoundException("No private key was found with KeyId : " + KeyPairInformation.keyId2Hex(keyId));
		}
		PGPPrivateKey privateKey = BaseLib.extractPrivateKey(secretKey, password);

		// Both subpackets go into the hashed area (set below), so the creation time and the reason
		// are covered by the signature; false marks them non-critical.
		PGPSignatureSubpacketGeneratorExtended packets = new PGPSignatureSubpacketGeneratorExtended();
		packets.setSignatureCreationTime(false, new Date());
		packets.setRevocationReason(false, reasonCode, description);
		PGPSignature revocation;
		try {
			PGPSignatureGenerator generator = new PGPSignatureGenerator(
					bcFactory.CreatePGPContentSignerBuilder(master.getAlgorithm(), HashAlgorithmTags.SHA256));
			// KEY_REVOCATION together with generateCertification(master) signs the master key
			// alone, which is the form verifyCertification(master) checks when the file is read
			// back.
			generator.init(PGPSignature.KEY_REVOCATION, privateKey);
			generator.setHashedSubpackets(packets.generate());
			revocation = generator.generateCertification(master);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}

		OutputStream out = new FileOutputStream(fileName);
		try {
			// Closing the armored stream writes the armor footer; the finally block still closes
			// the file when encoding fails.
			ArmoredOutputStream armored = new ArmoredOutputStream(out);
			revocation.encode(armored);
			armored.close();
		} finally {
			IOUtil.closeStream(out);
		}
	}

	/**
	 * Revokes a key of the key store with a revocation certificate file made by
	 * {@link #createRevocationCertificateInFile}; the certificate's signature must verify.
	 */
	public void revokeKeyWithRevocationCertificateFile(KeyStore keyStore, String fileName) throws IOException, PGPException {
		InputStream in = new BufferedInputStream(new FileInputStream(fileName));
		try {
			Object o;
			try {
				// getDecoderStream accepts armored or binary input, so the file written above
				// parses either way; only the first object in the file is read.
				o = new PGPObjectFactory2(PGPUtil.getDecoderStream(in)).nextObject();
			} catch (IOException e) {
				throw new NonPGPDataException("The file is not a valid revocation certificate", e);
			}
			if (!(o instanceof PGPSignatureList)) {
				throw new NonPGPDataException("The file is not a revocation certificate");
			}
			PGPSignatureList signatures = (PGPSignatureList) o;
			for (int i = 0; i < signatures.size(); i++) {
				PGPSignature revocation = signatures.get(i);
				// Signatures of other types in the list are skipped rather than rejected.
				if (revocation.getSignatureType() != PGPSignature.KEY_REVOCATION) {
					continue;
				}
				PGPPublicKeyRing ring = keyStore.findPublicKeyRing(revocation.getKeyID());
				PGPPublicKey master = ring.getPublicKey();
				// A key that already counts as revoked is skipped, so applying the same file twice
				// does not attach the signature a second time.
				if (master.isRevoked()) {
					continue;
				}
				// The signature needs a verifier provider and the key before verifyCertification
				// can run.
				bcFactory.initVerify(revocation, master);
				try {
					if (!revocation.verifyCertification(master)) {
						// A mismatch ends the loop with an exception; keys already revoked by
						// earlier signatures in the same list stay updated in the store.
						throw new PGPException("The revocation certificate does not match the key with Id: "
								+ KeyPairInformation.keyId2Hex(master.getKeyID()));
					}
				} catch (org.spongycastle.openpgp.PGPException e) {
					throw IOUtil.newPGPException(e);
				}
				// addCertification returns a new key object carrying the revocation; the ring and
				// that key go to the store together.
				keyStore.updatePublicKey(ring, PGPPublicKey.addCertification(master, revocation));
			}
		} finally {
			IOUtil.closeStream(in);
		}
	}
}
