// Local replacement of the rxandroidaudio library (com.github.piasy.rxandroidaudio) for this build.
package com.github.piasy.rxandroidaudio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * One shared recorder writing the microphone into a file through android.media.AudioRecord, as a WAV
 * file of 16-bit mono samples, whatever output format and encoder the caller names.
 */
public final class AudioRecorder {
    private static final AudioRecorder INSTANCE = new AudioRecorder();
    private static final int RATE = 44100;

    private AudioRecord recorder;
    private File file;
    private Thread writer;
    private volatile boolean recording;
    private long startedAt;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    /** Sets up a recording of audioSource into file; false (and nothing set up) if that fails. */
    public synchronized boolean prepareRecord(int audioSource, int outputFormat, int audioEncoder, File file) {
        release();
        if (file == null) return false;
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord r;
        try {
            r = new AudioRecord(audioSource, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, RATE / 5));
        } catch (RuntimeException e) {
            return false;
        }
        if (r.getState() != AudioRecord.STATE_INITIALIZED) {
            r.release();
            return false;
        }
        recorder = r;
        this.file = file;
        return true;
    }

    /** Starts the microphone and a thread that writes what it reads into the file until stopRecord. */
    public synchronized boolean startRecord() {
        if (recorder == null || writer != null) return false;
        RandomAccessFile out;
        try {
            recorder.startRecording();
            out = new RandomAccessFile(file, "rw");
        } catch (IOException | RuntimeException e) {
            release();
            return false;
        }
        AudioRecord r = recorder;
        recording = true;
        startedAt = System.currentTimeMillis();
        writer = new Thread(() -> write(r, out), "AudioRecorder");
        writer.start();
        return true;
    }

    /** Stops and releases the recording; returns its length in whole seconds, or -1 if none ran. */
    public synchronized int stopRecord() {
        int seconds = writer == null ? -1 : (int) ((System.currentTimeMillis() - startedAt) / 1000);
        release();
        return seconds;
    }

    /** Reads a tenth of a second at a time until stopped, after room for the header, which is written last. */
    private void write(AudioRecord r, RandomAccessFile out) {
        byte[] buffer = new byte[RATE / 10 * 2];
        int bytes = 0;
        try (RandomAccessFile f = out) {
            f.setLength(0);
            f.seek(44);
            while (recording) {
                int n = r.read(buffer, 0, buffer.length);
                if (n < 0) break;
                f.write(buffer, 0, n);
                bytes += n;
                // A device's microphone answers a read as the sound comes; one that answers at once is kept to the clock.
                long ahead = bytes * 1000L / (RATE * 2) - (System.currentTimeMillis() - startedAt);
                if (ahead > 0) Thread.sleep(ahead);
            }
            f.seek(0);
            f.write(header(bytes));
        } catch (IOException | InterruptedException e) {
            // The file keeps what was written.
        }
    }

    /** The 44-byte header of a WAV file of 16-bit mono samples at RATE, dataBytes of them. */
    private static byte[] header(int dataBytes) {
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataBytes).put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataBytes).array();
    }

    /** Ends a running recording (its thread finishes the file first) and frees the microphone. */
    private void release() {
        recording = false;
        if (writer != null) {
            try {
                writer.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            writer = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }
}
