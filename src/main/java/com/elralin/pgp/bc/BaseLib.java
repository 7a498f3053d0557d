package com.elralin.pgp.bc;

import com.elralin.pgp.KeyPairInformation;
import com.elralin.pgp.KeyStore;
import com.elralin.pgp.PGPException;
import com.elralin.pgp.exceptions.WrongPasswordException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRingCollection;
import org.spongycastle.openpgp.PGPSecretKey;
import org.spongycastle.openpgp.PGPSecretKeyRingCollection;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.operator.PBESecretKeyDecryptor;
import org.spongycastle.openpgp.operator.jcajce.JcaKeyFingerprintCalculator;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPDigestCalculatorProviderBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcePBESecretKeyDecryptorBuilder;

/**
 * Key reading and stream helpers shared by the library classes.
 */
public class BaseLib {

	/**
	 * Opens the file at the given path if it exists, otherwise the value itself
	 * (e.g. an ASCII armored block) as UTF-8 bytes.
	 *
	 * @param fileOrAsciiString a file path or the data itself
	 * @param label             what the value is (e.g. "message"), for the caller's reference
	 */
	public static InputStream readFileOrAsciiString(String fileOrAsciiString, String label) throws IOException {
		File file = new File(fileOrAsciiString);
		if (file.isFile()) {
			return new BufferedInputStream(new FileInputStream(file));
		}
		return new ByteArrayInputStream(fileOrAsciiString.getBytes("UTF-8"));
	}

	/**
	 * Parses a (binary or ASCII armored) collection of secret key rings.
	 */
	public static PGPSecretKeyRingCollection createPGPSecretKeyRingCollection(InputStream in) throws IOException, PGPException {
		try {
			return new PGPSecretKeyRingCollection(PGPUtil.getDecoderStream(in), new JcaKeyFingerprintCalculator());
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	/**
	 * Parses a (binary or ASCII armored) collection of public key rings.
	 */
	public static PGPPublicKeyRingCollection createPGPPublicKeyRingCollection(InputStream in) throws IOException, PGPException {
		try {
			return new PGPPublicKeyRingCollection(PGPUtil.getDecoderStream(in), new JcaKeyFingerprintCalculator());
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	/**
	 * Unlocks a secret key.
	 *
	 * @throws WrongPasswordException if the password does not unlock the key
	 */
	public static PGPPrivateKey extractPrivateKey(PGPSecretKey secretKey, String password) throws WrongPasswordException, PGPException {
		PBESecretKeyDecryptor decryptor;
		try {
			decryptor = new JcePBESecretKeyDecryptorBuilder(
					new JcaPGPDigestCalculatorProviderBuilder().setProvider(BCFactory.getProvider()).build())
					.setProvider(BCFactory.getProvider()).build(password.toCharArray());
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
		try {
			return secretKey.extractPrivateKey(decryptor);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw new WrongPasswordException("Wrong password for the private key with Id: "
					+ KeyPairInformation.keyId2Hex(secretKey.getKeyID()));
		}
	}

	/**
	 * Unlocks the secret key with the given Id from the collection.
	 *
	 * @return the private key, or null if the collection has no such key
	 * @throws WrongPasswordException if the password does not unlock the key
	 */
	public PGPPrivateKey getPrivateKey(PGPSecretKeyRingCollection collection, long keyId, char[] password)
			throws WrongPasswordException, PGPException {
		PGPSecretKey secretKey;
		try {
			secretKey = collection.getSecretKey(keyId);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
		if (secretKey == null) {
			return null;
		}
		return extractPrivateKey(secretKey, new String(password));
	}

	/**
	 * @return the public key with the given Id from the key store, or null if it holds none
	 */
	public PGPPublicKey readPublicVerificationKey(KeyStore keyStore, long keyId) throws IOException, PGPException {
		if (!keyStore.containsPublicKey(keyId)) {
			return null;
		}
		return keyStore.findPublicKeyRing(keyId).getPublicKey(keyId);
	}

	/**
	 * @return the public key with the given Id from the key ring stream, or null if it holds none
	 */
	public PGPPublicKey readPublicVerificationKey(InputStream publicKeys, long keyId) throws IOException, PGPException {
		try {
			return createPGPPublicKeyRingCollection(publicKeys).getPublicKey(keyId);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	/**
	 * Copies the whole input to the output (neither is closed).
	 */
	public void pipeAll(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[1 << 16];
		int len;
		while ((len = in.read(buf)) > -1) {
			out.write(buf, 0, len);
		}
	}
}
