package com.elralin.pgp;

import com.elralin.pgp.exceptions.KeyIsRevokedException;
import com.elralin.pgp.exceptions.WrongPasswordException;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.spongycastle.openpgp.PGPEncryptedDataList;
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.bc.BcPGPObjectFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The key pair, encryption and signature jobs through PGPLib, KeyStore and RevocationLib, as KeyHelpers/CryptoHelpers use them.
 */
public class PGPLibTest {

	private static final String PASSPHRASE = "correct horse";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Alice's store: her generated key pair */
	private static KeyStore alice;
	private static KeyPairInformation aliceKey;

	@BeforeClass
	public static void generateKeyPair() throws Exception {
		alice = new KeyStore();
		aliceKey = alice.generateKeyPair(1024, "Alice <alice@example.com>", KeyAlgorithm.RSA, PASSPHRASE,
				new CompressionAlgorithm[]{CompressionAlgorithm.ZIP, CompressionAlgorithm.ZLIB, CompressionAlgorithm.UNCOMPRESSED},
				new HashAlgorithm[]{HashAlgorithm.SHA1, HashAlgorithm.SHA256, HashAlgorithm.SHA512},
				new CypherAlgorithm[]{CypherAlgorithm.CAST5, CypherAlgorithm.AES_256, CypherAlgorithm.TWOFISH}, 0);
	}

	/** A copy of Alice's keys: exported armored, imported into a new store, saved and loaded back. */
	private KeyStore importedCopy() throws Exception {
		ByteArrayOutputStream armored = new ByteArrayOutputStream();
		alice.exportKeyRing(armored, aliceKey.getKeyID(), true);
		KeyStore imported = new KeyStore();
		KeyPairInformation[] keys = imported.importKeyRing(armored.toString("US-ASCII"));
		assertEquals(1, keys.length);
		assertEquals(aliceKey.getFingerprint(), keys[0].getFingerprint());

		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		imported.saveToStream(saved);
		KeyStore loaded = new KeyStore();
		loaded.loadFromStream(new ByteArrayInputStream(saved.toByteArray()));
		return loaded;
	}

	@Test
	public void importedKeyPairDecryptsAndVerifiesSignedText() throws Exception {
		assertTrue(armoredExport(aliceKey.getKeyID()).startsWith("-----BEGIN PGP PUBLIC KEY BLOCK-----"));
		KeyStore copy = importedCopy();
		assertTrue(copy.containsPrivateKey(aliceKey.getKeyID()));
		assertTrue(copy.getKey(aliceKey.getKeyID()).checkPassword(PASSPHRASE));

		File plain = tmp.newFile("plain.txt");
		Files.write(plain.toPath(), "Meet me at noon.\n".getBytes(StandardCharsets.UTF_8));
		File encrypted = tmp.newFile("encrypted.asc");
		new PGPLib().signAndEncryptFile(plain.getPath(), copy, aliceKey.getKeyID(), PASSPHRASE,
				new long[]{aliceKey.getKeyID()}, encrypted.getPath(), true, true);
		assertTrue(new String(Files.readAllBytes(encrypted.toPath()), StandardCharsets.US_ASCII).startsWith("-----BEGIN PGP MESSAGE-----"));

		ByteArrayOutputStream decrypted = new ByteArrayOutputStream();
		SignatureCheckResult result = new PGPLib().decryptAndVerify(new FileInputStream(encrypted), copy, PASSPHRASE, decrypted);
		assertEquals(SignatureCheckResult.SignatureVerified, result);
		assertEquals("Meet me at noon.\n", decrypted.toString("UTF-8"));
		assertArrayEquals(new long[]{aliceKey.getKeyID()},
				new com.elralin.pgp.inspect.PGPInspectLib().listSigningKeyIds(new FileInputStream(encrypted), copy, PASSPHRASE));
	}

	@Test
	public void wrongPassphraseIsWrongPasswordException() throws Exception {
		KeyStore copy = importedCopy();
		String encrypted = new PGPLib().encryptString("secret", copy, aliceKey.getKeyID());
		try {
			new PGPLib().decryptString(encrypted, copy, "wrong horse");
			fail("decrypted with a wrong passphrase");
		} catch (WrongPasswordException expected) {
		}
		try {
			copy.changePrivateKeyPassword(aliceKey.getKeyID(), "wrong horse", "new");
			fail("password changed with a wrong passphrase");
		} catch (WrongPasswordException expected) {
		}
		copy.changePrivateKeyPassword(aliceKey.getKeyID(), PASSPHRASE, "new horse");
		assertEquals("secret", new PGPLib().decryptString(encrypted, copy, "new horse"));
	}

	@Test
	public void encryptedTextCarriesAnIntegrityPacket() throws Exception {
		String encrypted = new PGPLib().encryptString("secret", importedCopy(), aliceKey.getKeyID());
		PGPEncryptedDataList list = (PGPEncryptedDataList) new BcPGPObjectFactory(
				PGPUtil.getDecoderStream(new ByteArrayInputStream(encrypted.getBytes(StandardCharsets.US_ASCII)))).nextObject();
		assertTrue(((PGPPublicKeyEncryptedData) list.get(0)).isIntegrityProtected());
	}

	@Test
	public void tamperedTextBreaksTheSignature() throws Exception {
		ByteArrayOutputStream signature = new ByteArrayOutputStream();
		new PGPLib().detachedSignStream(new ByteArrayInputStream("Pay Bob 10".getBytes()), alice, aliceKey.getKeyID(),
				PASSPHRASE, signature, true);
		KeyStore copy = importedCopy();

		assertEquals(SignatureCheckResult.SignatureVerified, new PGPLib().detachedVerify(
				new ByteArrayInputStream("Pay Bob 10".getBytes()), new ByteArrayInputStream(signature.toByteArray()), copy));
		assertEquals(SignatureCheckResult.SignatureBroken, new PGPLib().detachedVerify(
				new ByteArrayInputStream("Pay Bob 99".getBytes()), new ByteArrayInputStream(signature.toByteArray()), copy));
		assertEquals(SignatureCheckResult.PublicKeyNotMatching, new PGPLib().detachedVerify(
				new ByteArrayInputStream("Pay Bob 10".getBytes()), new ByteArrayInputStream(signature.toByteArray()), new KeyStore()));
	}

	@Test
	public void revokedKeyIsSeenAsRevoked() throws Exception {
		KeyStore copy = importedCopy();
		String unrevokedPublicKey = armoredExport(aliceKey.getKeyID());
		File certificate = new File(tmp.getRoot(), "revocation.asc");
		new RevocationLib().createRevocationCertificateInFile(copy, aliceKey.getKeyID(), PASSPHRASE, (byte) 1, "superseded",
				certificate.getPath());
		assertFalse(copy.getKey(aliceKey.getKeyID()).isRevoked());

		new RevocationLib().revokeKeyWithRevocationCertificateFile(copy, certificate.getPath());
		assertTrue(copy.getKey(aliceKey.getKeyID()).isRevoked());
		try {
			new PGPLib().encryptString("to a revoked key", copy, aliceKey.getKeyID());
			fail("encrypted for a revoked key");
		} catch (KeyIsRevokedException expected) {
		}
		// importing the old, unrevoked copy of the key again keeps the revocation
		copy.importKeyRing(unrevokedPublicKey);
		assertTrue(copy.getKey(aliceKey.getKeyID()).isRevoked());
	}

	private static String armoredExport(long keyId) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		alice.exportPublicKey(out, keyId, true);
		return out.toString("US-ASCII");
	}
}
