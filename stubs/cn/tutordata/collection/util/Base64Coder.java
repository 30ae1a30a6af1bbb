// Stand-in for the TutorData SDK's Base64 helper.
package cn.tutordata.collection.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Base64Coder {
    public static String encodeString(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}
