// Stand-in for the YouDao SDK's encoding helper: Base64 of the audio bytes, as the recognizer
// takes them.
package com.youdao.sdk.app;

import java.util.Base64;

public class EncryptHelper {
    public static String getBase64(byte[] data) {
        return data == null ? "" : Base64.getEncoder().encodeToString(data);
    }
}
