package com.elralin.pgp;

import com.elralin.pgp.bc.BCFactory;
import com.elralin.pgp.bc.BaseLib;
import com.elralin.pgp.bc.IOUtil;
import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.elralin.pgp.exceptions.NoPublicKeyFoundException;
import com.elralin.pgp.exceptions.NonPGPDataException;
import com.elralin.pgp.exceptions.WrongPasswordException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.spongycastle.bcpg.ArmoredInputStream;
import org.spongycastle.bcpg.ArmoredOutputStream;
import org.spongycastle.bcpg.CompressionAlgorithmTags;
import org.spongycastle.bcpg.HashAlgorithmTags;
import org.spongycastle.bcpg.SymmetricKeyAlgorithmTags;
import org.spongycastle.bcpg.sig.KeyFlags;
import org.spongycastle.openpgp.PGPKeyPair;
import org.spongycastle.openpgp.PGPKeyRingGenerator;
import org.spongycastle.openpgp.PGPObjectFactory;
import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPPublicKeyRingCollection;
import org.spongycastle.openpgp.PGPSecretKeyRing;
import org.spongycastle.openpgp.PGPSecretKeyRingCollection;
import org.spongycastle.openpgp.PGPSignature;
import org.spongycastle.openpgp.PGPSignatureGenerator;
import org.spongycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.spongycastle.openpgp.PGPSignatureSubpacketVector;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.operator.PBESecretKeyDecryptor;
import org.spongycastle.openpgp.operator.PBESecretKeyEncryptor;
import org.spongycastle.openpgp.operator.PGPDigestCalculator;
import org.spongycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPKeyPair;
import org.spongycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcePBESecretKeyEncryptorBuilder;

/**
 * A store of OpenPGP keys: a collection of public key rings and one of secret
 * key rings (every secret ring has its public ring in the public collection).
 * It is saved to and loaded from a stream as the binary key rings, public
 * ones first.
 */
public class KeyStore {

	PGPPublicKeyRingCollection pubCollection;
	public PGPSecretKeyRingCollection secCollection;

	private String asciiVersionHeader = null;

	private final BCFactory bcFactory = new BCFactory(false);

