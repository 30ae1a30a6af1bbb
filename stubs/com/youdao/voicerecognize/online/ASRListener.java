// Stand-in for the YouDao recognizer's callback.
package com.youdao.voicerecognize.online;

public interface ASRListener {
    void onError(ASRErrorCode error, String extra);

    void onResult(ASRResult result, String requestId, String extra);
}
