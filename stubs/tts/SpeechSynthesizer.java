// Stand-in for a text-to-speech engine, since none runs here: it turns text into tone speech, one
// 40 ms tone a character whose pitch tells the character, with silence for spaces, as 16-bit mono
// PCM. recognize() reads such audio back, which the speech recognizer stand-in uses.
package tts;

import java.util.Locale;

public class SpeechSynthesizer {

    public static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz'?.,!";
    public static final int FRAME_MS = 40;
    private static final int BASE_HZ = 400;
    private static final int STEP_HZ = 100;
    private static final int SILENCE_RMS = 500;

    private static int frameLength(int rate) {
        return rate * FRAME_MS / 1000;
    }

    public static short[] synthesize(String text, int rate) {
        String lower = text.toLowerCase(Locale.ROOT);
        int frame = frameLength(rate);
        short[] pcm = new short[lower.length() * frame];
        for (int c = 0; c < lower.length(); c++) {
            int index = ALPHABET.indexOf(lower.charAt(c));
            if (index < 0) {
                continue;
            }
            double hz = BASE_HZ + index * STEP_HZ;
            for (int i = 0; i < frame; i++) {
                pcm[c * frame + i] = (short) (8000 * Math.sin(2 * Math.PI * hz * i / rate));
            }
        }
        return pcm;
    }

    /** The samples of a WAV file's data, or of raw little-endian 16-bit PCM. */
    public static short[] pcmOf(byte[] audio) {
        int offset = audio.length > 44 && audio[0] == 'R' && audio[1] == 'I' && audio[2] == 'F' && audio[3] == 'F' ? 44 : 0;
        short[] pcm = new short[(audio.length - offset) / 2];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (short) ((audio[offset + 2 * i] & 0xff) | (audio[offset + 2 * i + 1] << 8));
        }
        return pcm;
    }

    /** The text of tone speech, first letter upper case; "" for silence. */
    public static String recognize(short[] pcm, int rate) {
        int frame = frameLength(rate);
        StringBuilder text = new StringBuilder();
        for (int start = 0; start + frame <= pcm.length; start += frame) {
            double energy = 0;
            int crossings = 0;
            for (int i = start; i < start + frame; i++) {
                energy += (double) pcm[i] * pcm[i];
                if (i > start && (pcm[i - 1] < 0) != (pcm[i] < 0)) {
                    crossings++;
                }
            }
            if (Math.sqrt(energy / frame) < SILENCE_RMS) {
                if (text.length() > 0 && text.charAt(text.length() - 1) != ' ') {
                    text.append(' ');
                }
                continue;
            }
            double hz = crossings * (double) rate / (2.0 * frame);
            int index = (int) Math.round((hz - BASE_HZ) / STEP_HZ);
            if (index >= 0 && index < ALPHABET.length()) {
                text.append(ALPHABET.charAt(index));
            }
        }
        String result = text.toString().trim();
        return result.isEmpty() ? result : Character.toUpperCase(result.charAt(0)) + result.substring(1);
    }
}
