/*
 * create ignores its key name, key value, key and charset arguments and returns a fresh instance.
 * Each decode and encode method throws UnsupportedOperationException, so any caller must catch it
 * to go on.
 */
package codec;

/**
 * The codec behind Abd. Its working is not part of this build: every call throws, so Abd returns
 * its empty result.
 */
public class TextCodec {

    public static TextCodec create(String keyName, String keyValue, String key, String charset) {
        return new TextCodec();
    }

    public String decode(String text) {
        throw new UnsupportedOperationException("TextCodec is not available");
    }

    public String decodeBackup(String text) {
        throw new UnsupportedOperationException("TextCodec is not available");
    }

    public String encode(String text) {
        throw new UnsupportedOperationException("TextCodec is not available");
    }

    public String encodeBackup(String text) {
        throw new UnsupportedOperationException("TextCodec is not available");
    }
}
