/*
 * Plays one video full screen, taking its address from a navigation argument, with a back button.
 * A player is built in onViewCreated over the injected cache's data source. It is resumed and
 * paused with the fragment and released in onDestroyView, so it exists only while the view does.
 */
package ae.d4y.d4youapp.ui.video

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.VideoFragmentBinding
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment(R.layout.video_fragment) {
    @Inject
    lateinit var exoPlayerVideoCache: ExoPlayerVideoCache

    private val binding: VideoFragmentBinding by viewBinding(CreateMethod.BIND)
    private val arg: VideoFragmentArgs by navArgs()
    /**
     * Null before onViewCreated and after onDestroyView; the safe calls make resume and pause
     * outside that window do nothing.
     */
    private var simpleExoPlayer: SimpleExoPlayer? = null

    override val statusBarColor = R.color.black

    override val lightStatusBarText = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.backImageView.adjustWithWindowInsets(
            adjustMarginTop = true
        )
        binding.backImageView.setOnClickListener {
            back()
        }

        val uri = Uri.parse(arg.url)
        // Minimum and maximum buffer are both 50 s, so loading keeps filling toward 50 s. Playback
        // starts once 2.5 s is buffered, or 5 s after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50000, 50000, 2500, 5000)
            .build()

        // Loading goes through the cache's data source, so a repeat view of the same address can
        // be served from disk.
        simpleExoPlayer = SimpleExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(DefaultMediaSourceFactory(exoPlayerVideoCache.dataSource))
            .setLoadControl(loadControl).build()
        binding.idExoPlayerVIew.player = simpleExoPlayer
        simpleExoPlayer?.setMediaItem(MediaItem.fromUri(uri))
        simpleExoPlayer?.prepare()
        simpleExoPlayer?.playWhenReady = true
    }

    override fun onResume() {
        super.onResume()
        simpleExoPlayer?.play()
    }

    override fun onPause() {
        super.onPause()
        simpleExoPlayer?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing frees the decoder and network resources. Nulling the field makes a recreated
        // view build a fresh player instead of touching a released one.
        simpleExoPlayer?.stop()
        simpleExoPlayer?.release()
        simpleExoPlayer = null
    }
}
