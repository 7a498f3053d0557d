/*
 * Produces SHA-256 digests of strings as hex text. sha256Hash calls the private hash helper, which
 * encodes the input as UTF-8, digests it and hex-encodes the 32-byte result into 64 characters.
 */
package com.bellano.dorvono.utils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.spongycastle.util.encoders.Hex;

/**
 * Creates hashes with a given algorithm, hex-encoded with the SpongyCastle library
 */

public class HashUtils {
    public static final String CHAR_SET_UTF_8 = "UTF-8";
    public static final String ALGORITH_SHA_256 = "SHA-256";

    public static String sha256Hash(String stringToHash) {
        try {
            return hash(ALGORITH_SHA_256, stringToHash);
        } catch (Exception e) {
        }

        return stringToHash;
    }

    private static String hash(String algorithm, String stringToHash) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        messageDigest.update(stringToHash.getBytes(CHAR_SET_UTF_8));
        byte[] bytes = messageDigest.digest();
        // SpongyCastle's Hex.toHexString writes two lowercase hex digits per byte.
        return Hex.toHexString(bytes);
    }

    private static String toHexString(byte[] bytes) {
        // Signum 1 reads the bytes as an unsigned number, and the width of twice the byte count
        // keeps leading zeros. For example, 32 bytes are formatted with %064X as uppercase hex.
        BigInteger bi = new BigInteger(1, bytes);
        return String.format("%0" + (bytes.length << 1) + "X", bi);
    }
}
