/*
 * Lets the user preview a video with a chosen GL filter and export the filtered copy, returning
 * its Uri to the caller as the activity result. The caller passes the video as a Uri under
 * VIDEO_ARG. onCreate inflates the binding, builds the filter list, then hands a looping ExoPlayer
 * to the GL player view. Tapping a filter updates both the live preview and selectedFilter, which
 * startCodec later passes to GPUMp4Composer. On success the new file in the public Movies folder
 * is returned under SAVED_EDIT_VIDEO_EXTRA. On failure the untouched source Uri is returned
 * instead, and in both cases the activity finishes.
 */
package ae.d4y.d4youapp.videoeditor

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.composer.FillMode
import ae.d4y.d4youapp.composer.GPUMp4Composer
import ae.d4y.d4youapp.databinding.VideoEditorActivityBinding
import ae.d4y.d4youapp.egl.filter.GlFilter
import ae.d4y.d4youapp.player.PlayerScaleType
import ae.d4y.d4youapp.util.LinearGradientDrawable
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.luck.picture.lib.instagram.filter.IF1977Filter
import com.luck.picture.lib.instagram.filter.IFAmaroFilter
import com.luck.picture.lib.instagram.filter.IFLordKelvinFilter
import com.luck.picture.lib.instagram.filter.IFNashvilleFilter
import com.luck.picture.lib.instagram.filter.IFRiseFilter
import com.luck.picture.lib.instagram.filter.IFSierraFilter
import com.luck.picture.lib.instagram.filter.IFWaldenFilter
import com.luck.picture.lib.instagram.filter.IFXprollFilter
import dagger.hilt.android.AndroidEntryPoint
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.io.File
import java.util.concurrent.ExecutionException

@AndroidEntryPoint
class VideoEditorActivity : Hilt_VideoEditorActivity() {

    /**
     * Assigned only on the valid-intent path of onCreate, before any helper that reads it runs.
     */
    lateinit var binding: VideoEditorActivityBinding
    private var player: SimpleExoPlayer? = null
    /**
     * Volume restored on unmute; it is overwritten with the live volume each time the mute box is
     * checked, so it defaults to 0.3 only if the player is missing then.
     */
    private var lastVolume: Float = 0.3F
    /**
     * Holds the export currently running; startCodec clears it and replaces it on each save.
     */
    private var GPUMp4Composer: GPUMp4Composer? = null
    /**
     * Stays null until a filter is tapped, so saving without a tap passes a null filter to the
     * composer.
     */
    private var selectedFilter: GlFilter? = null

    /**
     * ARGB black with alpha 0x36, which is 54/255, about 21% opacity.
     */
    private val COLOR_BLACK_21 = 0x36000000
    /**
     * Builds a new drawable on every call, from the 21% black stop to a fully transparent stop
     * (color 0).
     */
    private fun getTopGradient(): LinearGradientDrawable =
        LinearGradientDrawable(180f, COLOR_BLACK_21 to .66f, 0 to 1f)


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws edge to edge; the
        // adjustWithWindowInsets calls below move views clear of the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        window.decorView.apply {
            // Clears only the light-status-bar bit and keeps the other flags, so status icons stay
            // light against the black bar set next.
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.statusBarColor = getColor(R.color.black)

        // An intent without a Uri extra, or no intent at all, skips this block and reaches the
        // throw at the end.
        intent?.let {
            val videoPath = it.getParcelableExtra<Uri>(VIDEO_ARG)

            if (videoPath != null) {

                binding = VideoEditorActivityBinding.inflate(layoutInflater)
                // The use case is invoked as a function; when it yields null, the Uri's string
                // form is used as the path for thumbnails and export.
                val videoFileInfo = GetVideoInfoUseCase(this)(videoPath)
                val videoFilePath = videoFileInfo?.path ?: videoPath.toString()

                // Both helpers read binding, so they must follow the inflate above.
                initFade()
                initFilters(videoFilePath)
                setContentView(binding.root)
                // The player must exist before setUoGlPlayerView attaches it to the GL view.
                setUpSimpleExoPlayer(videoPath)
                setUoGlPlayerView()
                // The checked state is also read in startCodec, so it decides whether the exported
                // file keeps its audio.
                binding.muteCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        lastVolume = player?.volume ?: 0.3f
                        player?.volume = 0f
                    } else {
                        player?.volume = lastVolume
                    }
                }

