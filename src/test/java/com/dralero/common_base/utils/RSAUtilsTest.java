/*
 * Checks a round trip. A fresh RSA key pair is made, and its public key is Base64-encoded without
 * line breaks for RSAUtils.encrypt. The ciphertext must then decrypt with the private key under
 * RSA/ECB/PKCS1Padding back to the same text. Robolectric runs the test so that
 * android.util.Base64 works on the JVM.
 */
package com.dralero.common_base.utils;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class RSAUtilsTest {

    @Test
    public void encryptWithPublicKeyDecryptsWithPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key takes one PKCS#1 block of at most 128 - 11 = 117 bytes, far more than the
        // 11-character input.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);

        String encrypted = RSAUtils.encrypt("13800138000", publicKey);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // DEFAULT decoding also accepts line breaks, so the check holds whether or not encrypt
        // wraps its Base64 output.
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        assertEquals("13800138000", new String(plain));
    }
}
