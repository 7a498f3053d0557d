package com.elralin.pgp;

import com.elralin.pgp.bc.BCFactory;
import com.elralin.pgp.bc.BaseLib;
import com.elralin.pgp.bc.DummyStream;
import com.elralin.pgp.bc.IOUtil;
import com.elralin.pgp.bc.PGPObjectFactory2;
import com.elralin.pgp.exceptions.DetachedSignatureException;
import com.elralin.pgp.exceptions.FileIsEncryptedException;
import com.elralin.pgp.exceptions.FileIsPBEEncryptedException;
import com.elralin.pgp.exceptions.IntegrityCheckException;
import com.elralin.pgp.exceptions.KeyIsExpiredException;
import com.elralin.pgp.exceptions.KeyIsRevokedException;
import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.elralin.pgp.exceptions.NoPublicKeyFoundException;
import com.elralin.pgp.exceptions.NonPGPDataException;
import com.elralin.pgp.exceptions.WrongPasswordException;
import com.elralin.pgp.exceptions.WrongPrivateKeyException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.spongycastle.bcpg.ArmoredInputStream;
import org.spongycastle.bcpg.ArmoredOutputStream;
import org.spongycastle.bcpg.BCPGOutputStream;
import org.spongycastle.bcpg.CompressionAlgorithmTags;
import org.spongycastle.bcpg.HashAlgorithmTags;
import org.spongycastle.bcpg.PacketTags;
import org.spongycastle.openpgp.PGPCompressedData;
import org.spongycastle.openpgp.PGPCompressedDataGenerator;
import org.spongycastle.openpgp.PGPEncryptedData;
import org.spongycastle.openpgp.PGPEncryptedDataGenerator;
import org.spongycastle.openpgp.PGPEncryptedDataList;
import org.spongycastle.openpgp.PGPLiteralData;
import org.spongycastle.openpgp.PGPLiteralDataGenerator;
import org.spongycastle.openpgp.PGPMarker;
import org.spongycastle.openpgp.PGPObjectFactory;
import org.spongycastle.openpgp.PGPOnePassSignature;
import org.spongycastle.openpgp.PGPOnePassSignatureList;
import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPPublicKeyRingCollection;
import org.spongycastle.openpgp.PGPSecretKey;
import org.spongycastle.openpgp.PGPSecretKeyRing;
import org.spongycastle.openpgp.PGPSecretKeyRingCollection;
import org.spongycastle.openpgp.PGPSignature;
import org.spongycastle.openpgp.PGPSignatureGenerator;
import org.spongycastle.openpgp.PGPSignatureList;
import org.spongycastle.openpgp.PGPSignatureSubpacketGenerator;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.PGPV3SignatureGenerator;

public class PGPLib extends BaseLib
{

	private BCFactory bcFactory = new BCFactory(false);
	//internal wrapper for BC functions

	//this is to identify a OpenPGP Signature valid verification
	private class SignatureCheck
	{

		public SignatureCheck()
		{
			result = SignatureCheckResult.NoSignatureFound;
		}

		public SignatureCheckResult result;
	}

	private HashAlgorithm hash = HashAlgorithm.SHA1;
	private CypherAlgorithm cypher = CypherAlgorithm.CAST5;
	private CompressionAlgorithm compression = CompressionAlgorithm.ZIP;

	private boolean useExpiredKeys = false;
	private boolean useRevokedKeys = false;

	private Logger log = Logger.getLogger(PGPLib.class.getName());

	private String asciiVersionHeader = null;

	private ContentDataType contentType = ContentDataType.BINARY;

	private boolean pgp2Compatible;

	public PGPLib()
	{
		Level l = Level.FINE;
		pgp2Compatible = false;
		asciiVersionHeader = "ElraLin OpenPGP Library for Android";
	}

	public void setHash(HashAlgorithm value)
	{
		hash = value;
		Debug("Preferred hash set to {0}", value.toString());
	}

	public void setAsciiVersionHeader(String value)
	{
		asciiVersionHeader = value;
	}

	private void setAsciiVersionHeader(OutputStream outputStream)
	{
		if (outputStream instanceof ArmoredOutputStream)
		{
			ArmoredOutputStream aos = (ArmoredOutputStream) outputStream;
			aos.setHeader("Version", asciiVersionHeader);
		}
	}

	/**
	 * Verifies a detached signature; message and signature are file paths or ASCII armored strings.
	 */
	public SignatureCheckResult detachedVerify(String inputAsciiStringOrPath,
			String digitalSignatureAsciiStringOrPath,
			KeyStore keyStore)
			throws PGPException,
			IOException
	{
		InputStream input = null;
		InputStream signature = null;
		try
		{
			input = BaseLib.readFileOrAsciiString(inputAsciiStringOrPath, "message");
			signature = BaseLib.readFileOrAsciiString(digitalSignatureAsciiStringOrPath, "detachedSignature");
			return detachedVerify(input, signature, keyStore);
		}
		finally
		{
			IOUtil.closeStream(input);
			IOUtil.closeStream(signature);
		}
	}

	/**
	 * Verify the detached signature.
	 */
	public SignatureCheckResult detachedVerify(InputStream input,
			InputStream signature,
			KeyStore keyStore)
			throws PGPException,
			IOException
	{
		int len;
		byte[] buf = new byte[1024 * 1024];
		InputStream digis = PGPUtil.getDecoderStream(signature);
		PGPObjectFactory pgpFact;

		pgpFact = new PGPObjectFactory2(digis);
		Object pgpObj;
		try
		{
			// famous error: non PGP data
			pgpObj = pgpFact.nextObject();
		}
		catch (IOException b64dataNotPresent)
		{
			throw new NonPGPDataException("The supplied data is not a valid OpenPGP message", b64dataNotPresent);
		}

		if (pgpObj instanceof PGPSignatureList)
		{
			Debug("Detached signature found");

			PGPSignatureList p3 = (PGPSignatureList) pgpObj;
			PGPSignature sig = null;
			//if we have several signatures in the signature list -
			//we use the first one with the corresponding public key in the keyStore
			PGPPublicKey key = null;
			int idx = 0;
			for (; idx < p3.size(); ++idx)
			{
				sig = p3.get(idx);
				Debug("Detached signature for key ID {0}", KeyPairInformation.keyId2Hex(sig.getKeyID()));
				key = readPublicVerificationKey(keyStore, sig.getKeyID());
				if (key != null)
				{
					break;
				}
			}
			if (key == null)
			{
				Debug("No matching public key found");
				return SignatureCheckResult.PublicKeyNotMatching;
			}
			else
			{
				try
				{
					sig.init(bcFactory.CreatePGPContentVerifierBuilderProvider(), key); //based on this key ID
					while ((len = input.read(buf, 0, buf.length)) > 0)
					{
						sig.update(buf, 0, len);
					}
					if (sig.verify())
					{
						Debug("Signature verified");
						return SignatureCheckResult.SignatureVerified;
					}
					else
					{
						Debug("Signature verified failed. Probably it was tampered.");
						return SignatureCheckResult.SignatureBroken;
					}
				}
				catch (org.spongycastle.openpgp.PGPException e)
				{
					throw IOUtil.newPGPException(e);
				}
			}
		}
		else
		{
			throw new PGPException("Unknown message format: " + pgpObj.getClass().getName());
		}
	}

