package com.elralin.pgp.inspect;

import com.elralin.pgp.KeyStore;
import com.elralin.pgp.PGPException;
import com.elralin.pgp.bc.BCFactory;
import com.elralin.pgp.bc.BaseLib;
import com.elralin.pgp.bc.IOUtil;
import com.elralin.pgp.bc.PGPObjectFactory2;
import com.elralin.pgp.exceptions.NonPGPDataException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.spongycastle.bcpg.ArmoredInputStream;
import org.spongycastle.openpgp.PGPCompressedData;
import org.spongycastle.openpgp.PGPEncryptedDataList;
import org.spongycastle.openpgp.PGPLiteralData;
import org.spongycastle.openpgp.PGPObjectFactory;
import org.spongycastle.openpgp.PGPOnePassSignatureList;
import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData;
import org.spongycastle.openpgp.PGPSignatureList;
import org.spongycastle.openpgp.PGPUtil;

/**
 * Reads which keys an OpenPGP message was signed with or encrypted for, without verifying or extracting it.
 */
public class PGPInspectLib extends BaseLib {

	private final BCFactory bcFactory = new BCFactory(false);

	/**
	 * @param fileOrAsciiString a file path or the data itself: a signed message or a detached signature
	 * @return the Ids of the signing keys; none for an encrypted message, whose signatures are inside the encryption
	 */
	public long[] listSigningKeyIds(String fileOrAsciiString) throws IOException, PGPException {
		InputStream in = BaseLib.readFileOrAsciiString(fileOrAsciiString, "message");
		try {
			return listSigningKeyIds(in, null, null);
		} finally {
			IOUtil.closeStream(in);
		}
	}

	/**
	 * @param keyStore holds the private key to decrypt an encrypted message with (may be null)
	 * @param password the private key's password
	 * @return the Ids of the keys that signed the message; none if it is unsigned or cannot be decrypted
	 */
	public long[] listSigningKeyIds(InputStream in, KeyStore keyStore, String password) throws IOException, PGPException {
		InputStream decoded = PGPUtil.getDecoderStream(in);
		if (decoded instanceof ArmoredInputStream) {
			ArmoredInputStream armored = (ArmoredInputStream) decoded;
			// skip the text of a clear signed message, the signature follows it
			while (armored.isClearText() && armored.read() >= 0) {
			}
		}
		List<Long> ids = new ArrayList<Long>();
		collectSigningKeyIds(new PGPObjectFactory2(decoded), keyStore, password, ids, true);
		return toArray(ids);
	}

	/**
	 * @param fileOrAsciiString a file path or the data itself
	 * @return the Ids of the public keys the message is encrypted for (0 for a hidden recipient); none if it is not encrypted
	 */
	public long[] listEncryptionKeyIds(String fileOrAsciiString) throws IOException, PGPException {
		InputStream in = BaseLib.readFileOrAsciiString(fileOrAsciiString, "message");
		try {
			Object o = firstObject(new PGPObjectFactory2(PGPUtil.getDecoderStream(in)));
			List<Long> ids = new ArrayList<Long>();
			if (o instanceof PGPEncryptedDataList) {
				PGPEncryptedDataList list = (PGPEncryptedDataList) o;
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i) instanceof PGPPublicKeyEncryptedData) {
						ids.add(((PGPPublicKeyEncryptedData) list.get(i)).getKeyID());
					}
				}
			}
			return toArray(ids);
		} finally {
			IOUtil.closeStream(in);
		}
	}

	private void collectSigningKeyIds(PGPObjectFactory factory, KeyStore keyStore, String password, List<Long> ids,
			boolean outer) throws IOException, PGPException {
		Object o = outer ? firstObject(factory) : factory.nextObject();
		try {
			while (o != null) {
				if (o instanceof PGPOnePassSignatureList) {
					PGPOnePassSignatureList list = (PGPOnePassSignatureList) o;
					for (int i = 0; i < list.size(); i++) {
						ids.add(list.get(i).getKeyID());
					}
					return;
				} else if (o instanceof PGPSignatureList) {
					PGPSignatureList list = (PGPSignatureList) o;
					for (int i = 0; i < list.size(); i++) {
						ids.add(list.get(i).getKeyID());
					}
					return;
				} else if (o instanceof PGPCompressedData) {
					collectSigningKeyIds(new PGPObjectFactory2(((PGPCompressedData) o).getDataStream()), keyStore, password, ids, false);
					return;
				} else if (o instanceof PGPEncryptedDataList) {
					if (keyStore == null) {
						return;
					}
					PGPEncryptedDataList list = (PGPEncryptedDataList) o;
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i) instanceof PGPPublicKeyEncryptedData) {
							PGPPublicKeyEncryptedData data = (PGPPublicKeyEncryptedData) list.get(i);
							PGPPrivateKey key = getPrivateKey(keyStore.secCollection, data.getKeyID(), password.toCharArray());
							if (key != null) {
								InputStream clear = data.getDataStream(bcFactory.CreatePublicKeyDataDecryptorFactory(key));
								collectSigningKeyIds(new PGPObjectFactory2(clear), keyStore, password, ids, false);
								return;
							}
						}
					}
					return;
				} else if (o instanceof PGPLiteralData) {
					return;
				}
				o = factory.nextObject();
			}
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	private static Object firstObject(PGPObjectFactory factory) throws NonPGPDataException {
		try {
			return factory.nextObject();
		} catch (IOException e) {
			throw new NonPGPDataException("The supplied data is not a valid OpenPGP message", e);
		}
	}

	private static long[] toArray(List<Long> ids) {
		long[] result = new long[ids.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ids.get(i);
		}
		return result;
	}
}
