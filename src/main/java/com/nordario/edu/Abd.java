/*
 * Static helpers that encode or decode text with a key. Each call builds a new TextCodec from the
 * key name, key value and key in UTF-8, and the flag picks its backup or regular method.
 */
package com.nordario.edu;

import codec.TextCodec;

public class Abd {

    public static String decodeWithKey(String text, String keyName, String keyValue, String key, boolean backup) {

        String decode = "";

        try {
            if (backup) {
                decode = TextCodec.create(keyName, keyValue, key, "UTF-8").decodeBackup(text);
            } else {
                decode = TextCodec.create(keyName, keyValue, key, "UTF-8").decode(text);
            }
        } catch (Exception e) {
            // Any failure, including one while creating the codec, is only printed, so the caller
            // gets the empty string set above.
            e.printStackTrace();
        }

        return decode;
    }


    public static String encodeWithKey(String text, String keyName, String keyValue, String key, boolean backup) {

        String encode = "";

        try {

            if (backup) {
                encode = TextCodec.create(keyName, keyValue, key, "UTF-8").encodeBackup(text);
            } else {
                encode = TextCodec.create(keyName, keyValue, key, "UTF-8").encode(text);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return encode;
    }
}