	public void detachedSignStream(InputStream input, InputStream key, String password,
			OutputStream detachedSignature, boolean asciiArmor)
			throws PGPException,
			IOException
	{
		if (asciiArmor)
		{
			OutputStream asciiOutput = new ArmoredOutputStream(detachedSignature);
			setAsciiVersionHeader(asciiOutput);
			detachedSignature = asciiOutput;
		}
		try
		{
			PGPSecretKey secretKey = readSecretKey(key);
			PGPPrivateKey pgpPrivKey = BaseLib.extractPrivateKey(secretKey, password);

			int iHashAlgorithm = KeyStore.parseHashAlgorithm(hash);

			/*
			 When using the RSA public key algorithm with PGP 2.6.x, version
			 3 keys, and a message digest other than MD5, PGP 2.6.x cannot verify
			 the signature.  For this reason, if a message contains a version 3
			 RSA key and is signed with a message digest other than MD5, you
			 should expect that the signature will appear correct in some
			 versions of PGP, and incorrect in others.
			 */
			if (pgp2Compatible)
			{
				iHashAlgorithm = HashAlgorithmTags.MD5;
			}

			PGPV3SignatureGenerator sGen;
			Debug("Signing with private key {0}", KeyPairInformation.keyId2Hex(pgpPrivKey.getKeyID()));
			sGen = new PGPV3SignatureGenerator(bcFactory.CreatePGPContentSignerBuilder(secretKey.getPublicKey().getAlgorithm(), iHashAlgorithm));

			sGen.init(PGPSignature.BINARY_DOCUMENT, pgpPrivKey);
			BCPGOutputStream bOut = new BCPGOutputStream(detachedSignature);
			int data;
			byte[] dataBuf = new byte[1024 * 1024];
			while ((data = input.read(dataBuf, 0, dataBuf.length)) > 0)
			{
				sGen.update(dataBuf, 0, data);
			}
			IOUtil.closeStream(input);
			PGPSignature sig;
			sig = sGen.generate();
			sig.encode(bOut);
			IOUtil.closeStream(bOut);
			detachedSignature.flush();
			if (asciiArmor)
			{
				IOUtil.closeStream(detachedSignature);
			}
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			throw IOUtil.newPGPException(e);
		}
	}

	public void detachedSignStream(InputStream input, KeyStore keyStore, long signingKeyID, String password,
			OutputStream detachedSignature, boolean asciiArmor)
			throws PGPException,
			IOException
	{
		detachedSignStream(input, createPrivateRingStream(keyStore, signingKeyID), password, detachedSignature, asciiArmor);
	}

	public void signAndEncryptStream(InputStream input, String inputName,
			InputStream signKey, String signKeyPass,
			InputStream[] encKeys,
			OutputStream output, boolean asciiArmor, boolean integrityPackets)
			throws IOException, PGPException, WrongPasswordException, NoPublicKeyFoundException, NoPrivateKeyFoundException
	{

		if (pgp2Compatible)
		{
			internalSignAndEncryptStreamPgp2x(input, inputName,
					signKey, signKeyPass,
					encKeys, output, new Date(), asciiArmor);
			return;
		}


		OutputStream finalOutput;
		try
		{
			if (asciiArmor)
			{
				finalOutput = new ArmoredOutputStream(output);
				setAsciiVersionHeader(finalOutput);
			}
			else
			{
				finalOutput = output;
			}

			int cypher = KeyStore.parseSymmetricAlgorithm(this.cypher);

			PGPPublicKey binEnKeys;
			//set ciphers for the stream
			PGPEncryptedDataGenerator cPk;
			cPk = new PGPEncryptedDataGenerator(bcFactory.CreatePGPDataEncryptorBuilder(cypher, integrityPackets, getSecureRandom()));

			//get encryption keys one by one
			for (int i = 0; i < encKeys.length; ++i)
			{
				binEnKeys = readPublicKey(encKeys[i]);
				Debug("Encrypting with public key {0}", KeyPairInformation.keyId2Hex(binEnKeys.getKeyID()));
				cPk.addMethod(bcFactory.CreatePublicKeyKeyEncryptionMethodGenerator(binEnKeys)); //add keys to the encryption method
			}

			OutputStream cOut = cPk.open(finalOutput, new byte[1 << 16]);

			//signing stuff
			PGPSecretKey pgpSec = readSecretKey(signKey);
			PGPPrivateKey pgpPrivKey = BaseLib.extractPrivateKey(pgpSec, signKeyPass);
			PGPSignatureGenerator sGen;

			int hash = preferredHash(pgpSec.getPublicKey());

			Debug("Signing with hash {0}", KeyStore.hashToString(hash));
			sGen = new PGPSignatureGenerator(bcFactory.CreatePGPContentSignerBuilder(pgpSec.getPublicKey().getAlgorithm(), hash));
			sGen.init(PGPSignature.BINARY_DOCUMENT, pgpPrivKey);
			Iterator it = pgpSec.getPublicKey().getUserIDs();

			// each user ID replaces the hashed subpackets, so the last one is used
			while (it.hasNext())
			{
				String userStr = (String) it.next();
				PGPSignatureSubpacketGenerator sTemp = new PGPSignatureSubpacketGenerator();
				sTemp.setSignerUserID(false, userStr);
				sGen.setHashedSubpackets(sTemp.generate());
			}

			//finished with signing stuff

			//set compression
			int compression = KeyStore.parseCompressionAlgorithm(this.compression);
			PGPCompressedDataGenerator comData = new PGPCompressedDataGenerator(compression);
			OutputStream pcOut, pOut;
			PGPLiteralDataGenerator lData = new PGPLiteralDataGenerator();
			if (compression == CompressionAlgorithmTags.UNCOMPRESSED)
			{
				Debug("No Compression.");
				sGen.generateOnePassVersion(false).encode(cOut);
				pOut = lData.open(cOut, PGPLiteralData.BINARY, inputName, new Date(), new byte[1 << 20]);
				pcOut = null;
			}
			else
			{
				Debug("Compression is {0}", KeyStore.compressionToString(compression));
				pcOut = comData.open(cOut, new byte[1 << 16]);
				sGen.generateOnePassVersion(false).encode(pcOut);
				pOut = lData.open(pcOut, PGPLiteralData.BINARY, inputName, new Date(), new byte[1 << 20]);
			}

			//write the stream and update the signature
			Debug("Signing stream content with internal file name label: {0}", inputName);
			byte[] buf = new byte[1 << 16];
			int len;
			while ((len = input.read(buf, 0, buf.length)) != -1)
			{
				pOut.write(buf, 0, len);
				sGen.update(buf, 0, len);
			}

			IOUtil.closeStream(pOut);
			lData.close();

			if (pcOut == null)
			{
				sGen.generate().encode(cOut);
			}
			else
			{
				sGen.generate().encode(pcOut);
			}
			IOUtil.closeStream(pcOut);
			comData.close();
			IOUtil.closeStream(cOut);
			cPk.close();
			IOUtil.closeStream(input);
			if (asciiArmor)
			{
				finalOutput.close();
			}
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			throw IOUtil.newPGPException(e);
		}
	}

	public void signAndEncryptFile(String inputFile,
			KeyStore keyStore,
			long signingKeyID, String passphrase, long[] publicKeyIDs,
			String destinationFile,
			boolean asciiArmored,
			boolean integrityProtected)
			throws IOException,
			PGPException
	{

		InputStream input = null, signingKey = null;
		OutputStream output = null;
		InputStream[] publicRings = new InputStream[publicKeyIDs.length];
		boolean failed = false;

		try
		{
			Debug("Signing and encrypting file {0}", inputFile);
			Debug("Output file is {0}", new File(destinationFile).getAbsolutePath());

			for (int keyCount = 0; keyCount < publicRings.length; ++keyCount)
			{
				publicRings[keyCount] = createPublicRingStream(keyStore, publicKeyIDs[keyCount]);
			}
			signingKey = createPrivateRingStream(keyStore, signingKeyID);
			File f = new File(inputFile);
			input = new BufferedInputStream(new FileInputStream(inputFile), 1024 * 1024);
			output = new BufferedOutputStream(new FileOutputStream(destinationFile), 1024 * 1024);

			String fName = f.getName();

			signAndEncryptStream(input, fName, signingKey, passphrase, publicRings, output, asciiArmored, integrityProtected);
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			failed = true;
			throw IOUtil.newPGPException(e);
		}
		catch (IOException e)
		{
			failed = true;
			throw e;
		}
		finally
		{
			IOUtil.closeStream(input);
			IOUtil.closeStream(output);
			IOUtil.closeStream(signingKey);
			for (int i = 0; i < publicRings.length; ++i)
			{
				IOUtil.closeStream(publicRings[i]);
			}
			if (failed)
			{
				File f = new File(destinationFile);
				if (f.exists())
				{
					f.delete();
				}
			}
		}
	}

