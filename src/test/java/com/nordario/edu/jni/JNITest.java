/*
 * Checks the JNI singleton: request verify codes and key hashes, the package check and the encrypt
 * and decrypt pairs. DeviceUtils.encrypt and decrypt are tested alongside the JNI versions.
 */
package com.nordario.edu.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.DeviceUtils;

@RunWith(RobolectricTestRunner.class)
public class JNITest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * getInstance is called once per test object; every test uses this same instance.
     */
    private final JNI jni = JNI.getInstance();

    @Test
    public void signsRequestsAsTheServerChecksThem() {
        // FNV-1a of "mac#time", the same digest the server computes.
        assertEquals("af639e4c86018332", jni.getVerifyCode("", ""));
        // Only the time argument differs, yet the codes differ, so the time is part of the digest.
        assertNotEquals(jni.getVerifyCode("020000000002", "1"), jni.getVerifyCode("020000000002", "2"));
        // The key hash is always 16 characters long.
        assertEquals(16, jni.getKeyHash(context).length());
        assertNotEquals(jni.getKeyHash(context), jni.getCertification(context));
    }

    @Test
    public void verifiesOnlyThisPackage() {
        assertEquals(1, jni.verified(context));
        // The wrapper changes only the package name, so the result of 0 depends on that alone.
        Context other = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "com.example.other";
            }
        };
        assertEquals(0, jni.verified(other));
    }

    @Test
    public void decryptUndoesEncrypt() {
        String plain = "Hello, 世界! 123";
        String cipher = DeviceUtils.encrypt(plain, true);
        // The cipher text is lowercase hex.
        assertTrue(cipher.matches("[0-9a-f]+"));
        assertEquals(plain, DeviceUtils.decrypt(cipher, true));
        assertNotEquals(cipher, jni.getEncrypt(plain, false, 1));
        // Encrypting and decrypting with the same last argument returns the plain text.
        assertEquals(plain, jni.getDecrypt(jni.getEncrypt(plain, false, 3), false, 3));
    }
}
