/*
 * Shows app raw resources in a PlayerView, building a new ExoPlayer on each play call and
 * releasing the previous one first. playRawResource plays once and indeterminatePlay loops.
 * addOnEndListener attaches only to the current player, so it must be called after a play call. A
 * later play call replaces the player and drops that listener. stop halts playback without
 * releasing the player.
 */
package ae.d4y.d4youapp.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.annotation.RawRes
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

@Suppress("unused")
class WrappedVideoPlayer @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : PlayerView(context, attr, defStyle) {

    init {
        // ZOOM fills the whole view and crops the video to keep its aspect ratio.
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    private fun getMediaFromRawRes(@RawRes raw: Int): MediaItem {
        val audioUri = "android.resource://${context.packageName}/$raw"
        return MediaItem.fromUri(Uri.parse(audioUri))
    }

    fun playRawResource(@RawRes raw: Int) {
        // Frees the old player's resources before this view's player is swapped for a new one.
        player?.release()
        val mediaItem = getMediaFromRawRes(raw)
        val exoPlayer: ExoPlayer = SimpleExoPlayer.Builder(context).build()
        exoPlayer.apply {
            setMediaItem(mediaItem)
            prepare()
            play()
        }
        this.player = exoPlayer
    }

    fun addOnEndListener(action: () -> Unit) {
        // Does nothing if no player exists yet, and then the action never runs.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    action.invoke()
                }
            }
        })
    }

    fun indeterminatePlay(@RawRes raw: Int) {
        player?.release()
        val mediaItem = getMediaFromRawRes(raw)
        val exoPlayer: ExoPlayer = SimpleExoPlayer.Builder(context).build()
        exoPlayer.apply {
            setMediaItem(mediaItem)
            // Looping a single item means playback never reaches STATE_ENDED, so end listeners do
            // not fire.
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
            play()
        }
        this.player = exoPlayer
    }

    fun stop() {
        player?.stop()
    }
}
