/*
 * Stand-in for the ARE runtime (stubs/): a small working replacement written for this project,
 * with only the members the model layer calls. Real DES through javax.crypto with a key fixed
 * here; the cipher text is Base64.
 */
package com.velvora.are.security;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

public class DESEncrypt {

	private static final byte[] KEY = "StudioDE".getBytes(StandardCharsets.US_ASCII);

	/**
	 * null and "" pass through unchanged.
	 */
	public static String encrypt(String text) {
		if (text == null || text.isEmpty()) return text;
		return Base64.getEncoder().encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)));
	}

	public static String decrypt(String text) {
		if (text == null || text.isEmpty()) return text;
		return new String(run(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
	}

	private static byte[] run(int mode, byte[] input) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
			return cipher.doFinal(input);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("DES " + (mode == Cipher.ENCRYPT_MODE ? "encryption" : "decryption") + " failed", e);
		}
	}
}
