package com.dralero.common_base.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /**
     * A 128-byte (1024-bit) RSA block minus 11 bytes of PKCS#1 padding.
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;
    private static final int MAX_DECRYPT_BLOCK = 128;
    private static PublicKey globalPublicKey = null;
    private static PrivateKey globalPrivateKey = null;

    public static PublicKey getPublicByPublic(String publicKey) throws Exception {
        // The first key built is cached and returned on every later call, whatever string is
        // passed.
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
        // The whole input goes into one RSA block, so doFinal throws if the encoded bytes exceed
        // the padded block limit.
        byte[] encryptedData = cipher.doFinal(data.getBytes());
        // DEFAULT wraps lines, unlike the NO_WRAP used for keys.
        String result = Base64.encodeToString(encryptedData, Base64.DEFAULT);
        return result;
    }
}
