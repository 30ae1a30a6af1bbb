/*
 * Exposes a lazily created shared instance and six native methods. The static block loads the
 * nordario-jni library when the class is first initialised, before any native call can run.
 */
package com.nordario.edu.jni;

import android.content.Context;

public class JNI {

    public static JNI instance;

    public static JNI getInstance() {
        // Creates the instance on the first call and returns that same one on later calls.
        if (instance == null) {
            instance = new JNI();
        }
        return instance;
    }

    static {
        //DOC 这里加载对应的so库
        try {
            System.loadLibrary("nordario-jni");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public native String getKeyHash(Context context);

    public native int verified(Context context);

    public native String getEncrypt(String plainText, boolean fromClient, int segments);

    public native String getDecrypt(String cipherText, boolean fromClient, int segments);

    public native String getCertification(Context context);

    public native String getVerifyCode(String phone, String scene);
}
