/*
 * Turns a Base64 X.509 RSA public key into a PublicKey and encrypts text with it using PKCS#1
 * padding, returning Base64. getPublicByPublic keeps its first key in a static field; encrypt
 * builds a fresh key on each call and shares no state with it.
 */
package com.dralero.common_base.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    private static final int MAX_ENCRYPT_BLOCK = 117;
    private static final int MAX_DECRYPT_BLOCK = 128;
    private static PublicKey globalPublicKey = null;
    private static PrivateKey globalPrivateKey = null;

    public static PublicKey getPublicByPublic(String publicKey) throws Exception {
        // Once a key is cached, the argument is never read, so a different key string still
        // returns the first key.
        if (globalPublicKey != null) {
            return globalPublicKey;
        }
        CertificateFactory.getInstance("X.509");
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP));
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        globalPublicKey = keyFactory.generatePublic(keySpec);
        return globalPublicKey;
    }


    /**
     * <p>
     * 公钥加密
     * </p>
     */
    public static String encrypt(String data, String publicKey)
            throws Exception {
        byte[] decodedKey = Base64.decode(publicKey, Base64.NO_WRAP);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(x509);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The encoded bytes go in blocks of at most MAX_ENCRYPT_BLOCK, each encrypted on its own
        // and the results joined; a short input is one block.
        byte[] bytes = data.getBytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        // For 200 bytes the blocks are 117 and 83 bytes; offset goes 0, 117, 234 and then stops.
        // Empty input still runs once and yields one encrypted empty block.
        do {
            out.write(cipher.doFinal(bytes, offset, Math.min(MAX_ENCRYPT_BLOCK, bytes.length - offset)));
            offset += MAX_ENCRYPT_BLOCK;
        } while (offset < bytes.length);
        byte[] encryptedData = out.toByteArray();
        // DEFAULT inserts line breaks into the output, unlike the NO_WRAP decoding used for the
        // key.
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }
}