	public String decryptStream(InputStream input,
			KeyStore keyStore,
			String password,
			OutputStream outputStream)
			throws PGPException, IOException
	{


		InputStream digis = PGPUtil.getDecoderStream(input);
		PGPObjectFactory pgpFact;

		pgpFact = new PGPObjectFactory(digis);
		Object dataObject;
		try
		{
			dataObject = pgpFact.nextObject();
		}
		catch (IOException b64dataNotPresent)
		{
			throw new NonPGPDataException("The supplied data is not a valid OpenPGP message", b64dataNotPresent);
		}
		if (dataObject instanceof PGPMarker)
		{
			dataObject = pgpFact.nextObject();
		}

		SignatureCheck checker = new SignatureCheck();
		String filename = null;
		if (dataObject instanceof PGPEncryptedDataList)
		{
			filename = parseEncryptedData((PGPEncryptedDataList) dataObject,
					false, //verifying signatures?
					checker,
					keyStore, null, password, null, outputStream); //only decrypt case here
		}
		else if (dataObject instanceof PGPCompressedData)
		{
			filename = parseCompressedData((PGPCompressedData) dataObject, false, checker, null, null, outputStream);
		}
		else if (dataObject instanceof PGPLiteralData)
		{
			filename = parseLiteralData((PGPLiteralData) dataObject, null, outputStream);
		}
		else if (dataObject instanceof PGPOnePassSignatureList) //signed ?
		{
			Debug("Found signature");
			filename = parseSignedData((PGPOnePassSignatureList) dataObject,
					pgpFact,
					null,
					null,
					outputStream, checker);

		}
		else if (dataObject instanceof PGPSignatureList)
		{
			Debug("Found signature version 3");
			filename = parseSignedDataVersion3((PGPSignatureList) dataObject,
					pgpFact,
					null,
					null, outputStream, checker);
		}
		else
		{
			throw new NonPGPDataException("Unknown message format: " + dataObject);
		}

		return filename;
	}

	public String decryptString(String message,
			KeyStore keyStore,
			String passphrase) throws IOException, PGPException
	{
		return decryptString(message, keyStore, passphrase, "UTF-8");
	}

	public String decryptString(String message,
			KeyStore keyStore,
			String passphrase,
			String encoding) throws IOException, PGPException
	{
		ByteArrayInputStream bin = null;
		DirectByteArrayOutputStream dbaos = null;
		try
		{
			bin = new ByteArrayInputStream(message.getBytes("ASCII"));
			dbaos = new DirectByteArrayOutputStream(1024 * 1024);
			decryptStream(bin, keyStore, passphrase, dbaos);
			return new String(dbaos.getArray(), 0, dbaos.size(), encoding);
		}
		finally
		{
			IOUtil.closeStream(bin);
			IOUtil.closeStream(dbaos);
		}
	}

	public String encryptString(String plainText, KeyStore keyStore, long publicKeyID) throws PGPException, IOException
	{
		return encryptString(plainText, keyStore, publicKeyID, "UTF-8");
	}

	public String encryptString(String plainText, KeyStore keyStore, long publicKeyID, String encoding) throws PGPException, IOException
	{
		InputStream pubKeyStream = null;
		try
		{
			pubKeyStream = createPublicRingStream(keyStore, publicKeyID);
			return encryptString(plainText, pubKeyStream, encoding);
		}
		finally
		{
			IOUtil.closeStream(pubKeyStream);
		}
	}

	public String encryptString(String plainText, InputStream publicKeyStream, String encoding) throws PGPException, IOException
	{
		ByteArrayInputStream bin = null;
		try
		{
			DirectByteArrayOutputStream baos = new DirectByteArrayOutputStream(1024 * 1024);
			bin = new ByteArrayInputStream(plainText.getBytes(encoding));
			encryptStream(bin, "message.txt", publicKeyStream, baos, true, true);
			return new String(baos.getArray(), 0, baos.size(), "UTF-8");
		}
		finally
		{
			IOUtil.closeStream(bin);
		}
	}

	public void encryptStream(InputStream inputStream, String inputFileExternalName,
			InputStream publicKey,
			OutputStream outputStream, boolean asciiArmored,
			boolean integrityProtected)
			throws PGPException, IOException
	{
		PGPPublicKey pubKey;
		try
		{
			pubKey = readPublicKey(publicKey);
			inernalEncryptStream(inputStream, inputFileExternalName, new PGPPublicKey[]
					{
						pubKey
					}, outputStream, new Date(), asciiArmored, integrityProtected, false);
		}
		finally
		{
			IOUtil.closeStream(inputStream);
		}
	}

	public void encryptFile(String inputFile,
			KeyStore keyStore,
			long[] publicKeys, String outputFile,
			boolean asciiArmored, boolean integrityProtected)
			throws PGPException, IOException
	{

		Debug("Encrypting file {0}", inputFile);
		Debug("Encrypting to {0}", new File(outputFile).getAbsolutePath());

		FileInputStream fis = null;
		InputStream pubKeyStream = null;
		FileOutputStream fos = null;

		List<PGPPublicKey> keys = new LinkedList<PGPPublicKey>();
		//load keys
		for (int i = 0; i < publicKeys.length; ++i)
		{
			try
			{
				pubKeyStream = createPublicRingStream(keyStore, publicKeys[i]);
				PGPPublicKey key = readPublicKey(pubKeyStream);
				keys.add(key);
			}
			finally
			{
				IOUtil.closeStream(pubKeyStream);
			}
		}

		PGPPublicKey[] allKeys = keys.toArray(new PGPPublicKey[keys.size()]);

		boolean failed = false;
		try
		{
			File f = new File(inputFile);

			fis = new FileInputStream(f);
			fos = new FileOutputStream(outputFile);
			inernalEncryptStream(fis, f.getName(), allKeys, fos, new Date(f.lastModified()), asciiArmored, integrityProtected, false);
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			failed = true;
			throw IOUtil.newPGPException(e);
		}
		catch (IOException e)
		{
			failed = true;
			throw e;
		}
		finally
		{
			IOUtil.closeStream(fis);
			IOUtil.closeStream(fos);

			if (failed)
			{
				File f = new File(outputFile);
				if (f.exists())
				{
					f.delete();
				}
			}
		}
	}

	public SignatureCheckResult verifyWithoutExtracting(String messageAsciiStringOrPath, KeyStore keyStore)
			throws IOException, PGPException, FileIsEncryptedException
	{
		DummyStream dummyOutput = new DummyStream();
		InputStream input = null;
		try
		{
			input = BaseLib.readFileOrAsciiString(messageAsciiStringOrPath, "message");
			return verifyAndExtract(input, keyStore, dummyOutput);
		}
		finally
		{
			IOUtil.closeStream(input);
			IOUtil.closeStream(dummyOutput);
		}
	}

	public SignatureCheckResult verifyAndExtract(InputStream input, KeyStore keyStore, OutputStream outputStream)
			throws PGPException, FileIsEncryptedException, IOException
	{
		InputStream digis = PGPUtil.getDecoderStream(input);
		if (digis instanceof ArmoredInputStream)
		{
			ArmoredInputStream aIn = (ArmoredInputStream) digis;
			if (aIn.isClearText())
			{
				return new ClearSignedHelper().verify2(aIn, keyStore, null, outputStream);
			}
		}

		PGPObjectFactory pgpFact = new PGPObjectFactory(digis);
		Object dataObject;
		try
		{
			dataObject = pgpFact.nextObject();
		}
		catch (IOException b64dataNotPresent)
		{
			throw new NonPGPDataException("The supplied data is not a valid OpenPGP message", b64dataNotPresent);
		}
		if (dataObject instanceof PGPMarker)
		{
			dataObject = pgpFact.nextObject();
		}

		SignatureCheck checker = new SignatureCheck();
		if (dataObject instanceof PGPEncryptedDataList)
		{
			throw new FileIsEncryptedException("This file is encrypted. Use <decryptAndVerify> or <decrypt> to open it.");
		}

		if (dataObject instanceof PGPCompressedData)
		{
			parseCompressedData((PGPCompressedData) dataObject, true, checker, keyStore, null, outputStream);
		}
		else if (dataObject instanceof PGPOnePassSignatureList)
		{
			parseSignedData((PGPOnePassSignatureList) dataObject, pgpFact, keyStore, null, outputStream, checker);
		}
		else if (dataObject instanceof PGPSignatureList)
		{
			parseSignedDataVersion3((PGPSignatureList) dataObject, pgpFact, keyStore, null, outputStream, checker);
		}
		else if (dataObject instanceof PGPLiteralData)
		{
			parseLiteralData((PGPLiteralData) dataObject, null, outputStream);
		}
		else
		{
			throw new NonPGPDataException("Unknown message format: " + dataObject.getClass());
		}
		return checker.result;
	}

