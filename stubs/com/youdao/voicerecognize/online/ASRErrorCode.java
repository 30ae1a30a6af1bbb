// Stand-in for the YouDao recognizer's error codes.
package com.youdao.voicerecognize.online;

public enum ASRErrorCode {
    /** The audio could not be read. */
    INVALID_AUDIO(3001),
    /** The audio holds no speech. */
    NO_SPEECH(3002);

    private final int code;

    ASRErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