                binding.muteCheckbox.adjustWithWindowInsets(adjustMarginBottom = true)

                binding.saveButton.adjustWithWindowInsets(adjustMarginBottom = true)

                binding.savingProgressBar.adjustWithWindowInsets(adjustMarginBottom = true)

                // Hides the button and shows the spinner; completed finishes the activity, so the
                // button is not restored afterwards.
                binding.saveButton.setOnClickListener {
                    binding.saveButton?.collapse()
                    binding.savingProgressBar?.show()

                    // Exports the filter stored at tap time, not the one attached to the preview
                    // view.
                    startCodec(videoPath, videoFilePath, selectedFilter)

                }

                // isPlaying is read before playWhenReady changes, so a playing video shows the
                // play icon and pauses, and a paused one hides it and resumes.
                binding.container.setOnClickListener {
                    if (player?.isPlaying == true) {
                        binding.playImageView?.show()
                    } else {
                        binding.playImageView?.collapse()
                    }
                    player?.playWhenReady = player?.isPlaying == false
                }


                // Returning here is the only way past the throw below.
                return
            }
        }
        throw IllegalArgumentException("$javaClass should be started with intent includes country_arg argument!")
    }

    private fun startCodec(videoPath: Uri, videoFilePath: String, selectedFilter: GlFilter?) {
        // Each call makes a new timestamped target path, so repeated saves do not overwrite
        // earlier output unless they fall in the same second.
        val path = getVideoFilePath()
        GPUMp4Composer = null
        val composer = GPUMp4Composer(this, videoFilePath, path)
            .fillMode(FillMode.PRESERVE_ASPECT_CROP)
            .filter(selectedFilter)
        // Mute and flips are applied to the same builder; the result of start() is what the field
        // holds.
        GPUMp4Composer = composer.mute(binding.muteCheckbox.isChecked)
            .flipHorizontal(false)
            .flipVertical(false)
            .listener(object : GPUMp4Composer.Listener {
                override fun onCompleted() {
                    // runOnUiThread moves setResult and finish onto the main thread whatever
                    // thread the composer calls back on.
                    runOnUiThread {
                        val uri = Uri.fromFile(File(path))
                        completed(uri)
                    }
                }


                override fun onCanceled() {

                }

                // The failure is logged, and the caller still gets RESULT_OK, but with the
                // original source Uri.
                override fun onFailed(exception: Exception) {
                    Timber.w(exception.message.toString())
                    runOnUiThread {
                        // Fall back to the unedited source video
                        completed(videoPath)
                    }
                }

                override fun onProgress(progress: Double) {
                }
            })
            .start()
    }

    /**
     * Sets RESULT_OK with the Uri as a Parcelable extra, then finishes; the caller cannot tell a
     * filtered file from the fallback source except by the Uri.
     */
    private fun completed(uri: Uri) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                SAVED_EDIT_VIDEO_EXTRA,
                uri,
            )
        )
        finish()
    }

    /**
     * Resumes playback and GL rendering together and hides the play icon; onPause reverses all
     * three.
     */
    override fun onResume() {
        super.onResume()
        player?.play()
        binding.gpuPlayerView?.onResume()
        binding.playImageView?.collapse()
    }


    override fun onPause() {
        super.onPause()
        player?.pause()
        binding.gpuPlayerView?.onPause()
        binding.playImageView?.show()
    }

    /**
     * The adapter is unsubscribed before the player and GL view are released.
     */
    override fun onDestroy() {
        (binding.videoFilters?.adapter as? FiltersListAdapter)?.unsubscribe()
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Applies the top gradient to the header view and returns that view.
     */
    private fun initFade() = binding.videoclipHeaderTopGradient.apply {
        background = getTopGradient()
    }

    /**
     * Tapping an item scrolls it and applies its filter. The preview and selectedFilter each get
     * the result of a separate convert() call.
     */
    private fun initFilters(videoFilePath: String) {
        binding.videoFilters.adjustWithWindowInsets(adjustPaddingBottom = true)
        binding.videoFilters.adapter =
            FiltersListAdapter(context = this) { view, filterType, _ ->

                val mid = binding.container.measuredWidth / 2
                // Scrolls by the item's left edge minus half the container width. For example,
                // with a 1080 px container (mid 540) and an item left edge at 800, it scrolls 260
                // px so that edge lands at the centre.
                binding.videoFilters.smoothScrollBy(view.left - mid, 0)

                selectedFilter = filterType.convert()
                setFilter(filterType.convert())
            }
        (binding.videoFilters.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false
        // Build preview thumbnails off the main thread, then submit the filter list
        lifecycleScope.launch {
            // Index 0 holds the unfiltered frame, and indices 1 to 8 hold the eight
            // Instagram-style filters in the order listed below (Amaro is 1, Nashville is 8).
            val list: ArrayList<Bitmap?> = arrayListOf()
            withContext(Dispatchers.IO) {
                // loadBitmap blocks on a Glide future, which is why this runs on Dispatchers.IO;
                // if the load fails, the launcher icon is the fallback.
                val bitmap =
                    loadBitmap(this@VideoEditorActivity, videoFilePath) ?: ContextCompat.getDrawable(
                        this@VideoEditorActivity, R.mipmap.ic_launcher
                    )?.toBitmap()


                list.add(bitmap)
                GPUImage.getBitmapForMultipleFilters(
                    bitmap, listOf<GPUImageFilter>(
                        IFAmaroFilter(this@VideoEditorActivity),
                        IFLordKelvinFilter(this@VideoEditorActivity),
                        IFXprollFilter(this@VideoEditorActivity),
                        IFSierraFilter(this@VideoEditorActivity),
                        IF1977Filter(this@VideoEditorActivity),
                        IFWaldenFilter(this@VideoEditorActivity),
                        IFRiseFilter(this@VideoEditorActivity),
                        IFNashvilleFilter(this@VideoEditorActivity)
                    )
                ) {
                    // The callback runs once per filter in list order; a null result is replaced
                    // by the unfiltered bitmap so the indices stay aligned.
                    list.add(it ?: bitmap)
                }
            }

            // The list is read only after the IO block has returned, so all nine slots are filled;
            // filter types without a matching preview reuse list[0].
            withContext(Dispatchers.Main) {
                (binding.videoFilters.adapter as? FiltersListAdapter)?.submitList(
                    listOf(
                        Filter(
                            id = 1,
                            name = R.string.normal,
                            type = FilterType.None,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),
                        Filter(
                            id = 2,
                            name = R.string.haze,
                            type = FilterType.Haze,
                            filePath = videoFilePath,
                            bitmap = list[1]
                        ),
                        Filter(
                            id = 3,
                            name = R.string.monochrome,
                            type = FilterType.Monochrome,
                            filePath = videoFilePath,
                            bitmap = list[2]
                        ),
                        Filter(
                            id = 4,
                            name = R.string.edge,
                            type = FilterType.Edge,
                            filePath = videoFilePath,
                            bitmap = list[3]
                        ),
                        Filter(
                            id = 5,
                            name = R.string.bilateral_blur,
                            type = FilterType.BilateralBlur,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 6,
                            name = R.string.highlight_a,
                            type = FilterType.Highlight,
                            filePath = videoFilePath,
                            bitmap = list[4]
                        ),

                        Filter(
                            id = 7,
                            name = R.string.sharp,
                            type = FilterType.Sharp,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 8,
                            name = R.string.boxBlur,
                            type = FilterType.BoxBlur,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 9,
                            name = R.string.hue,
                            type = FilterType.Hue,
                            filePath = videoFilePath,
                            bitmap = list[5]
                        ),

                        Filter(
                            id = 10,
                            name = R.string.brightness,
                            type = FilterType.Brightness,
                            filePath = videoFilePath,
                            bitmap = list[6]
                        ),

                        Filter(
                            id = 11,
                            name = R.string.contrast,
                            type = FilterType.Contrast,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 12,
                            name = R.string.rgb,
                            type = FilterType.RGB,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 13,
                            name = R.string.saturation,
                            type = FilterType.Saturation,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 14,
                            name = R.string.sepia,
                            type = FilterType.Sepia,
                            filePath = videoFilePath,
                            bitmap = list[7]
                        ),

                        Filter(
                            id = 15,
                            name = R.string.exposure,
                            type = FilterType.Exposure,
                            filePath = videoFilePath,
                            bitmap = list[8]
                        ),

                        Filter(
                            id = 16,
                            name = R.string.gaussian,
                            type = FilterType.Gaussian,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 17,
                            name = R.string.solarize,
                            type = FilterType.Solarize,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 18,
                            name = R.string.tone,
                            type = FilterType.Tone,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 19,
                            name = R.string.vibrance,
                            type = FilterType.Vibrance,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),

                        Filter(
                            id = 20,
                            name = R.string.whiteBalance,
                            type = FilterType.WhiteBalance,
                            filePath = videoFilePath,
                            bitmap = list[0]
                        ),
                        )
                )
            }
        }
    }

    /**
     * Blocks the calling thread until Glide delivers. With a size the bitmap is decoded to size.x
     * by size.y; without one Glide's default target size is used. Only ExecutionException becomes
     * null; other exceptions from get() propagate.
     */
    private fun loadBitmap(
        context: Context,
        url: String?,
        size: Point? = null
    ): Bitmap? {
        return try {
            (size?.let {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit(size.x, size.y)
            } ?: Glide.with(context)
                .asBitmap()
                .load(url)
                .submit())
                .get()
        } catch (e: ExecutionException) {
            null
        }
    }

    private fun releasePlayer() {
        // The GL view is released before the player it renders; nulling player afterwards turns
        // later player?. calls into no-ops.
        binding.gpuPlayerView?.release()
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Affects only the on-screen preview; export uses selectedFilter.
     */
    private fun setFilter(glFilter: GlFilter) {
        binding.gpuPlayerView?.setGlFilter(glFilter)
    }

    private fun setUpSimpleExoPlayer(videoPath: Uri) {

        player = SimpleExoPlayer.Builder(this).build().apply {

            // Loops the clip forever; playWhenReady after prepare starts playback as soon as
            // buffering allows.
            repeatMode = Player.REPEAT_MODE_ALL
            setMediaItem(MediaItem.fromUri(videoPath))
            prepare()
            playWhenReady = true
        }
    }

    /**
     * The view is resumed here directly, and the lifecycle onResume resumes it again afterwards.
     */
    private fun setUoGlPlayerView() {
        binding.gpuPlayerView.adjustWithWindowInsets(adjustMarginBottom = true)
        binding.gpuPlayerView.apply {
            setSimpleExoPlayer(player)
            setPlayerScaleType(PlayerScaleType.RESIZE_FIT_WIDTH)
        }
        binding.gpuPlayerView.onResume()
    }

    private fun getVideoFilePath(): String {

        // Seconds are the finest unit, giving names like vid_<yyyyMM_dd-HHmmss>filter.mp4, with no
        // separator before "filter".
        val formatter =
            DateTimeFormatter.ofPattern("yyyyMM_dd-HHmmss")

        val video_file_name = "vid_" + LocalDateTime.now().format(formatter) + "filter.mp4"
        val moviesDirectory: File = getAndroidMoviesFolder()
        return moviesDirectory.absolutePath + "/" + video_file_name
    }


    /**
     * Returns the shared public Movies directory on external storage, not an app-private folder.
     */
    private fun getAndroidMoviesFolder(): File {
        return Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_MOVIES
        )
    }

    companion object {
        /**
         * Intent extra keys: VIDEO_ARG carries the input Uri, and SAVED_EDIT_VIDEO_EXTRA carries
         * the result Uri.
         */
        const val VIDEO_ARG = "video_arg"
        const val SAVED_EDIT_VIDEO_EXTRA = "saved_edit_video_extra"
    }
}