	public SignatureCheckResult decryptAndVerify(String inputFile, KeyStore keyStore, String password, String outputFile)
			throws PGPException, IOException
	{
		Debug("Decrypting and verifying file {0}", new File(inputFile).getAbsolutePath());
		Debug("Extracting to {0}", new File(outputFile).getAbsolutePath());

		FileInputStream fis = null;
		FileOutputStream fos = null;
		boolean failed = false;
		try
		{
			fis = new FileInputStream(inputFile);
			fos = new FileOutputStream(outputFile);
			return decryptAndVerify(fis, keyStore, password, fos);
		}
		catch (PGPException e)
		{
			failed = true;
			throw e;
		}
		catch (IOException e)
		{
			failed = true;
			throw e;
		}
		finally
		{
			IOUtil.closeStream(fis);
			IOUtil.closeStream(fos);

			if (failed)
			{
				File f = new File(outputFile);
				if (f.exists())
				{
					f.delete();
				}
			}
		}
	}

	public SignatureCheckResult decryptAndVerify(InputStream input, KeyStore keyStore, String password, OutputStream outputStream)
			throws PGPException, IOException
	{
		InputStream digis = null;
		try
		{
			digis = PGPUtil.getDecoderStream(input);
			if (digis instanceof ArmoredInputStream)
			{
				ArmoredInputStream aIn = (ArmoredInputStream) digis;
				if (aIn.isClearText())
				{
					Debug("Clear text signed data found");
					return new ClearSignedHelper().verify2(aIn, keyStore, null, outputStream);
				}
			}

			PGPObjectFactory pgpFact = new PGPObjectFactory(digis);
			Object dataObject;
			try
			{
				dataObject = pgpFact.nextObject();
			}
			catch (IOException b64dataNotPresent)
			{
				throw new NonPGPDataException("The supplied data is not a valid OpenPGP message", b64dataNotPresent);
			}
			if (dataObject instanceof PGPMarker)
			{
				Debug("Skipping PGP marker.");
				dataObject = pgpFact.nextObject();
			}

			SignatureCheck checker = new SignatureCheck();
			if (dataObject instanceof PGPEncryptedDataList)
			{
				parseEncryptedData((PGPEncryptedDataList) dataObject, true, checker, keyStore, null, password, null, outputStream);
			}
			else if (dataObject instanceof PGPCompressedData)
			{
				parseCompressedData((PGPCompressedData) dataObject, true, checker, keyStore, null, outputStream);
			}
			else if (dataObject instanceof PGPOnePassSignatureList)
			{
				parseSignedData((PGPOnePassSignatureList) dataObject, pgpFact, keyStore, null, outputStream, checker);
			}
			else if (dataObject instanceof PGPSignatureList)
			{
				parseSignedDataVersion3((PGPSignatureList) dataObject, pgpFact, keyStore, null, outputStream, checker);
			}
			else if (dataObject instanceof PGPLiteralData)
			{
				parseLiteralData((PGPLiteralData) dataObject, null, outputStream);
			}
			else
			{
				throw new NonPGPDataException("Unknown message format: " + dataObject);
			}
			return checker.result;
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			throw IOUtil.newPGPException(e);
		}
		finally
		{
			IOUtil.closeStream(digis);
		}
	}

	/*
	 * Internal method encrypts a stream. The stream is assigned an artificially
	 * file name "external file name that this stream will have to any
	 * application that reads it on the other end. In fact its sort of converting
	 * the stream to a "pseudo file", with its internal name carried on in the
	 * header packet of the stream.
	 */
	private void inernalEncryptStream(InputStream input, String externalFileName,
			PGPPublicKey[] encKeys,
			OutputStream destinationStream, java.util.Date now, boolean asciiArmor,
			boolean integrityProtected, boolean sendPGPMarker) throws PGPException, IOException
	{

		OutputStream finalOutput;
		if (asciiArmor)
		{
			finalOutput = new ArmoredOutputStream(destinationStream);
			setAsciiVersionHeader(finalOutput);
		}
		else
		{
			finalOutput = destinationStream; //not armored
		}

		int compressionAlg = KeyStore.parseCompressionAlgorithm(compression);
		int cypher = KeyStore.parseSymmetricAlgorithm(this.cypher);

		if (encKeys.length == 1)
		{
			compressionAlg = preferredCompression(encKeys[0]);
			cypher = preferredCypher(encKeys[0]);
			Debug("Encrypting with cypher {0}", KeyStore.cypherToString(cypher));
			Debug("Compression is {0}", KeyStore.compressionToString(compressionAlg));

		}

		if (sendPGPMarker) //send a marker packet first
		{
			BCPGOutputStream bo = new BCPGOutputStream(finalOutput);
			writeMarker(bo);
			bo.flush();
		}

		PGPEncryptedDataGenerator cPk = new PGPEncryptedDataGenerator(bcFactory.CreatePGPDataEncryptorBuilder(cypher, integrityProtected, getSecureRandom()));
		OutputStream cOut;
		try
		{
			for (int i = 0; i < encKeys.length; ++i)
			{
				Debug("Encrypting with key {0} ", KeyPairInformation.keyId2Hex(encKeys[i].getKeyID()));
				cPk.addMethod(bcFactory.CreatePublicKeyKeyEncryptionMethodGenerator(encKeys[i]));
			}
			cOut = cPk.open(finalOutput, new byte[1024 * 1024]);
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			throw IOUtil.newPGPException(e);
		}

		try
		{
			PGPCompressedDataGenerator comData = new PGPCompressedDataGenerator(compressionAlg);
			PGPLiteralDataGenerator lData = new PGPLiteralDataGenerator();
			OutputStream pOut = null;

			try
			{
				if (compressionAlg == PGPCompressedData.UNCOMPRESSED)
				{
					pOut = lData.open(cOut, PGPLiteralData.BINARY, externalFileName, now, new byte[1024 * 1024]); //force binary stream
					pipeAll(input, pOut);
				}
				else
				{
					pOut = lData.open(comData.open(cOut), PGPLiteralData.BINARY, externalFileName, now, new byte[1024 * 1024]); //force binary stream
					pipeAll(input, pOut);
				}
			}
			finally
			{
				lData.close();
				IOUtil.closeStream(pOut);
				IOUtil.closeStream(input);
				comData.close();
			}
		}
		finally
		{
			IOUtil.closeStream(cOut);
			if (asciiArmor)
			{
				IOUtil.closeStream(finalOutput);
			}
		}
	}

	/*
	 * Important note: The magik is the the OpenPGP has a tree structure - so nested
	 * elements can appear. This reader is aware of this fact.
	 */
	private String parseLiteralDataVersion3(PGPLiteralData p3data,
			PGPSignature sig,
			OutputStream outputStream)
			throws IOException
	{
		String fileName = p3data.getFileName();

		Debug("Found literal data packet");
		Debug("Decrypted file original name is {0}", fileName);

		int len;
		byte[] buf = new byte[1024 * 1024];

		try
		{
			InputStream unc = p3data.getInputStream();
			while ((len = unc.read(buf, 0, buf.length)) > -1)
			{
				if (sig != null)
				{
					sig.update(buf, 0, len);
				}
				if (outputStream != null)
				{
					outputStream.write(buf, 0, len);
				}
			}
			IOUtil.closeStream(unc);
		}
		finally
		{
			IOUtil.closeStream(outputStream);
		}
		return fileName;
	}

