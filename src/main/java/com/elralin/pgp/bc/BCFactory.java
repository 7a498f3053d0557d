/*
 * Builds the Spongy Castle operator objects used to sign, verify, encrypt and decrypt, choosing
 * per instance between the lightweight Bc* classes and the JCA/JCE classes. Every Create method
 * branches on the lightweight flag fixed at construction, and both initVerify overloads go through
 * CreatePGPContentVerifierBuilderProvider, so they follow the same choice. The JCA/JCE branches
 * first call getProvider, which makes sure a BouncyCastleProvider is registered under "SC" in the
 * JVM-wide provider list before the builder is given it. initVerify rewraps Spongy Castle's
 * checked exception as this library's PGPException.
 */
package com.elralin.pgp.bc;

import com.elralin.pgp.PGPException;

import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;

import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.openpgp.PGPEncryptedDataGenerator;
import org.spongycastle.openpgp.PGPOnePassSignature;
import org.spongycastle.openpgp.PGPPrivateKey;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPSignature;
import org.spongycastle.openpgp.operator.PGPContentSignerBuilder;
import org.spongycastle.openpgp.operator.PGPContentVerifierBuilderProvider;
import org.spongycastle.openpgp.operator.PGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.PGPKeyEncryptionMethodGenerator;
import org.spongycastle.openpgp.operator.PublicKeyDataDecryptorFactory;
import org.spongycastle.openpgp.operator.bc.BcPGPContentSignerBuilder;
import org.spongycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider;
import org.spongycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;
import org.spongycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPContentSignerBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcaPGPContentVerifierBuilderProvider;
import org.spongycastle.openpgp.operator.jcajce.JcePGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcePublicKeyDataDecryptorFactoryBuilder;
import org.spongycastle.openpgp.operator.jcajce.JcePublicKeyKeyEncryptionMethodGenerator;

/**
 * Creates the Spongy Castle operator objects: either the lightweight (Bc*)
 * implementations or the JCA/JCE ones backed by the Spongy Castle provider "SC".
 */
public class BCFactory {

	/**
	 * Name the JCA/JCE branches look up; getProvider replaces whatever is registered under it when
	 * that is not a BouncyCastleProvider.
	 */
	public static final String PROVIDER_NAME = "SC";

	/**
	 * Fixed for the life of the instance, so one factory never mixes lightweight and JCA/JCE
	 * operators.
	 */
	private final boolean lightweight;

	/**
	 * @param lightweight true for the lightweight Spongy Castle API, false for JCA/JCE with provider "SC"
	 */
	public BCFactory(boolean lightweight) {
		this.lightweight = lightweight;
	}

	/**
	 * Returns the Spongy Castle provider registered as "SC", registering it
	 * (at the end of the provider list) when it is absent or belongs to another class loader.
	 */
	public static synchronized Provider getProvider() {
		// The method is synchronized so two threads cannot both find the provider missing and race
		// to remove and add it.
		Provider provider = Security.getProvider(PROVIDER_NAME);
		// The instanceof test fails both for no provider (null) and for a provider of some other
		// class under "SC"; that one is removed first, because addProvider does not add a provider
		// whose name is already installed.
		if (!(provider instanceof BouncyCastleProvider)) {
			if (provider != null) {
				Security.removeProvider(PROVIDER_NAME);
			}
			provider = new BouncyCastleProvider();
			Security.addProvider(provider);
		}
		return provider;
	}

	public PGPContentVerifierBuilderProvider CreatePGPContentVerifierBuilderProvider() {
		if (lightweight) {
			return new BcPGPContentVerifierBuilderProvider();
		}
		return new JcaPGPContentVerifierBuilderProvider().setProvider(getProvider());
	}

	public PGPContentSignerBuilder CreatePGPContentSignerBuilder(int keyAlgorithm, int hashAlgorithm) {
		if (lightweight) {
			return new BcPGPContentSignerBuilder(keyAlgorithm, hashAlgorithm);
		}
		return new JcaPGPContentSignerBuilder(keyAlgorithm, hashAlgorithm).setProvider(getProvider());
	}

	public PGPDataEncryptorBuilder CreatePGPDataEncryptorBuilder(int cypher, boolean integrityPacket, SecureRandom random) {
		if (lightweight) {
			return new BcPGPDataEncryptorBuilder(cypher).setWithIntegrityPacket(integrityPacket).setSecureRandom(random);
		}
		return new JcePGPDataEncryptorBuilder(cypher).setWithIntegrityPacket(integrityPacket).setSecureRandom(random)
				.setProvider(getProvider());
	}

	public PGPEncryptedDataGenerator CreatePGPEncryptedDataGenerator(int cypher, boolean integrityPacket, Object random) {
		// random is typed Object but cast to SecureRandom, so any other type fails here with
		// ClassCastException, while null passes the cast and goes on to the builder.
		return new PGPEncryptedDataGenerator(CreatePGPDataEncryptorBuilder(cypher, integrityPacket, (SecureRandom) random));
	}

	public PGPKeyEncryptionMethodGenerator CreatePublicKeyKeyEncryptionMethodGenerator(PGPPublicKey key) {
		if (lightweight) {
			return new BcPublicKeyKeyEncryptionMethodGenerator(key);
		}
		return new JcePublicKeyKeyEncryptionMethodGenerator(key).setProvider(getProvider());
	}

	public PublicKeyDataDecryptorFactory CreatePublicKeyDataDecryptorFactory(PGPPrivateKey key) {
		if (lightweight) {
			return new BcPublicKeyDataDecryptorFactory(key);
		}
		// Unlike the other JCA/JCE branches, the provider is set on a builder and the key is bound
		// only when build creates the factory.
		return new JcePublicKeyDataDecryptorFactoryBuilder().setProvider(getProvider()).build(key);
	}

	/**
	 * The one-pass signature must get a verifier provider and key before any update or verify
	 * call.
	 */
	public void initVerify(PGPOnePassSignature signature, PGPPublicKey key) throws PGPException {
		try {
			signature.init(CreatePGPContentVerifierBuilderProvider(), key);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}

	/**
	 * Same steps as the one-pass overload; RevocationLib calls this before verifyCertification.
	 */
	public void initVerify(PGPSignature signature, PGPPublicKey key) throws PGPException {
		try {
			signature.init(CreatePGPContentVerifierBuilderProvider(), key);
		} catch (org.spongycastle.openpgp.PGPException e) {
			throw IOUtil.newPGPException(e);
		}
	}
}
