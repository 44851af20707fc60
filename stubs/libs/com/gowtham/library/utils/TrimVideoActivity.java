// Local replacement of the video trimmer library (com.gowtham.library.utils) for this build.
package com.gowtham.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Lets the user choose the start and end of a clip (kept between the minimum and maximum length)
 * and copies that part of the video, without re-encoding, into an MP4 in the cache directory. The
 * RESULT_OK intent carries the file's path; Cancel, or a video that can't be read, gives
 * RESULT_CANCELED.
 */
public class TrimVideoActivity extends Activity {
    private Uri source;
    private boolean accurateCut;
    private long minMs;
    private long maxMs;
    private long durationMs;
    private int rotation;
    private SeekBar startBar;
    private SeekBar endBar;
    private TextView label;
    private VideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String path = intent.getStringExtra(TrimVideo.EXTRA_SOURCE);
        accurateCut = intent.getBooleanExtra(TrimVideo.EXTRA_ACCURATE_CUT, false);
        minMs = intent.getLongExtra(TrimVideo.EXTRA_MIN_SECONDS, 0L) * 1000L;
        long maxSeconds = intent.getLongExtra(TrimVideo.EXTRA_MAX_SECONDS, Long.MAX_VALUE);
        maxMs = maxSeconds >= Long.MAX_VALUE / 1000L ? Long.MAX_VALUE : maxSeconds * 1000L;
        if (path == null || !readMetadata(path)) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        video = new VideoView(this);
        video.setVideoURI(source);
        root.addView(video, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        label = new TextView(this);
        root.addView(label);
        startBar = addBar(root, true);
        endBar = addBar(root, false);
        endBar.setProgress((int) Math.min(durationMs, maxMs));
        if (intent.getBooleanExtra(TrimVideo.EXTRA_HIDE_SEEK_BAR, false)) {
            startBar.setVisibility(View.GONE);
            endBar.setVisibility(View.GONE);
        }
        LinearLayout buttons = new LinearLayout(this);
        root.addView(buttons);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            done.setEnabled(false);
            trimInBackground(startBar.getProgress() * 1000L, endBar.getProgress() * 1000L);
        });
        buttons.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        showRange();
        setContentView(root);
    }

    private boolean readMetadata(String path) {
        source = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, source);
            durationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String degrees = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            rotation = degrees == null ? 0 : Integer.parseInt(degrees);
            return durationMs > 0;
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /** A bar over the whole video in milliseconds; moving it moves the other one where needed. */
    private SeekBar addBar(LinearLayout root, boolean isStart) {
        SeekBar bar = new SeekBar(this);
        bar.setMax((int) durationMs);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                long start = startBar.getProgress();
                long end = endBar.getProgress();
                if (isStart) {
                    end = Math.max(end, Math.min(durationMs, start + minMs));
                    end = Math.min(end, start + Math.min(maxMs, durationMs));
                    start = Math.min(start, Math.max(0L, end - minMs));
                } else {
                    start = Math.min(start, Math.max(0L, end - minMs));
                    start = Math.max(start, end - Math.min(maxMs, durationMs));
                    end = Math.max(end, Math.min(durationMs, start + minMs));
                }
                startBar.setProgress((int) start);
                endBar.setProgress((int) end);
                if (isStart) video.seekTo((int) start);
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.addView(bar);
        return bar;
    }

    private void showRange() {
        long start = startBar.getProgress() / 1000;
        long end = endBar.getProgress() / 1000;
        label.setText(String.format(Locale.US, "%d:%02d - %d:%02d (%d s)",
                start / 60, start % 60, end / 60, end % 60, end - start));
    }

    private void trimInBackground(long startUs, long endUs) {
        File out = new File(getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            boolean ok;
            try {
                trim(out, startUs, endUs);
                ok = true;
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            boolean trimmed = ok;
            runOnUiThread(() -> {
                if (trimmed) {
                    setResult(RESULT_OK, new Intent().putExtra(TrimVideo.EXTRA_TRIMMED_PATH, out.getAbsolutePath()));
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            });
        }).start();
    }

    /** Copies the audio and video samples from startUs to endUs, starting at a key frame. */
    private void trim(File out, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this, source, null);
            muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                }
            }
            muxer.setOrientationHint(rotation);
            muxer.start();
            // Whether or not accurateCut is set, this stub only picks which key frame to seek to
            // and copies samples without re-encoding, so the clip always starts on a key frame,
            // and with SEEK_TO_CLOSEST_SYNC that frame can lie after startUs; in the library,
            // accurate cut is the slower mode that cuts at the exact chosen time.
            extractor.seekTo(startUs, accurateCut
                    ? MediaExtractor.SEEK_TO_CLOSEST_SYNC : MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long first = -1;
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                if (size < 0 || time > endUs) break;
                int track = tracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    if (first < 0) first = time;
                    boolean key = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0;
                    info.set(0, size, Math.max(0L, time - first), key ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            if (muxer != null) muxer.release();
            extractor.release();
        }
    }
}