	private String parseLiteralData(PGPLiteralData pgpfData, PGPOnePassSignature ops, OutputStream outputStream) throws IOException
	{
		String outFileName = pgpfData.getFileName();
		InputStream dataIn = pgpfData.getInputStream();

		Debug("Found literal data packet");
		Debug("Decrypted file original name is {0}", outFileName);

		byte[] buf = new byte[1024 * 1024];
		int len;

		try
		{

			while ((len = dataIn.read(buf, 0, buf.length)) > -1)
			{
				if (ops != null)
				{
					ops.update(buf, 0, len);
				}

				if (outputStream != null)
				{
					outputStream.write(buf, 0, len);
				}
			}
			IOUtil.closeStream(dataIn);
		}
		finally
		{

			IOUtil.closeStream(outputStream);
		}
		return outFileName;
	}

	private String parseCompressedData(PGPCompressedData cdata, boolean verifySignatures, SignatureCheck checker, KeyStore keyStore, InputStream ks, OutputStream outputStream) throws PGPException, IOException
	{
		Debug("Decrypted data compression algorithm is {0}", KeyStore.compressionToString(cdata.getAlgorithm()));
		BufferedInputStream buff = null;
		try
		{
			cdata.getDataStream();
			buff = new BufferedInputStream(cdata.getDataStream());
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			throw IOUtil.newPGPException(e);
		}
		PGPObjectFactory opf;
		Object dataObject;

		try
		{
			opf = new PGPObjectFactory(buff);
			dataObject = opf.nextObject();

			if (dataObject instanceof PGPLiteralData)
			{
				return parseLiteralData((PGPLiteralData) dataObject, null, outputStream);
			}
			else if (dataObject instanceof PGPOnePassSignatureList)
			{

				if (verifySignatures)
				{
					return parseSignedData((PGPOnePassSignatureList) dataObject, opf, keyStore, ks, outputStream, checker);
				}
				else
				{
					return parseSignedData((PGPOnePassSignatureList) dataObject, opf, null, null, outputStream, checker);
				}
			}
			else if (dataObject instanceof PGPSignatureList)
			{
				if (verifySignatures)
				{
					return parseSignedDataVersion3((PGPSignatureList) dataObject, opf, keyStore, ks, outputStream, checker);
				}
				else
				{
					return parseSignedDataVersion3((PGPSignatureList) dataObject, opf, null, null, outputStream, checker);
				}
			}
			else
			{
				throw new PGPException("Unknown message format: " + dataObject.getClass().getName());
			}
		}
		finally
		{
			IOUtil.closeStream(buff);
		}
	}

	/*
	 * An OpenPGP file can have a wide variety of formats including compression,
	 * encryption and signatures. In this case, a literal data format (a plain
	 * text file actually) is expected. <br/> <b>Important:</b> The parser
	 * works like an object tree that can have elements nested in different
	 * layers. The decompress method can call other methods, to support all the
	 * nesting options.
	 */
	private String parseSignedData(PGPOnePassSignatureList list, PGPObjectFactory opf,
			KeyStore keyStore, InputStream ks, OutputStream outputStream, SignatureCheck checker) throws PGPException,
			IOException
	{
		Object dataObject;
		Debug("Found signature");

		PGPOnePassSignature onePassSignature = null;

		PGPPublicKey key = null;
		if (ks != null || keyStore != null)
		{
			for (int ch1 = 0; ch1 != list.size(); ++ch1)
			{
				onePassSignature = list.get(ch1);

				if (ks != null)
				{
					key = readPublicVerificationKey(ks, onePassSignature.getKeyID());
				}
				else
				{
					key = readPublicVerificationKey(keyStore, onePassSignature.getKeyID());

				}
				if (key != null)
				{
					Debug("Message signed with Key Id {0}", KeyPairInformation.keyId2Hex(key.getKeyID()));
					break;
				}
				Debug("Message signed with Unknown Key Id {0}", KeyPairInformation.keyId2Hex(onePassSignature.getKeyID()));
			}

			// initialize the signature only when a matching key was found
			if (key != null)
			{
				bcFactory.initVerify(onePassSignature, key);
			}
		}

		dataObject = opf.nextObject();

		String fileOutName = null;
		if (dataObject instanceof PGPLiteralData)
		{
			fileOutName = parseLiteralData((PGPLiteralData) dataObject, (key != null) ? onePassSignature : null, outputStream);
			if (ks != null || keyStore != null)
			{
				if (key == null)
				{
					Debug("The signature of the message does not correspond to the provided public key.");
					checker.result = SignatureCheckResult.PublicKeyNotMatching;
				}
				else
				{
					Object sigObject = opf.nextObject();
					if (sigObject != null)
					{
						if (onePassSignature != null)
						{

							PGPSignatureList p2 = (PGPSignatureList) sigObject;
							try
							{
								PGPSignature matchedSignature = p2.get(0);
								for (int s = 0; s < p2.size(); ++s)
								{
									if (p2.get(s).getKeyID() == onePassSignature.getKeyID())
									{
										matchedSignature = p2.get(s);
										break;
									}
								}
								if (!onePassSignature.verify(matchedSignature))
								{
									Debug("The signature of the message did not passed verification.");
									checker.result = SignatureCheckResult.SignatureBroken;
								}
								else
								{
									checker.result = SignatureCheckResult.SignatureVerified;
								}
							}
							catch (org.spongycastle.openpgp.PGPException e)
							{
								throw IOUtil.newPGPException(e);
							}
						}
					}
				}
			}
		}
		else
		{
			throw new PGPException("Unknown message format: " + dataObject.getClass().getName());
		}
		return fileOutName;
	}

	private String parseSignedDataVersion3(PGPSignatureList list, PGPObjectFactory opf,
			KeyStore keyStore, InputStream ks, OutputStream outputStream, SignatureCheck checker) throws PGPException,
			IOException
	{
		Object dataObject;
		Debug("Found signature version 3");
		PGPSignature onePassSignature = null;
		PGPPublicKey key = null;
		if (ks != null || keyStore != null)
		{
			for (int ch1 = 0; ch1 < list.size(); ++ch1)
			{
				onePassSignature = list.get(ch1);

				if (onePassSignature.getSignatureType() == PGPSignature.BINARY_DOCUMENT
						|| onePassSignature.getSignatureType() == PGPSignature.CANONICAL_TEXT_DOCUMENT || onePassSignature.getSignatureType() == PGPSignature.NO_CERTIFICATION)
				{

					if (ks != null)
					{
						key = readPublicVerificationKey(ks, onePassSignature.getKeyID());
					}
					else
					{
						key = readPublicVerificationKey(keyStore, onePassSignature.getKeyID());

					}
					if (key != null)
					{
						Debug("The message is signed with Key Id {0}", KeyPairInformation.keyId2Hex(key.getKeyID()));
						break;
					}
					Debug("The message is signed with Unknown Key Id {0}", KeyPairInformation.keyId2Hex(onePassSignature.getKeyID()));
				}
			}

			// initialize the signature only when a matching key was found
			if (key != null)
			{
				bcFactory.initVerify(onePassSignature, key);
			}
		}

		dataObject = opf.nextObject();

		if (dataObject instanceof PGPLiteralData)
		{
			String fileOutName = parseLiteralDataVersion3((PGPLiteralData) dataObject, (key != null) ? onePassSignature : null, outputStream);
			if (ks != null || keyStore != null)
			{
				if (key == null)
				{
					Debug("The signature of the message does not correspond to the provided public key.");
					checker.result = SignatureCheckResult.PublicKeyNotMatching;
				}
				else
				{
					try
					{
						if (!onePassSignature.verify())
						{
							Debug("The signature of the message did not passed verification.");
							checker.result = SignatureCheckResult.SignatureBroken;
						}
						else
						{
							checker.result = SignatureCheckResult.SignatureVerified;
						}
					}
					catch (org.spongycastle.openpgp.PGPException e)
					{
						throw IOUtil.newPGPException(e);
					}
				}
			}
			return fileOutName;
		}
		else if (dataObject == null)
		{ // no literal data - only the signature is present
			throw new DetachedSignatureException("This is a detached signature file");
		}
		else
		{
			throw new PGPException("Unknown message format: " + dataObject.getClass().getName());
		}
	}

