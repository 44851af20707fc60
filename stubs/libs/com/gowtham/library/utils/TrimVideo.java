// Local replacement of the video trimmer library (com.gowtham.library.utils) for this build.
package com.gowtham.library.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

/** Starts TrimVideoActivity for a video and reads the trimmed file's path from its result. */
public final class TrimVideo {
    static final String EXTRA_SOURCE = "com.gowtham.library.utils.Source";
    static final String EXTRA_HIDE_SEEK_BAR = "com.gowtham.library.utils.HideSeekBar";
    static final String EXTRA_ACCURATE_CUT = "com.gowtham.library.utils.AccurateCut";
    static final String EXTRA_MIN_SECONDS = "com.gowtham.library.utils.MinSeconds";
    static final String EXTRA_MAX_SECONDS = "com.gowtham.library.utils.MaxSeconds";
    static final String EXTRA_TRIMMED_PATH = "com.gowtham.library.utils.TrimmedPath";

    private TrimVideo() {
    }

    /** source: a file path or a Uri string. */
    public static ActivityBuilder activity(String source) {
        return new ActivityBuilder(source);
    }

    public static String getTrimmedVideoPath(Intent intent) {
        return intent.getStringExtra(EXTRA_TRIMMED_PATH);
    }

    public static final class ActivityBuilder {
        private final String source;
        private boolean hideSeekBar = false;
        private boolean accurateCut = false;
        private TrimType trimType;
        private long minSeconds = 0;
        private long maxSeconds = Long.MAX_VALUE;

        private ActivityBuilder(String source) {
            this.source = source;
        }

        /** Without the seek bars the clip is taken from the start of the video. */
        public ActivityBuilder setHideSeekBar(boolean hideSeekBar) {
            this.hideSeekBar = hideSeekBar;
            return this;
        }

        /** Cut at the key frame closest to the chosen start instead of the one before it. */
        public ActivityBuilder setAccurateCut(boolean accurateCut) {
            this.accurateCut = accurateCut;
            return this;
        }

        public ActivityBuilder setTrimType(TrimType trimType) {
            this.trimType = trimType;
            return this;
        }

        public ActivityBuilder setMinToMax(long minSeconds, long maxSeconds) {
            this.minSeconds = minSeconds;
            this.maxSeconds = maxSeconds;
            return this;
        }

        public void start(Fragment fragment, ActivityResultLauncher<Intent> launcher) {
            boolean bounded = trimType == TrimType.MIN_MAX_DURATION;
            launcher.launch(new Intent(fragment.requireContext(), TrimVideoActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_HIDE_SEEK_BAR, hideSeekBar)
                    .putExtra(EXTRA_ACCURATE_CUT, accurateCut)
                    .putExtra(EXTRA_MIN_SECONDS, bounded ? minSeconds : 0L)
                    .putExtra(EXTRA_MAX_SECONDS, bounded ? maxSeconds : Long.MAX_VALUE));
        }
    }
}
