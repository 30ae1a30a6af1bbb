// Stand-in for the YouDao online speech recognizer, which no registry serves and which needs its
// server. It reads the Base64 audio it is given (a WAV file, or raw 16-bit mono PCM) and
// recognises the tone speech that the tts.SpeechSynthesizer stand-in makes: each 40 ms frame is
// one character, told by its pitch. Silence or unreadable audio is reported as an error.
package com.youdao.voicerecognize.online;

import java.util.Base64;
import java.util.Collections;

import tts.SpeechSynthesizer;

public class ASRRecognizer {

    private final ASRParameters parameters;

    private ASRRecognizer(ASRParameters parameters) {
        this.parameters = parameters;
    }

    public static ASRRecognizer getInstance(ASRParameters parameters) {
        return new ASRRecognizer(parameters);
    }

    /**
     * Recognition runs locally and reads only the tone audio that tts.SpeechSynthesizer makes,
     * unlike the online recognizer, which sends real speech to its server.
     */
    public void recognize(String audioBase64, ASRListener listener, String requestId) {
        byte[] audio;
        try {
            audio = Base64.getDecoder().decode(audioBase64 == null ? "" : audioBase64);
        } catch (IllegalArgumentException e) {
            listener.onError(ASRErrorCode.INVALID_AUDIO, e.getMessage());
            return;
        }
        if (audio.length < 2) {
            listener.onError(ASRErrorCode.INVALID_AUDIO, "empty audio");
            return;
        }
        String text = SpeechSynthesizer.recognize(SpeechSynthesizer.pcmOf(audio), parameters.rate);
        if (text.isEmpty()) {
            listener.onError(ASRErrorCode.NO_SPEECH, "no speech");
        } else {
            listener.onResult(new ASRResult(Collections.singletonList(text)), requestId, "");
        }
    }
}