	/*
	 * An OpenPGP file can have a wide variety of formats including compression,
	 * encryption and signatures. In this case, a literal data format (a plain
	 * text file actually) is expected.
	 *
	 * <br/> <b>Important:</b> The parser works like an object tree that can have
	 * elements nested in different layers. The decompress method can call other
	 * methods, to support all the nesting options.
	 */
	private String parseEncryptedData(PGPEncryptedDataList encList,
			boolean verifySignature, SignatureCheck checker,
			KeyStore keyStore, InputStream secretPrivateKeySwap, String passPhrase,
			InputStream secretPublicKeySwap,
			OutputStream outputStream)
			throws IOException,
			PGPException,
			WrongPrivateKeyException,
			WrongPasswordException, FileIsPBEEncryptedException,
			IntegrityCheckException,
			DetachedSignatureException
	{

		PGPSecretKeyRingCollection pgpSecretKeyCollection = secretPrivateKeySwap != null ? BaseLib.createPGPSecretKeyRingCollection(secretPrivateKeySwap) : keyStore.secCollection;
		InputStream decryptedComObj = null;
		Object dataObject;
		PGPPublicKeyEncryptedData keyEntry;
		PGPPrivateKey key;

		String[] keysAskedFor = new String[encList.size()];
		fill(keysAskedFor, "Password encrypted");

		WrongPasswordException pasE = null;
		key = null;

		keyEntry = null;
		for (int ck = 0; ck < encList.size(); ++ck)
		{
			dataObject = encList.get(ck);
			String keyId = null;
			if (dataObject instanceof PGPPublicKeyEncryptedData)
			{
				keyEntry = (PGPPublicKeyEncryptedData) dataObject;
				keyId = KeyPairInformation.keyId2Hex(keyEntry.getKeyID());
				keysAskedFor[ck] = keyId;

				Debug("Public key encrypted data packet found");
				String keyText = "0".equals(keysAskedFor[ck]) ? "wildcard" : keysAskedFor[ck];
				Debug("Encrypted with key {0}", keyText);
				try
				{
					key = getPrivateKey(pgpSecretKeyCollection, keyEntry.getKeyID(), passPhrase.toCharArray());
					if (key != null && keyStore != null)
					{
						key = getPrivateKey(pgpSecretKeyCollection, keyEntry.getKeyID(), passPhrase.toCharArray());
					}
				}
				catch (WrongPasswordException e)
				{
					pasE = e;
					key = null;
				}
				if (key != null)
				{
					break;
				}
			}
		}

		// if no key found and a pasE was caught by above loop because
		// the password was wrong, lets throw it
		if (key == null && pasE != null)
		{
			throw pasE;
		}

		if (keyEntry == null)
		{
			Debug("This file is encrypted with a password.");
			throw new FileIsPBEEncryptedException("This file is encrypted with a password.");
		}


		if (key == null)
		{
			if (secretPrivateKeySwap == null)
			{
				throw new WrongPrivateKeyException("Decryption of data encrypted using KEY-ID(s) : " + join(keysAskedFor, ",") + " failed, no matching key was found in the KeyStore.");
			}
			else
			{
				if (pgpSecretKeyCollection != null && pgpSecretKeyCollection.size() == 0)
				{
					throw new WrongPrivateKeyException("Decryption of data encrypted using KEY-ID(s) : " + join(keysAskedFor, ",") + " failed, The provided key is not a valid OpenPGP private key.");
				}
				Iterator peek = pgpSecretKeyCollection.getKeyRings();

				String secVersionKeyID = peek.hasNext() ? KeyPairInformation.keyId2Hex(((PGPSecretKeyRing) peek.next()).getSecretKey().getKeyID()) : "";
				throw new WrongPrivateKeyException("Decryption of data encrypted using KEY-ID(s) : " + join(keysAskedFor, ",") + " failed, using incorrect private KEY-ID :" + secVersionKeyID);
			}
		}

		try
		{
			decryptedComObj = keyEntry.getDataStream(bcFactory.CreatePublicKeyDataDecryptorFactory(key));
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			throw IOUtil.newPGPException(e);
		}

		PGPObjectFactory opf = new PGPObjectFactory(decryptedComObj);
		dataObject = opf.nextObject();

		// here signatures and other things may be present
		String fileOutName = null;
		if (dataObject instanceof PGPCompressedData)
		{
			fileOutName = parseCompressedData((PGPCompressedData) dataObject, verifySignature, checker, keyStore, secretPublicKeySwap, outputStream);
		}
		else if (dataObject instanceof PGPOnePassSignatureList)
		{
			Debug("Signature found!");
			if (verifySignature)
			{
				fileOutName = parseSignedData((PGPOnePassSignatureList) dataObject, opf, keyStore, secretPublicKeySwap, outputStream, checker);
			}
			else
			{
				fileOutName = parseSignedData((PGPOnePassSignatureList) dataObject, opf, null, null, outputStream, checker);
			}
		}
		else if (dataObject instanceof PGPSignatureList)
		{
			Debug("Signature found (version 3, old style)");
			if (verifySignature)
			{
				fileOutName = parseSignedDataVersion3((PGPSignatureList) dataObject, opf, keyStore, secretPublicKeySwap, outputStream, checker);
			}
			else
			{
				fileOutName = parseSignedDataVersion3((PGPSignatureList) dataObject, opf, null, null, outputStream, checker);
			}
		}
		else if (dataObject instanceof PGPLiteralData)
		{
			fileOutName = parseLiteralData((PGPLiteralData) dataObject, null, outputStream);
		}
		else
		{
			throw new NonPGPDataException("Unknown message format: " + dataObject.getClass().getName());
		}

		if (keyEntry.isIntegrityProtected())
		{
			try
			{
				if (!keyEntry.verify())
				{
					Debug("Integrity check failed!");
					throw new IntegrityCheckException("The encrypted data is corrupted!");
				}
			}
			catch (org.spongycastle.openpgp.PGPException e)
			{
				Debug("Integrity check failed!");
				throw IOUtil.newPGPException(e);
			}
		}

		return fileOutName;
	}

	private PGPPublicKey readPublicKey(InputStream keyStream) throws IOException, NoPublicKeyFoundException, PGPException
	{
		PGPPublicKeyRingCollection pgpPub = BaseLib.createPGPPublicKeyRingCollection(keyStream);
		Iterator ringIt = pgpPub.getKeyRings();
		boolean keyFound = false;
		PGPPublicKey pubKey = null;
		Iterator it;

		//search for the first encryption key
		while (!keyFound && ringIt.hasNext())
		{
			PGPPublicKeyRing kRing = (PGPPublicKeyRing) ringIt.next();
			it = kRing.getPublicKeys();
			while (!keyFound && it.hasNext())
			{
				pubKey = (PGPPublicKey) it.next();

				if (pubKey.isEncryptionKey())
				{
					keyFound = true;
				}
			}
		}
		if (!keyFound)
		{
			throw new NoPublicKeyFoundException("Can't find encryption key in key ring.");
		}

		checkKeyIsExpired(pubKey);
		checkKeyIsRevoked(pubKey);


		return pubKey;
	}

	private void checkKeyIsExpired(PGPPublicKey pubKey) throws KeyIsExpiredException
	{
		if (pubKey == null)
		{
			return;
		}
		if (useExpiredKeys)
		{
			return;
		}

		//check expiry date:
		if (pubKey.getValidDays() <= 0) // the key never expires
		{
			return;
		}
		Calendar base = Calendar.getInstance();
		base.setTime(pubKey.getCreationTime());
		base.add(Calendar.DATE, pubKey.getValidDays());
		Date expiredDate = base.getTime();

		if (expiredDate.before(new Date()))
		{
			Iterator uids = pubKey.getUserIDs();
			String uid = uids.hasNext() ? (String) uids.next() : "";
			Debug("The key {0} is expired", KeyPairInformation.keyId2Hex(pubKey.getKeyID()));

			throw new KeyIsExpiredException("The key with Id:" + KeyPairInformation.keyId2Hex(pubKey.getKeyID()) + " [" + uid + "] has expired. See PGPLib.setUseExpiredKeys for more information.");
		}
	}

