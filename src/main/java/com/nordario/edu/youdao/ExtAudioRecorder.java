/*
 * Captures microphone audio into memory on a background thread and writes it with a WAV header
 * when stopped. The calls run in the order prepare, start, stop, then release. prepare opens the
 * AudioRecord or reports ERROR_INIT, start spawns the reader thread, and stop ends that thread and
 * writes the file. pcm is shared by the reader and stop, so both lock it.
 */
package com.nordario.edu.youdao;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Records the microphone as 16-bit mono PCM at the config's sample rate and writes it as an
 * uncompressed WAV file when stopped. Errors go to the config's listener on its handler.
 */
public class ExtAudioRecorder {

    public interface ErrorListener {
        void onError(int error);
    }

    /** The microphone could not be opened. */
    public static final int ERROR_INIT = 0;
    /** The recording could not be written. */
    public static final int ERROR_WRITE = 2;

    private final RecordConfig config;
    private String outputFile;
    private AudioRecord audioRecord;
    private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
    private volatile boolean recording;
    private Thread reader;

    public ExtAudioRecorder(RecordConfig config) {
        this.config = config;
    }

    public void setOutputFile(String path) {
        outputFile = path;
    }

    /**
     * With a handler, the listener runs on that handler's thread; with no handler it runs on the
     * caller's thread, and with no listener the error is dropped.
     */
    private void reportError(int error) {
        if (config.errorListener != null) {
            if (config.handler != null) {
                config.handler.post(() -> config.errorListener.onError(error));
            } else {
                config.errorListener.onError(error);
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void prepare() {
        // The buffer is the larger of the platform minimum and sampleRate / 5 bytes; at 16000 Hz
        // that is 3200 bytes, or 100 ms of 16-bit mono.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(config.sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), config.sampleRate / 5);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            reportError(ERROR_INIT);
        }
    }

    public void start() {
        // After a failed prepare, start does nothing and stop returns 0.
        if (audioRecord == null) {
            return;
        }
        pcm.reset();
        audioRecord.startRecording();
        recording = true;
        final long started = System.nanoTime();
        reader = new Thread(() -> {
            // Holds sampleRate / 25 samples of two bytes each, which is 40 ms of audio: 1280 bytes
            // at 16000 Hz.
            byte[] buffer = new byte[config.sampleRate / 25 * 2];
            while (recording) {
                // Never ahead of the clock: a microphone gives sampleRate samples a second.
                long due = (System.nanoTime() - started) / 1000000L * config.sampleRate * 2 / 1000;
                if (pcm.size() + buffer.length > due) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // An interrupt ends the thread and keeps what was recorded so far.
                        return;
                    }
                    continue;
                }
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read > 0) {
                    synchronized (pcm) {
                        pcm.write(buffer, 0, read);
                    }
                }
            }
        });
        reader.start();
    }

    /** Stops and writes the file; returns the recorded length in milliseconds (0 when none). */
    public int stop() {
        if (audioRecord == null) {
            return 0;
        }
        // The flag is cleared and the reader joined before the AudioRecord stops, so no read runs
        // against a stopped recorder and pcm is complete when copied.
        recording = false;
        try {
            reader.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        byte[] data;
        synchronized (pcm) {
            data = pcm.toByteArray();
        }
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            out.write(wavHeader(data.length));
            out.write(data);
        } catch (IOException e) {
            reportError(ERROR_WRITE);
            return 0;
        }
        // Milliseconds from bytes at two bytes a sample: 32000 bytes at 16000 Hz give 1000. The
        // long arithmetic keeps data.length * 1000 from overflowing an int.
        return (int) (data.length * 1000L / (config.sampleRate * 2L));
    }

    public void release() {
        recording = false;
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private byte[] wavHeader(int dataLength) {
        // Builds the standard 44-byte little-endian WAV header. The RIFF size is 36 plus the data
        // length, followed by a 16-byte fmt chunk with format 1 (PCM) and one channel. Then come
        // the byte rate sampleRate * 2, block align 2 and 16 bits a sample, and last the data
        // chunk length.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataLength).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
        header.putInt(config.sampleRate).putInt(config.sampleRate * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataLength);
        return header.array();
    }
}
