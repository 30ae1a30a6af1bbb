// Stand-in for the YouDao recognizer's request parameters.
package com.youdao.voicerecognize.online;

public class ASRParameters {
    public final VoiceFormat format;
    public final String source;
    public final int timeout;
    public final String lanType;
    public final int rate;

    ASRParameters(Builder builder) {
        format = builder.format;
        source = builder.source;
        timeout = builder.timeout;
        lanType = builder.lanType;
        rate = builder.rate;
    }

    public static class Builder {
        private VoiceFormat format = VoiceFormat.WAV;
        private String source = "";
        private int timeout;
        private String lanType = "en";
        private int rate = 16000;

        public Builder format(VoiceFormat format) {
            this.format = format;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder lanType(String lanType) {
            this.lanType = lanType;
            return this;
        }

        public Builder rate(int rate) {
            this.rate = rate;
            return this;
        }

        public ASRParameters build() {
            return new ASRParameters(this);
        }
    }
}
