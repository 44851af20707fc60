package ae.d4y.d4youapp.autovideo;

import ae.d4y.d4youapp.autovideo.utils.Utils;
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache;
import ae.d4y.d4youapp.util.recycler.paging.VideoPlayerHolder;
import ae.d4y.d4youapp.util.recycler.paging.VideoState;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

/**
 * Plays the videos of a list inline with one player: the first row whose {@link AutoPlayer} is
 * visible enough gets the player when scrolling stops; a row that scrolls away gives it back. The
 * video pauses with the fragment's view and the player is released with it.
 */
public class AutoPlayerManager implements DefaultLifecycleObserver {

    /** Part of a player's area that must be on screen for it to play. */
    private static final double VISIBLE_PART_TO_PLAY = 0.6;

    private final Fragment fragment;
    private int autoPlayerId = View.NO_ID;
    private boolean useController;
    private boolean enablePostFragment;
    private boolean mute = true;

    private RecyclerView recyclerView;
    private ExoPlayer player;
    private AutoPlayer current;
    private LifecycleOwner owner;

    private final Runnable playVisible = this::playVisible;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) playVisible();
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (current != null && !wantsToPlay(current)) stopCurrent();
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener childListener =
        new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                recyclerView.removeCallbacks(playVisible);
                recyclerView.post(playVisible);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (current != null && isInside(current, view)) stopCurrent();
            }
        };

    public AutoPlayerManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getAutoPlayerId() {
        return autoPlayerId;
    }

    /** The id of the {@link AutoPlayer} in the rows that are not a {@link VideoPlayerHolder}. */
    public void setAutoPlayerId(int autoPlayerId) {
        this.autoPlayerId = autoPlayerId;
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public boolean getEnablePostFragment() {
        return enablePostFragment;
    }

    /** On the post screen the post's video plays while any part of it is on screen. */
    public void setEnablePostFragment(boolean enablePostFragment) {
        this.enablePostFragment = enablePostFragment;
    }

    public boolean getMute() {
        return mute;
    }

    /** The mute state of every video of the list; it is shared with the other lists. */
    public void setMute(boolean mute) {
        this.mute = mute;
        VideoState.INSTANCE.setMute(mute);
        if (player != null) player.setVolume(mute ? 0f : 1f);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnChildAttachStateChangeListener(childListener);
    }

    /** Builds the shared player, which reads the videos through the app's video cache. */
    public void setup(ExoPlayerVideoCache videoCache) {
        player = new ExoPlayer.Builder(fragment.requireContext())
            .setMediaSourceFactory(new DefaultMediaSourceFactory(videoCache.getDataSource()))
            .build();
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        owner = fragment.getViewLifecycleOwner();
        owner.getLifecycle().addObserver(this);
        if (recyclerView != null) recyclerView.post(playVisible);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        playVisible();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (player != null) player.pause();
    }

    public void release() {
        stopCurrent();
        if (recyclerView != null) {
            recyclerView.removeCallbacks(playVisible);
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.removeOnChildAttachStateChangeListener(childListener);
            recyclerView = null;
        }
        if (owner != null) owner.getLifecycle().removeObserver(this);
        if (player != null) player.release();
        player = null;
    }

    /** Gives the player to the first row that wants to play, or keeps the row that has it. */
    private void playVisible() {
        if (player == null || recyclerView == null || owner == null) return;
        if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        AutoPlayer target = null;
        for (int i = 0; i < recyclerView.getChildCount() && target == null; i++) {
            View child = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            AutoPlayer view;
            boolean wants;
            if (holder instanceof VideoPlayerHolder) {
                view = ((VideoPlayerHolder) holder).getPlayerView();
                wants = ((VideoPlayerHolder) holder).wantsToPlay();
            } else {
                View found = child.findViewById(autoPlayerId);
                if (!(found instanceof AutoPlayer)) continue;
                view = (AutoPlayer) found;
                wants = wantsToPlay(view);
            }
            if (wants && view.getUrl() != null) target = view;
        }
        if (target != null && target == current && current.holdsPlayer()) {
            player.play();
            return;
        }
        stopCurrent();
        if (target != null) {
            current = target;
            target.setUseController(useController);
            target.play(player, mute, this);
        }
    }

    private boolean wantsToPlay(AutoPlayer view) {
        double visible = Utils.visibleAreaOffset(view, recyclerView);
        return enablePostFragment ? visible > 0.0 : visible >= VISIBLE_PART_TO_PLAY;
    }

    private void stopCurrent() {
        if (current != null) current.stop();
        current = null;
    }

    private static boolean isInside(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }
}
