// Local replacement of the rxandroidaudio library (com.github.piasy.rxandroidaudio) for this build.
package com.github.piasy.rxandroidaudio;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/** One shared recorder writing the microphone into a file through android.media.MediaRecorder. */
public final class AudioRecorder {
    private static final AudioRecorder INSTANCE = new AudioRecorder();

    private MediaRecorder recorder;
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
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(audioSource);
            r.setOutputFormat(outputFormat);
            r.setAudioEncoder(audioEncoder);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
        } catch (IOException | RuntimeException e) {
            r.release();
            return false;
        }
        recorder = r;
        return true;
    }

    public synchronized boolean startRecord() {
        if (recorder == null) return false;
        try {
            recorder.start();
        } catch (RuntimeException e) {
            release();
            return false;
        }
        startedAt = System.currentTimeMillis();
        return true;
    }

    /** Stops and releases the recording; returns its length in whole seconds, or -1 if none ran. */
    public synchronized int stopRecord() {
        if (recorder == null) return -1;
        int seconds = (int) ((System.currentTimeMillis() - startedAt) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            seconds = -1;
        }
        release();
        return seconds;
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
