package ae.d4y.d4youapp.autovideo;

import ae.d4y.d4youapp.autovideo.utils.PlayerListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * An inline video of a list row. The row sets its url, mute state, placeholder and listener; an
 * {@link AutoPlayerManager} lends it the one shared player while the row is the most visible
 * video of the list, and takes it back when the row scrolls away.
 */
public class AutoPlayer extends PlayerView {

    private static final long PROGRESS_INTERVAL_MS = 500L;

    private String url;
    private long animationTime;
    private boolean mute = true;
    private View placeholderView;
    private PlayerListener playerListener;

    private ExoPlayer player;
    private AutoPlayerManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            if (playerListener != null) playerListener.onPlayerProgress(player.getCurrentPosition());
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private final Player.Listener events = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (playerListener == null) return;
            if (state == Player.STATE_BUFFERING) {
                playerListener.onPlayerBuffering(true);
            } else if (state == Player.STATE_READY) {
                playerListener.onPlayerBuffering(false);
                playerListener.onPlayerReady();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            handler.removeCallbacks(progress);
            if (isPlaying) {
                if (placeholderView != null) {
                    placeholderView.animate().alpha(0f).setDuration(animationTime).start();
                }
                handler.post(progress);
                if (playerListener != null) playerListener.onPlayerStart();
            } else if (playerListener != null) {
                playerListener.onPlayerPause();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (playerListener != null) playerListener.onPlayerError(error);
        }
    };

    public AutoPlayer(Context context) {
        this(context, null);
    }

    public AutoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUseController(false);
        setControllerVisibilityListener(visibility -> {
            if (playerListener != null) playerListener.onPlayerToggleControllerVisible(visibility == View.VISIBLE);
        });
    }

    public String getUrl() {
        return url;
    }

    /** A new url takes the player back from the row, so a recycled row never plays the old video. */
    public void setUrl(String url) {
        if (player != null && (url == null || !url.equals(this.url))) stop();
        this.url = url;
    }

    public long getAnimationTime() {
        return animationTime;
    }

    /** Milliseconds the placeholder takes to fade out once the video starts. */
    public void setAnimationTime(long animationTime) {
        this.animationTime = animationTime;
    }

    public boolean isMute() {
        return mute;
    }

    /** Mutes or unmutes this row; while it holds the player the choice becomes the list's. */
    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setVolume(mute ? 0f : 1f);
            if (manager != null) manager.setMute(mute);
        }
    }

    public View getPlaceholderView() {
        return placeholderView;
    }

    /** The still frame shown over the player until the video plays. */
    public void setPlaceholderView(View placeholderView) {
        this.placeholderView = placeholderView;
    }

    public PlayerListener getPlayerListener() {
        return playerListener;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    /** Whether the row holds the shared player now. */
    boolean holdsPlayer() {
        return player != null;
    }

    /** Takes the shared player and plays this row's url from the start. */
    void play(ExoPlayer player, boolean mute, AutoPlayerManager manager) {
        this.player = player;
        this.manager = manager;
        this.mute = mute;
        setPlayer(player);
        player.addListener(events);
        player.setVolume(mute ? 0f : 1f);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Gives the shared player back and shows the placeholder again. */
    void stop() {
        ExoPlayer held = player;
        if (held == null) return;
        player = null;
        manager = null;
        handler.removeCallbacks(progress);
        held.removeListener(events);
        held.stop();
        held.clearMediaItems();
        setPlayer(null);
        if (placeholderView != null) {
            placeholderView.animate().cancel();
            placeholderView.setAlpha(1f);
        }
        if (playerListener != null) playerListener.onPlayerStop();
    }
}
