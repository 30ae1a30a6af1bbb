/*
 * Holds the recorder's settings, built from a Builder since the constructor is not public. The
 * Builder starts with flag true and sampleRate 16000 and has no method to change the rate, so
 * every config records at 16000 Hz. The listener and handler default to null, which
 * ExtAudioRecorder takes as no listener and as a direct call.
 */
package com.nordario.edu.youdao;

import android.os.Handler;

/**
 * How ExtAudioRecorder records: where its errors go (the listener, called on the handler) and
 * whether it writes uncompressed audio (flag).
 */
public class RecordConfig {

    public final ExtAudioRecorder.ErrorListener errorListener;
    public final Handler handler;
    public final boolean flag;
    public final int sampleRate;

    RecordConfig(Builder builder) {
        errorListener = builder.errorListener;
        handler = builder.handler;
        flag = builder.flag;
        sampleRate = builder.sampleRate;
    }

    public static class Builder {
        private ExtAudioRecorder.ErrorListener errorListener;
        private Handler handler;
        private boolean flag = true;
        private int sampleRate = 16000;

        public Builder errorListener(ExtAudioRecorder.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder handler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public Builder flag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public RecordConfig build() {
            return new RecordConfig(this);
        }
    }
}
