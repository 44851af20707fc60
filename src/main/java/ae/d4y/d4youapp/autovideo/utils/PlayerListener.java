package ae.d4y.d4youapp.autovideo.utils;

import com.google.android.exoplayer2.PlaybackException;

/**
 * Events of an {@link ae.d4y.d4youapp.autovideo.AutoPlayer} row. Every method does nothing by
 * default, so a listener overrides only what it shows.
 */
public interface PlayerListener {

    /** The video is prepared and can play. */
    default void onPlayerReady() {
    }

    /** Playback started (or resumed). */
    default void onPlayerStart() {
    }

    /** Playback paused while the row keeps the player. */
    default void onPlayerPause() {
    }

    /** The row gave up the player; its video is stopped. */
    default void onPlayerStop() {
    }

    default void onPlayerBuffering(boolean isBuffering) {
    }

    /** The playback position in milliseconds, about every half second while playing. */
    default void onPlayerProgress(long position) {
    }

    default void onPlayerToggleControllerVisible(boolean isVisible) {
    }

    default void onPlayerError(PlaybackException error) {
    }
}
