// Local replacement of the video trimmer library (com.gowtham.library.utils) for this build.
package com.gowtham.library.utils;

/** How the length of the trimmed clip is bounded. */
public enum TrimType {
    /** Between the builder's minimum and maximum number of seconds. */
    MIN_MAX_DURATION
}