	public KeyStore() {
		try {
			pubCollection = new PGPPublicKeyRingCollection(new ArrayList());
			secCollection = new PGPSecretKeyRingCollection(new ArrayList());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Sets the "Version" header of the ASCII armored keys this store exports.
	 */
	public void setAsciiVersionHeader(String value) {
		asciiVersionHeader = value;
	}

	//region algorithm tags

	public static int parseHashAlgorithm(HashAlgorithm hash) {
		switch (hash) {
			case MD5:
				return HashAlgorithmTags.MD5;
			case SHA256:
				return HashAlgorithmTags.SHA256;
			case SHA384:
				return HashAlgorithmTags.SHA384;
			case SHA512:
				return HashAlgorithmTags.SHA512;
			case SHA1:
			default:
				return HashAlgorithmTags.SHA1;
		}
	}

	public static int parseSymmetricAlgorithm(CypherAlgorithm cypher) {
		switch (cypher) {
			case AES_128:
				return SymmetricKeyAlgorithmTags.AES_128;
			case AES_192:
				return SymmetricKeyAlgorithmTags.AES_192;
			case AES_256:
				return SymmetricKeyAlgorithmTags.AES_256;
			case TWOFISH:
				return SymmetricKeyAlgorithmTags.TWOFISH;
			case CAST5:
			default:
				return SymmetricKeyAlgorithmTags.CAST5;
		}
	}

	public static int parseCompressionAlgorithm(CompressionAlgorithm compression) {
		switch (compression) {
			case UNCOMPRESSED:
				return CompressionAlgorithmTags.UNCOMPRESSED;
			case ZLIB:
				return CompressionAlgorithmTags.ZLIB;
			case ZIP:
			default:
				return CompressionAlgorithmTags.ZIP;
		}
	}

	private static final String[] HASH_NAMES = {"", "MD5", "SHA1", "RIPEMD160", "DOUBLE_SHA", "MD2", "TIGER_192",
			"HAVAL_5_160", "SHA256", "SHA384", "SHA512", "SHA224"};
	private static final String[] CYPHER_NAMES = {"NULL", "IDEA", "TRIPLE_DES", "CAST5", "BLOWFISH", "SAFER", "DES",
			"AES_128", "AES_192", "AES_256", "TWOFISH", "CAMELLIA_128", "CAMELLIA_192", "CAMELLIA_256"};
	private static final String[] COMPRESSION_NAMES = {"UNCOMPRESSED", "ZIP", "ZLIB", "BZIP2"};

	private static String tagName(String[] names, int tag) {
		return tag >= 0 && tag < names.length && names[tag].length() > 0 ? names[tag] : "UNKNOWN(" + tag + ")";
	}

	public static String hashToString(int hash) {
		return tagName(HASH_NAMES, hash);
	}

	public static String cypherToString(int cypher) {
		return tagName(CYPHER_NAMES, cypher);
	}

	public static String compressionToString(int compression) {
		return tagName(COMPRESSION_NAMES, compression);
	}

	//endregion

	//region lookup

	public boolean containsKey(long keyId) {
		return containsPublicKey(keyId) || containsPrivateKey(keyId);
	}

	public boolean containsPublicKey(long keyId) {
		return getPublicRing(keyId) != null;
	}

	public boolean containsPrivateKey(long keyId) {
		return getSecretRing(keyId) != null;
	}

	/**
	 * @return the public key ring holding the key with the given Id (master or sub key)
	 * @throws NoPublicKeyFoundException if there is none
	 */
	public PGPPublicKeyRing findPublicKeyRing(long keyId) throws NoPublicKeyFoundException {
		PGPPublicKeyRing ring = getPublicRing(keyId);
		if (ring == null) {
			throw new NoPublicKeyFoundException("No public key was found with KeyId : " + KeyPairInformation.keyId2Hex(keyId));
		}
		return ring;
	}

	/**
	 * @return all keys of the store, one per public key ring
	 */
	public KeyPairInformation[] getKeys() {
		List<KeyPairInformation> keys = new ArrayList<KeyPairInformation>();
		for (Iterator it = pubCollection.getKeyRings(); it.hasNext(); ) {
			PGPPublicKeyRing ring = (PGPPublicKeyRing) it.next();
			keys.add(new KeyPairInformation(ring, getSecretRing(ring.getPublicKey().getKeyID())));
		}
		return keys.toArray(new KeyPairInformation[keys.size()]);
	}

	/**
	 * @return the key whose ring holds the key with the given Id (master or sub key), or null
	 */
	public KeyPairInformation getKey(long keyId) {
		PGPPublicKeyRing ring = getPublicRing(keyId);
		if (ring == null) {
			return null;
		}
		return new KeyPairInformation(ring, getSecretRing(ring.getPublicKey().getKeyID()));
	}

	private PGPPublicKeyRing getPublicRing(long keyId) {
		try {
			return pubCollection.getPublicKeyRing(keyId);
		} catch (org.spongycastle.openpgp.PGPException e) {
			return null;
		}
	}

	private PGPSecretKeyRing getSecretRing(long keyId) {
		try {
			return secCollection.getSecretKeyRing(keyId);
		} catch (org.spongycastle.openpgp.PGPException e) {
			return null;
		}
	}

	private PGPSecretKeyRing findSecretKeyRing(long keyId) throws NoPrivateKeyFoundException {
		PGPSecretKeyRing ring = getSecretRing(keyId);
		if (ring == null) {
			throw new NoPrivateKeyFoundException("No private key was found with KeyId : " + KeyPairInformation.keyId2Hex(keyId));
		}
		return ring;
	}

	//endregion

	//region load / save

	/**
	 * Replaces the contents of this store with the key rings read from the stream
	 * (as written by {@link #saveToStream(OutputStream)}). The stream is not closed.
	 */
	public void loadFromStream(InputStream in) throws IOException, PGPException {
		List<PGPPublicKeyRing> publicRings = new ArrayList<PGPPublicKeyRing>();
		List<PGPSecretKeyRing> secretRings = new ArrayList<PGPSecretKeyRing>();
		PGPObjectFactory factory = new PGPObjectFactory(in, new JcaKeyFingerprintCalculator());
		Object o;
		while ((o = factory.nextObject()) != null) {
			if (o instanceof PGPPublicKeyRing) {
				publicRings.add((PGPPublicKeyRing) o);
			} else if (o instanceof PGPSecretKeyRing) {
				secretRings.add((PGPSecretKeyRing) o);
			} else {
				throw new NonPGPDataException("Unexpected data in the key store: " + o.getClass().getName());
			}
		}
		try {
			pubCollection = new PGPPublicKeyRingCollection(publicRings);
			secCollection = new PGPSecretKeyRingCollection(secretRings);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	/**
	 * Writes all key rings, public ones first, to the stream (not closed).
	 */
	public void saveToStream(OutputStream out) throws IOException {
		pubCollection.encode(out);
		secCollection.encode(out);
		out.flush();
	}

	//endregion

	//region import / export

	/**
	 * Imports the keys of a file, or of the given ASCII armored text.
	 */
	public KeyPairInformation[] importKeyRing(String fileOrAsciiString) throws IOException, PGPException {
		InputStream in = BaseLib.readFileOrAsciiString(fileOrAsciiString, "key");
		try {
			return importKeyRing(in);
		} finally {
			IOUtil.closeStream(in);
		}
	}

	/**
	 * Imports the public and secret key rings of a binary or ASCII armored stream (which may hold several
	 * armored blocks); a key already in the store is merged with the imported one.
	 *
	 * @return the imported keys
	 */
	public KeyPairInformation[] importKeyRing(InputStream in) throws IOException, PGPException {
		Set<Long> imported = new LinkedHashSet<Long>();
		InputStream decoded = PGPUtil.getDecoderStream(in);
		boolean first = true;
		do {
			PGPObjectFactory factory = new PGPObjectFactory(decoded, new JcaKeyFingerprintCalculator());
			Object o;
			while (true) {
				try {
					o = factory.nextObject();
				} catch (IOException e) {
					if (first) {
						throw new NonPGPDataException("The supplied data is not a valid OpenPGP key", e);
					}
					throw e;
				}
				if (o == null) {
					break;
				}
				first = false;
				if (o instanceof PGPPublicKeyRing) {
					PGPPublicKeyRing ring = (PGPPublicKeyRing) o;
					addPublicRing(ring);
					imported.add(ring.getPublicKey().getKeyID());
				} else if (o instanceof PGPSecretKeyRing) {
					PGPSecretKeyRing ring = (PGPSecretKeyRing) o;
					addSecretRing(ring);
					imported.add(ring.getSecretKey().getKeyID());
				} else {
					throw new NonPGPDataException("The supplied data is not an OpenPGP key: " + o.getClass().getName());
				}
			}
		}
		while (decoded instanceof ArmoredInputStream && !((ArmoredInputStream) decoded).isEndOfStream());

		List<KeyPairInformation> keys = new ArrayList<KeyPairInformation>();
		for (Long keyId : imported) {
			keys.add(getKey(keyId));
		}
		return keys.toArray(new KeyPairInformation[keys.size()]);
	}

	/**
	 * Exports the public key ring and, if the store has it, the secret key ring of a key.
	 */
	public void exportKeyRing(OutputStream out, long keyId, boolean asciiArmor) throws IOException, PGPException {
		exportPublicKey(out, keyId, asciiArmor);
		if (containsPrivateKey(keyId)) {
			exportPrivateKey(out, keyId, asciiArmor);
		}
	}

	/**
	 * Exports the public key ring holding the key with the given Id. The stream is not closed.
	 */
	public void exportPublicKey(OutputStream out, long keyId, boolean asciiArmor) throws IOException, PGPException {
		write(out, findPublicKeyRing(keyId).getEncoded(), asciiArmor);
	}

	/**
	 * Exports the secret key ring holding the key with the given Id. The stream is not closed.
	 */
	public void exportPrivateKey(OutputStream out, long keyId, boolean asciiArmor) throws IOException, PGPException {
		write(out, findSecretKeyRing(keyId).getEncoded(), asciiArmor);
	}

	private void write(OutputStream out, byte[] data, boolean asciiArmor) throws IOException {
		if (asciiArmor) {
			ArmoredOutputStream armored = new ArmoredOutputStream(out);
			if (asciiVersionHeader != null) {
				armored.setHeader("Version", asciiVersionHeader);
			}
			armored.write(data);
			armored.close(); // writes the armor tail; the underlying stream stays open
		} else {
			out.write(data);
		}
		out.flush();
	}

	//endregion

	//region adding / removing rings

	/**
	 * Adds a public ring, merged with the ring of the same master key if the store has one,
	 * and keeps the public part of the matching secret ring in step.
	 */
	private void addPublicRing(PGPPublicKeyRing ring) throws PGPException {
		long keyId = ring.getPublicKey().getKeyID();
		PGPPublicKeyRing existing = getPublicRing(keyId);
		if (existing != null) {
			ring = merge(existing, ring);
			pubCollection = PGPPublicKeyRingCollection.removePublicKeyRing(pubCollection, existing);
		}
		pubCollection = PGPPublicKeyRingCollection.addPublicKeyRing(pubCollection, ring);

		PGPSecretKeyRing secretRing = getSecretRing(keyId);
		if (secretRing != null) {
			secCollection = PGPSecretKeyRingCollection.removeSecretKeyRing(secCollection, secretRing);
			secCollection = PGPSecretKeyRingCollection.addSecretKeyRing(secCollection,
					PGPSecretKeyRing.replacePublicKeys(secretRing, ring));
		}
	}

	/**
	 * Adds (or replaces) a secret ring and adds its public ring.
	 */
	private void addSecretRing(PGPSecretKeyRing ring) throws IOException, PGPException {
		PGPSecretKeyRing existing = getSecretRing(ring.getSecretKey().getKeyID());
		if (existing != null) {
			secCollection = PGPSecretKeyRingCollection.removeSecretKeyRing(secCollection, existing);
		}
		secCollection = PGPSecretKeyRingCollection.addSecretKeyRing(secCollection, ring);

		ByteArrayOutputStream publicKeys = new ByteArrayOutputStream();
		for (Iterator it = ring.getPublicKeys(); it.hasNext(); ) {
			((PGPPublicKey) it.next()).encode(publicKeys);
		}
		addPublicRing(new PGPPublicKeyRing(publicKeys.toByteArray(), new JcaKeyFingerprintCalculator()));
	}

	/**
	 * @return the existing ring with the keys, user Ids and signatures of the imported ring it lacks
	 */
	private static PGPPublicKeyRing merge(PGPPublicKeyRing existing, PGPPublicKeyRing imported) throws PGPException {
		PGPPublicKeyRing result = existing;
		for (Iterator it = imported.getPublicKeys(); it.hasNext(); ) {
			PGPPublicKey key = (PGPPublicKey) it.next();
			PGPPublicKey old = result.getPublicKey(key.getKeyID());
			if (old == null) {
				result = PGPPublicKeyRing.insertPublicKey(result, key);
				continue;
			}
			PGPPublicKey merged = old;
			for (Iterator ids = key.getUserIDs(); ids.hasNext(); ) {
				String id = (String) ids.next();
				for (Iterator sigs = key.getSignaturesForID(id); sigs.hasNext(); ) {
					PGPSignature sig = (PGPSignature) sigs.next();
					if (!containsSignature(merged.getSignaturesForID(id), sig)) {
						merged = PGPPublicKey.addCertification(merged, id, sig);
					}
				}
			}
			for (Iterator sigs = key.getSignatures(); sigs.hasNext(); ) {
				PGPSignature sig = (PGPSignature) sigs.next();
				int type = sig.getSignatureType();
				boolean keySignature = type == PGPSignature.KEY_REVOCATION || type == PGPSignature.DIRECT_KEY
						|| type == PGPSignature.SUBKEY_BINDING || type == PGPSignature.SUBKEY_REVOCATION;
				if (keySignature && !containsSignature(merged.getSignatures(), sig)) {
					merged = PGPPublicKey.addCertification(merged, sig);
				}
			}
			if (merged != old) {
				result = PGPPublicKeyRing.insertPublicKey(result, merged);
			}
		}
		return result;
	}

	private static boolean containsSignature(Iterator signatures, PGPSignature sig) throws PGPException {
		if (signatures == null) {
			return false;
		}
		try {
			while (signatures.hasNext()) {
				PGPSignature other = (PGPSignature) signatures.next();
				if (other.getKeyID() == sig.getKeyID() && other.getSignatureType() == sig.getSignatureType()
						&& Arrays.equals(other.getSignature(), sig.getSignature())) {
					return true;
				}
			}
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
		return false;
	}

	/**
	 * Stores a changed public ring and updates the public part of the matching secret ring.
	 */
	private void replaceRings(PGPPublicKeyRing oldRing, PGPPublicKeyRing newRing) {
		pubCollection = PGPPublicKeyRingCollection.removePublicKeyRing(pubCollection, oldRing);
		pubCollection = PGPPublicKeyRingCollection.addPublicKeyRing(pubCollection, newRing);
		PGPSecretKeyRing secretRing = getSecretRing(newRing.getPublicKey().getKeyID());
		if (secretRing != null) {
			secCollection = PGPSecretKeyRingCollection.removeSecretKeyRing(secCollection, secretRing);
			secCollection = PGPSecretKeyRingCollection.addSecretKeyRing(secCollection,
					PGPSecretKeyRing.replacePublicKeys(secretRing, newRing));
		}
	}

	/**
	 * Deletes the public and the secret key ring holding the key with the given Id.
	 */
	public void deleteKeyPair(long keyId) {
		PGPPublicKeyRing publicRing = getPublicRing(keyId);
		if (publicRing != null) {
			pubCollection = PGPPublicKeyRingCollection.removePublicKeyRing(pubCollection, publicRing);
		}
		deletePrivateKey(keyId);
	}

	/**
	 * Deletes the secret key ring holding the key with the given Id; its public ring stays.
	 */
	public void deletePrivateKey(long keyId) {
		PGPSecretKeyRing secretRing = getSecretRing(keyId);
		if (secretRing != null) {
			secCollection = PGPSecretKeyRingCollection.removeSecretKeyRing(secCollection, secretRing);
		}
	}

	/**
	 * Re-adds a public ring whose master key was updated.
	 */
	void updatePublicKey(PGPPublicKeyRing ring, PGPPublicKey masterKey) {
		replaceRings(ring, PGPPublicKeyRing.insertPublicKey(ring, masterKey));
	}

	//endregion

	//region key generation and changes

	/**
	 * Generates an RSA key pair: a signing and certifying master key and an encryption sub key,
	 * both of the given size, protected with the password and stored in this key store.
	 *
	 * @param userId         the user Id of the key, e.g. "Name &lt;mail@example.com&gt;"
	 * @param compressions   the compression preferences of the key, most preferred first
	 * @param hashes         the hash preferences of the key, most preferred first
	 * @param cyphers        the symmetric algorithm preferences of the key, most preferred first
	 * @param expirationDays days after which the key expires, 0 for never
	 */
	public KeyPairInformation generateKeyPair(int keySize, String userId, KeyAlgorithm algorithm, String password,
			CompressionAlgorithm[] compressions, HashAlgorithm[] hashes, CypherAlgorithm[] cyphers, long expirationDays)
			throws PGPException {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm.name(), BCFactory.getProvider());
			generator.initialize(keySize, IOUtil.getSecureRandom());
			Date now = new Date();
			PGPKeyPair master = new JcaPGPKeyPair(PGPPublicKey.RSA_GENERAL, generator.generateKeyPair(), now);
			PGPKeyPair sub = new JcaPGPKeyPair(PGPPublicKey.RSA_GENERAL, generator.generateKeyPair(), now);

			int[] compressionTags = new int[compressions.length];
			for (int i = 0; i < compressions.length; i++) {
				compressionTags[i] = parseCompressionAlgorithm(compressions[i]);
			}
			int[] hashTags = new int[hashes.length];
			for (int i = 0; i < hashes.length; i++) {
				hashTags[i] = parseHashAlgorithm(hashes[i]);
			}
			int[] cypherTags = new int[cyphers.length];
			for (int i = 0; i < cyphers.length; i++) {
				cypherTags[i] = parseSymmetricAlgorithm(cyphers[i]);
			}

			PGPSignatureSubpacketGenerator masterPackets = new PGPSignatureSubpacketGenerator();
			masterPackets.setKeyFlags(false, KeyFlags.CERTIFY_OTHER | KeyFlags.SIGN_DATA);
			masterPackets.setPreferredCompressionAlgorithms(false, compressionTags);
			masterPackets.setPreferredHashAlgorithms(false, hashTags);
			masterPackets.setPreferredSymmetricAlgorithms(false, cypherTags);
			masterPackets.setPrimaryUserID(false, true);
			PGPSignatureSubpacketGenerator subPackets = new PGPSignatureSubpacketGenerator();
			subPackets.setKeyFlags(false, KeyFlags.ENCRYPT_COMMS | KeyFlags.ENCRYPT_STORAGE);
			if (expirationDays > 0) {
				masterPackets.setKeyExpirationTime(false, expirationDays * 24 * 60 * 60);
				subPackets.setKeyExpirationTime(false, expirationDays * 24 * 60 * 60);
			}

			PGPKeyRingGenerator ringGenerator = new PGPKeyRingGenerator(PGPSignature.POSITIVE_CERTIFICATION, master,
					userId, sha1Calculator(), masterPackets.generate(), null,
					bcFactory.CreatePGPContentSignerBuilder(PGPPublicKey.RSA_GENERAL, HashAlgorithmTags.SHA256),
					keyEncryptor(password));
			ringGenerator.addSubKey(sub, subPackets.generate(), null);

			PGPSecretKeyRing secretRing = ringGenerator.generateSecretKeyRing();
			PGPPublicKeyRing publicRing = ringGenerator.generatePublicKeyRing();
			pubCollection = PGPPublicKeyRingCollection.addPublicKeyRing(pubCollection, publicRing);
			secCollection = PGPSecretKeyRingCollection.addSecretKeyRing(secCollection, secretRing);
			return new KeyPairInformation(publicRing, secretRing);
		} catch (NoSuchAlgorithmException e) {
			throw new PGPException("Key algorithm not available: " + algorithm, e);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	/**
	 * Re-encrypts the secret key ring holding the given key with a new password.
	 */
	public void changePrivateKeyPassword(long keyId, String oldPassword, String newPassword)
			throws NoPrivateKeyFoundException, WrongPasswordException, PGPException {
		PGPSecretKeyRing ring = findSecretKeyRing(keyId);
		BaseLib.extractPrivateKey(ring.getSecretKey(), oldPassword);
		try {
			PBESecretKeyDecryptor decryptor = new JcePBESecretKeyDecryptorBuilder(
					new JcaPGPDigestCalculatorProviderBuilder().setProvider(BCFactory.getProvider()).build())
					.setProvider(BCFactory.getProvider()).build(oldPassword.toCharArray());
			PGPSecretKeyRing changed = PGPSecretKeyRing.copyWithNewPassword(ring, decryptor, keyEncryptor(newPassword));
			secCollection = PGPSecretKeyRingCollection.removeSecretKeyRing(secCollection, ring);
			secCollection = PGPSecretKeyRingCollection.addSecretKeyRing(secCollection, changed);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	/**
	 * Adds a user Id, self-signed with the master key, to the key with the given Id.
	 */
	public void addUserId(long keyId, String password, String userId) throws PGPException {
		PGPPublicKeyRing ring = findPublicKeyRing(keyId);
		PGPPublicKey master = ring.getPublicKey();
		PGPPrivateKey privateKey = BaseLib.extractPrivateKey(findSecretKeyRing(keyId).getSecretKey(), password);
		PGPSignature certification = certifyUserId(master, privateKey, userId, false);
		updatePublicKey(ring, PGPPublicKey.addCertification(master, userId, certification));
	}

	/**
	 * Makes the given user Id the primary one (adding it if the key lacks it): every user Id's
	 * self-signature is renewed, marked primary only for this one.
	 */
	public void changePrimaryUserId(long keyId, String password, String userId) throws PGPException {
		PGPPublicKeyRing ring = findPublicKeyRing(keyId);
		PGPPublicKey master = ring.getPublicKey();
		PGPPrivateKey privateKey = BaseLib.extractPrivateKey(findSecretKeyRing(keyId).getSecretKey(), password);

		List<String> ids = new ArrayList<String>();
		for (Iterator it = master.getUserIDs(); it.hasNext(); ) {
			ids.add((String) it.next());
		}
		if (!ids.contains(userId)) {
			ids.add(userId);
		}
		PGPPublicKey updated = master;
		for (String id : ids) {
			Iterator sigs = master.getSignaturesForID(id);
			while (sigs != null && sigs.hasNext()) {
				PGPSignature sig = (PGPSignature) sigs.next();
				if (sig.getKeyID() == master.getKeyID()) {
					updated = PGPPublicKey.removeCertification(updated, id, sig);
				}
			}
			updated = PGPPublicKey.addCertification(updated, id, certifyUserId(master, privateKey, id, id.equals(userId)));
		}
		updatePublicKey(ring, updated);
	}

	/**
	 * Removes a user Id and its signatures from the key with the given Id.
	 */
	public void deleteUserId(long keyId, String userId) throws PGPException {
		PGPPublicKeyRing ring = findPublicKeyRing(keyId);
		PGPPublicKey updated = PGPPublicKey.removeCertification(ring.getPublicKey(), userId);
		if (updated != null) {
			updatePublicKey(ring, updated);
		}
	}

	/**
	 * Creates a positive self-certification of a user Id, carrying the key flags, preferences and
	 * expiration time of the master key's newest self-signature.
	 */
	private PGPSignature certifyUserId(PGPPublicKey master, PGPPrivateKey privateKey, String userId, boolean primary)
			throws PGPException {
		PGPSignatureSubpacketVector current = null;
		Date currentTime = null;
		for (Iterator ids = master.getUserIDs(); ids.hasNext(); ) {
			for (Iterator sigs = master.getSignaturesForID((String) ids.next()); sigs.hasNext(); ) {
				PGPSignature sig = (PGPSignature) sigs.next();
				if (sig.getKeyID() == master.getKeyID() && sig.getHashedSubPackets() != null
						&& (currentTime == null || sig.getCreationTime().after(currentTime))) {
					current = sig.getHashedSubPackets();
					currentTime = sig.getCreationTime();
				}
			}
		}
		PGPSignatureSubpacketGenerator packets = new PGPSignatureSubpacketGenerator();
		if (current != null) {
			if (current.getKeyFlags() != 0) {
				packets.setKeyFlags(false, current.getKeyFlags());
			}
			if (current.getPreferredCompressionAlgorithms() != null) {
				packets.setPreferredCompressionAlgorithms(false, current.getPreferredCompressionAlgorithms());
			}
			if (current.getPreferredHashAlgorithms() != null) {
				packets.setPreferredHashAlgorithms(false, current.getPreferredHashAlgorithms());
			}
			if (current.getPreferredSymmetricAlgorithms() != null) {
				packets.setPreferredSymmetricAlgorithms(false, current.getPreferredSymmetricAlgorithms());
			}
			if (current.getKeyExpirationTime() > 0) {
				packets.setKeyExpirationTime(false, current.getKeyExpirationTime());
			}
		}
		if (primary) {
			packets.setPrimaryUserID(false, true);
		}
		try {
			PGPSignatureGenerator generator = new PGPSignatureGenerator(
					bcFactory.CreatePGPContentSignerBuilder(master.getAlgorithm(), HashAlgorithmTags.SHA256));
			generator.init(PGPSignature.POSITIVE_CERTIFICATION, privateKey);
			generator.setHashedSubpackets(packets.generate());
			return generator.generateCertification(userId, master);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	private static PGPDigestCalculator sha1Calculator() throws org.spongycastle.openpgp.PGPException {
		return new JcaPGPDigestCalculatorProviderBuilder().setProvider(BCFactory.getProvider()).build()
				.get(HashAlgorithmTags.SHA1);
	}

	/**
	 * Secret keys are protected with AES-256, an iterated and salted SHA-1 S2K and a SHA-1 checksum.
	 */
	private static PBESecretKeyEncryptor keyEncryptor(String password) throws org.spongycastle.openpgp.PGPException {
		return new JcePBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1Calculator())
				.setProvider(BCFactory.getProvider()).setSecureRandom(IOUtil.getSecureRandom())
				.build(password.toCharArray());
	}

	//endregion
}
