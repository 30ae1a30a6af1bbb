// Stand-in for the YouDao recognizer's result: the candidate sentences, best first.
package com.youdao.voicerecognize.online;

import java.util.List;

public class ASRResult {
    private final List<String> result;

    public ASRResult(List<String> result) {
        this.result = result;
    }

    public List<String> getResult() {
        return result;
    }
}
