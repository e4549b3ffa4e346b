/*
 * Encrypts and decrypts strings with DES and carries the ciphertext as Base64 text. The text and
 * the key string are converted to bytes with the platform default charset. DESKeySpec builds the
 * key from the first 8 key bytes. The transformation name "DES" leaves mode and padding to the
 * provider's default. decryptDes reverses the steps: it Base64-decodes, decrypts with the same
 * key, and builds a string with the default charset.
 */
package com.zalmevio.client.utils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import codec.Base64Decoder;
import codec.Base64Encoder;

public class DesUtils {

    public static String encryptDes(String encryptString,
                                    String encryptKey) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The key string must yield at least 8 bytes, or DESKeySpec throws InvalidKeyException;
        // bytes past the eighth are ignored.
        byte[] byteMi = cipherEncrypt(encryptString.getBytes(), encryptKey.getBytes());
        return new Base64Encoder().encode(byteMi);
    }

    private static byte[] cipherEncrypt(byte[] src,
                                        byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Key factory, key and cipher are created afresh on every call, so no cipher state carries
        // over between calls.
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("DES");

        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);

        return cipher.doFinal(src);
    }

    public static String decryptDes(String decryptString,
                                    String decryptKey) throws IOException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Null ciphertext returns null before any decoding. Decryption succeeds only with the same
        // key bytes used to encrypt.
        if (decryptString == null) return null;
        byte[] byteMi = new Base64Decoder().decode(decryptString);
        byte[] byteMing = cipherDecrypt(byteMi, decryptKey.getBytes());
        return new String(byteMing);
    }

    private static byte[] cipherDecrypt(byte[] src,
                                        byte[] key) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecureRandom sr = new SecureRandom();

        DESKeySpec dks = new DESKeySpec(key);

        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

        SecretKey securekey = keyFactory.generateSecret(dks);

        Cipher cipher = Cipher.getInstance("DES");

        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

        return cipher.doFinal(src);
    }
}