	private void checkKeyIsRevoked(PGPPublicKey pubKey) throws KeyIsRevokedException
	{
		if (pubKey == null)
		{
			return;
		}

		if (useRevokedKeys)
		{
			return;
		}

		if (pubKey.isRevoked())
		{
			Iterator uids = pubKey.getUserIDs();
			String uid = uids.hasNext() ? (String) uids.next() : "";
			Debug("The key {0} is revoked", KeyPairInformation.keyId2Hex(pubKey.getKeyID()));
			throw new KeyIsRevokedException("The key with Id:" + pubKey.getKeyID() + " [" + uid + "] is revoked. See PGPLib.setUseRevokedKeys for more information.");
		}
	}

	private PGPSecretKey readSecretKey(InputStream key) throws NoPrivateKeyFoundException, IOException, PGPException
	{
		PGPSecretKeyRingCollection secCol = BaseLib.createPGPSecretKeyRingCollection(key);

		Iterator ringIt = secCol.getKeyRings();
		boolean keyFound = false;
		PGPSecretKey secKey = null;
		Iterator it;
		PGPSecretKeyRing secRing;
		while (!keyFound && ringIt.hasNext())
		{
			secRing = (PGPSecretKeyRing) ringIt.next();
			it = secRing.getSecretKeys();
			while (!keyFound && it.hasNext())
			{
				secKey = (PGPSecretKey) it.next();
				if (secKey.isSigningKey())
				{
					keyFound = true;
				}
			}
		}
		if (!keyFound)
		{
			throw new NoPrivateKeyFoundException("Can't find signing key in key ring.");
		}

		checkKeyIsExpired(secKey.getPublicKey());
		checkKeyIsRevoked(secKey.getPublicKey());

		return secKey;
	}

	private void internalSignAndEncryptStreamPgp2x(InputStream input, String inputName,
			InputStream signKey, String signKeyPass,
			InputStream[] encKeys,
			OutputStream output, java.util.Date now, boolean asciiArmor)
			throws PGPException, IOException
	{

		OutputStream finalOutput;
		if (asciiArmor)
		{
			Debug("Output is ASCII armored");
			finalOutput = new ArmoredOutputStream(output);
			setAsciiVersionHeader(finalOutput);
		}
		else
		{
			finalOutput = output;
		}
		//buffer the input, so its size is known for the literal data packet
		DirectByteArrayOutputStream baos = new DirectByteArrayOutputStream(1 << 20);
		pipeAll(input, baos);
		PGPEncryptedDataGenerator encryptor = bcFactory.CreatePGPEncryptedDataGenerator(PGPEncryptedData.IDEA, false, IOUtil.getSecureRandom());

		//get encryption keys one by one
		PGPPublicKey[] pubKeys = new PGPPublicKey[encKeys.length];
		for (int i = 0; i < encKeys.length; ++i)
		{
			pubKeys[i] = readPublicKey(encKeys[i]);
			encryptor.addMethod(bcFactory.CreatePublicKeyKeyEncryptionMethodGenerator(pubKeys[i]));
			Debug("Ecrypting for key Id {0}", String.valueOf(pubKeys[i].getKeyID()));
		}
		//add output stream for the ciphered result
		PGPLiteralDataGenerator literal = new PGPLiteralDataGenerator(true);
		ByteArrayOutputStream litBAOS = new DirectByteArrayOutputStream(1 << 20);
		OutputStream litOut = literal.open(litBAOS, contentType.getCode(), inputName, baos.size(), new Date());
		baos.writeTo(litOut);

		ByteArrayOutputStream sigBAOS = new DirectByteArrayOutputStream(1 << 20);
		detachedSignStream(new ByteArrayInputStream(baos.getArray(), 0, baos.size()), signKey, signKeyPass, sigBAOS, false);
		byte[] data = sigBAOS.toByteArray();

		ByteArrayOutputStream baosControledSize = new DirectByteArrayOutputStream(1 << 20);
		baosControledSize.write(data[0] | 1);
		baosControledSize.write(0);
		baosControledSize.write(data[1]);
		baosControledSize.write(data, 2, data.length - 2);

		try
		{
			OutputStream cOut = encryptor.open(finalOutput, baosControledSize.size() + litBAOS.size());
			baosControledSize.writeTo(cOut);
			litBAOS.writeTo(cOut);
			cOut.close();

		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			throw IOUtil.newPGPException(e);
		}
		finalOutput.flush();
		if (asciiArmor)
		{
			IOUtil.closeStream(finalOutput);
		}
	}

	private InputStream createPublicRingStream(KeyStore keyStore, long keyID) throws IOException, NoPublicKeyFoundException
	{
		PGPPublicKeyRing publicRing = keyStore.findPublicKeyRing(keyID);
		return new ByteArrayInputStream(publicRing.getEncoded());
	}

	private InputStream createPrivateRingStream(KeyStore keyStore, long keyID) throws IOException, PGPException
	{
		PGPSecretKey secretKey;
		try
		{
			secretKey = keyStore.secCollection.getSecretKey(keyID);
		}
		catch (org.spongycastle.openpgp.PGPException e)
		{
			throw IOUtil.newPGPException(e);
		}
		if (secretKey == null)
		{
			throw new NoPrivateKeyFoundException("No private key was found with KeyId : " + keyID);
		}
		return new ByteArrayInputStream(secretKey.getEncoded());
	}

	/*
	 * Picks the cypher from the key preferences: the configured cypher if the key
	 * lists it, otherwise the last listed one. Version 3 keys without
	 * preferences fall back to IDEA.
	 */
	private int preferredCypher(PGPPublicKey pk)
	{
		int cypher = KeyStore.parseSymmetricAlgorithm(this.cypher);
		Iterator it = pk.getSignatures();

		int out = 0;
		while (out == 0 && it.hasNext())
		{
			PGPSignature sig = (PGPSignature) it.next();

			if (sig.getHashedSubPackets() != null && sig.getHashedSubPackets().getPreferredSymmetricAlgorithms() != null)
			{
				int[] keyCypher = sig.getHashedSubPackets().getPreferredSymmetricAlgorithms();

				for (int i = 0; i < keyCypher.length; ++i)
				{
					out = keyCypher[i];
					if (cypher == out)
					{
						break;
					}
				}
			}
		}

		if (out == 0) // try to get a v3 cypher if everything fails
		{
			if (pk.getVersion() == 3)
			{
				cypher = PGPEncryptedData.IDEA;
			}
		}
		else
		{
			cypher = out;
		}
		Debug("Cypher: {0}", KeyStore.cypherToString(cypher));
		return cypher;
	}

	private int preferredHash(PGPPublicKey pk)
	{
		int hash = KeyStore.parseHashAlgorithm(this.hash);
		Iterator it = pk.getSignatures();

		int out = -1;
		while (out == -1 && it.hasNext())
		{
			PGPSignature sig = (PGPSignature) it.next();

			if (sig.getHashedSubPackets() != null && sig.getHashedSubPackets().getPreferredHashAlgorithms() != null)
			{
				int[] keyCypher = sig.getHashedSubPackets().getPreferredHashAlgorithms();

				for (int i = 0; i < keyCypher.length; ++i)
				{
					out = keyCypher[i];
					if (hash == out)
					{
						break;
					}
				}
			}
		}

		if (out != -1)
		{
			hash = out;
		}
		Debug("Hash: {0}", KeyStore.hashToString(hash));
		return hash;
	}

	/*
	 * Picks the compression from the key preferences: the configured compression
	 * if the key lists it, otherwise the last listed one.
	 */
	private int preferredCompression(PGPPublicKey pk)
	{
		int compression = KeyStore.parseCompressionAlgorithm(this.compression);
		Iterator it = pk.getSignatures();

		int out = -1;
		while (out == -1 && it.hasNext())
		{
			PGPSignature sig = (PGPSignature) it.next();

			if (sig.getHashedSubPackets() != null && sig.getHashedSubPackets().getPreferredCompressionAlgorithms() != null)
			{
				int[] keyCompressions = sig.getHashedSubPackets().getPreferredCompressionAlgorithms();

				for (int i = 0; i < keyCompressions.length; ++i)
				{
					out = keyCompressions[i];
					if (compression == out)
					{
						break;
					}
				}
			}
		}

		if (out != -1)
		{
			compression = out;
		}
		Debug("Compression: {0}", KeyStore.compressionToString(compression));
		return compression;
	}

