/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, carrying the ciphertext
 * as Base64 without line breaks. Each call builds a fresh Cipher through cipher, and every
 * exception becomes "".
 */
package com.blueware.rpm.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 保存的邮箱和密码以AES加密后Base64编码存放；key为16个字符
 */
public class CyptoUtils {

	public static String encode(String key, String data) {
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8"));
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, such as a key of an unsupported length, yields "" instead of an
			// exception.
			return "";
		}
	}

	/**
	 * 无法解密（如空串）时返回""
	 */
	public static String decode(String key, String data) {
		try {
			byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
			return new String(out, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key's UTF-8 bytes are used directly, and their count sets the AES key size: a
		// 16-character ASCII key gives AES-128.
		cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		return cipher;
	}
}