	/*
	 * Prefers SHA1PRNG, falling back to the default implementation.
	 */
	private SecureRandom getSecureRandom()
	{
		try
		{
			return SecureRandom.getInstance("SHA1PRNG");
		}
		catch (NoSuchAlgorithmException e)
		{
			return new SecureRandom();
		}
	}

	private void writeMarker(BCPGOutputStream bo)
	{
		byte[] marker =
		{
			80, 71, 80
		};

		// the packet writer is not public, so it is invoked through reflection
		Method[] mets = BCPGOutputStream.class.getDeclaredMethods();
		boolean writePacket = false;
		for (int i = 0; i < mets.length; ++i)
		{
			if (mets[i].getName().endsWith("writePacket") && mets[i].getParameterTypes().length == 3)
			{
				writePacket = true;
				Method m = mets[i];
				m.setAccessible(true);
				try
				{
					m.invoke(bo, new Integer(PacketTags.MARKER), marker, new Boolean(true));
				}
				catch (InvocationTargetException e)
				{
				}
				catch (IllegalAccessException e)
				{
				}
				break;
			}
		}
		if (!writePacket)
		{
			throw new Error("No such method: writeMarkerPacket");
		}
	}

	class ClearSignedHelper
	{

		public ClearSignedHelper()
		{
		}

		public SignatureCheckResult verify2(ArmoredInputStream aIn, KeyStore keyStore, InputStream ks, OutputStream outFileRef)
				throws PGPException, IOException
		{
			// initialize
			SignatureCheckResult signatureCheckResult = SignatureCheckResult.NoSignatureFound;
			DirectByteArrayOutputStream out = new DirectByteArrayOutputStream(1 << 20);
			ByteArrayOutputStream lineOut = new ByteArrayOutputStream();
			int lookAhead = readInputLine(lineOut, aIn);
			byte[] lineSep = getLineSeparator();

			byte[] line = lineOut.toByteArray();
			out.write(line, 0, getLengthWithoutSeparator(line));
			out.write(lineSep);
			if (lookAhead != -1 && aIn.isClearText())
			{
				do
				{
					lookAhead = readInputLine(lineOut, lookAhead, aIn);
					line = lineOut.toByteArray();

					out.write(line, 0, getLengthWithoutSeparator(line));
					out.write(lineSep);
				}
				while (lookAhead != -1 && aIn.isClearText());
			}

			//verify
			out.close();
			PGPObjectFactory pgpFact = new PGPObjectFactory(aIn);
			PGPSignatureList p3 = (PGPSignatureList) pgpFact.nextObject();
			PGPSignature sig = null;
			PGPPublicKey key = null;

			int idx = 0;
			for (; idx != p3.size(); ++idx)
			{
				sig = p3.get(idx);
				if (ks != null)
				{
					key = readPublicVerificationKey(ks, sig.getKeyID());
				}
				else
				{
					key = readPublicVerificationKey(keyStore, sig.getKeyID());
				}
				if (key != null)
				{
					Debug("Signed with key {0}", KeyPairInformation.keyId2Hex(sig.getKeyID()));
					break;
				}
				Debug("Signed with unknown key {0}", KeyPairInformation.keyId2Hex(sig.getKeyID()));
			}

			if (key == null)
			{
				signatureCheckResult = SignatureCheckResult.PublicKeyNotMatching;
				outFileRef.write(out.getArray(), 0, out.size());
				return signatureCheckResult;
			}

			bcFactory.initVerify(sig, key);

			//
			// read the input, making sure we ignore the last newline.
			//
			InputStream sigIn = new ByteArrayInputStream(out.getArray(), 0, out.size());

			lookAhead = readInputLine(lineOut, sigIn);
			processLine(sig, lineOut.toByteArray());

			if (lookAhead != -1)
			{
				do
				{
					lookAhead = readInputLine(lineOut, lookAhead, sigIn);

					sig.update((byte) '\r');
					sig.update((byte) '\n');
					processLine(sig, lineOut.toByteArray());
				}
				while (lookAhead != -1);
			}

			try
			{
				if (sig.verify())
				{
					signatureCheckResult = SignatureCheckResult.SignatureVerified;
				}
				else
				{
					signatureCheckResult = SignatureCheckResult.SignatureBroken;

				}
			}
			catch (org.spongycastle.openpgp.PGPException e)
			{
				throw IOUtil.newPGPException(e);
			}

			//write the literal data to the out stream
			InputStream decryptedBlockStream = new ByteArrayInputStream(out.getArray(), 0, out.size());
			byte[] sbuf = new byte[1 << 20];
			int len;
			while ((len = decryptedBlockStream.read(sbuf)) > 0)
			{
				outFileRef.write(sbuf, 0, len);
			}

			return signatureCheckResult;
		}

		private byte[] getLineSeparator()
		{
			String sep = System.getProperty("line.separator");

			byte[] bytes = new byte[sep.length()];

			for (int i = 0; i != bytes.length; i++)
			{
				bytes[i] = (byte) sep.charAt(i);
			}

			return bytes;
		}

		private int getLengthWithoutSeparator(byte[] line)
		{
			int end = line.length - 1;

			while (end >= 0 && isLineEnding(line[end]))
			{
				end--;
			}

			return end + 1;
		}

		private void processLine(PGPSignature sig, byte[] line) throws IOException
		{
			int length = getLengthWithoutWhiteSpace(line);
			if (length > 0)
			{
				sig.update(line, 0, length);
			}
		}

		private int getLengthWithoutWhiteSpace(byte[] line)
		{
			int end = line.length - 1;

			while (end >= 0 && isWhiteSpace(line[end]))
			{
				end--;
			}

			return end + 1;
		}

		private int readInputLine(ByteArrayOutputStream bOut, InputStream fIn) throws IOException
		{
			bOut.reset();

			int lookAhead = -1;
			int ch;

			while ((ch = fIn.read()) >= 0)
			{
				bOut.write(ch);
				if (ch == '\r' || ch == '\n')
				{
					lookAhead = readPassedEOL(bOut, ch, fIn);
					break;
				}
			}

			return lookAhead;
		}

		private int readInputLine(ByteArrayOutputStream bOut, int lookAhead, InputStream fIn) throws IOException
		{
			bOut.reset();

			int ch = lookAhead;

			do
			{
				bOut.write(ch);
				if (ch == '\r' || ch == '\n')
				{
					lookAhead = readPassedEOL(bOut, ch, fIn);
					break;
				}
			}
			while ((ch = fIn.read()) >= 0);

			if (ch < 0)
			{
				lookAhead = -1;
			}

			return lookAhead;
		}

		private int readPassedEOL(ByteArrayOutputStream bOut, int lastCh, InputStream fIn) throws IOException
		{
			int lookAhead = fIn.read();

			if (lastCh == '\r' && lookAhead == '\n')
			{
				bOut.write(lookAhead);
				lookAhead = fIn.read();
			}

			return lookAhead;
		}

		private boolean isLineEnding(byte b)
		{
			return b == '\r' || b == '\n';
		}

		private boolean isWhiteSpace(byte b)
		{
			return b == '\r' || b == '\n' || b == '\t' || b == ' ';
		}
	}

	// exposes the internal buffer to avoid copying; only the first size() bytes are valid
	class DirectByteArrayOutputStream extends ByteArrayOutputStream
	{

		public DirectByteArrayOutputStream(int max)
		{
			super(max);
		}

		public byte[] getArray()
		{
			return buf;
		}
	}

	private void Debug(String text)
	{
		if (log.isLoggable(Level.FINE))
		{
			log.fine(text);
		}

	}

	private void Debug(String text, String var)
	{
		if (log.isLoggable(Level.FINE))
		{
			log.fine(MessageFormat.format(text, var));
		}
	}

	private void fill(String[] keysAskedFor, String msg)
	{
		for (int i = 0; i < keysAskedFor.length; ++i)
		{
			keysAskedFor[i] = msg;
		}
	}

	private String join(String[] ids, String del)
	{
		int len = ids.length;
		if (len == 0)
		{
			return "";
		}

		StringBuffer buf = new StringBuffer();
		buf.append(ids[0]);

		for (int i = 1; i < len; ++i)
		{
			buf.append(del);
			buf.append(ids[i]);
		}

		return buf.toString();
	}
}
