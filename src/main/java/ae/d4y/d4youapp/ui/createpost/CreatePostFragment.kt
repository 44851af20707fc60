/*
 * Lets the user compose a post from text plus either images or a video, sending each user action
 * to CreatePostViewModel as a UiAction and drawing the screen from its state flow. Images come
 * from ImageSinglePicker, pass through the filter screen and return through the
 * "filter_fragment_args" fragment result as AttachImage. Videos come from the gallery GetContent
 * launcher or the camera CaptureVideo launcher; both feed TrimVideoHelper, whose callback sends
 * AttachVideo. The camera path keeps its output path in recordingUri from launch to result, also
 * across recreation, while one-shot Events from viewModel.news drive navigation, the keyboard and
 * toasts.
 */
package ae.d4y.d4youapp.ui.createpost

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.CreatePostFragmentBinding
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.ui.map.MapUserDiff
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.videoeditor.TrimVideoHelper
import ae.d4y.d4youapp.videoeditor.openSystemCameraToCaptureVideo
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel.Event
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel.UiAction.AddPhoto
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel.UiAction.AttachImage
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel.UiAction.AttachVideo
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel.UiAction.BackClicked
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel.UiAction.CreatePost
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel.UiAction.RemoveImage
import ae.d4y.d4youapp.viewmodel.CreatePostViewModel.UiAction.SelectAllowCommentState

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class CreatePostFragment : Hilt_CreatePostFragment(R.layout.create_post_fragment) {

    private val viewModel: CreatePostViewModel by viewModels()

    private val binding by viewBinding(CreatePostFragmentBinding::class.java)

    /**
     * GetContent hands back null when the user cancels the picker, and openEditor(Uri?) ignores
     * that case.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { inputSource ->
        openEditor(inputSource)
    }

    /**
     * Requested only below Android 13 (see the add-video dialog); once granted it opens the same
     * gallery picker used on newer versions.
     */
    private val singleStorePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openSystemGalleryToSelectVideo()
        } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                toast(R.string.no_permission_storage)
            } else {
                toast(R.string.no_permission_storage)
            }
        }
    }

    // Path of the video being recorded by the camera app; survives recreation via the saved state.
    private val recordingUri = AtomicReference<String?>()

    /**
     * On grant, openSystemCameraToCaptureVideo prepares the output target, and its path is stored
     * before launching so the capture callback can find the file; a null result shows the generic
     * error toast instead.
     */
    private val singlePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            val video = openSystemCameraToCaptureVideo()

            if (video != null) {
                recordingUri.set(video.path)
                recordVideoResult.launch(video.uri)
            } else {
                toast(R.string.error_title)
            }
        } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                toast(R.string.no_permission_camera)
            } else {
                toast(R.string.no_permission_camera)
            }
        }
    }

    /**
     * getAndSet(null) clears the pending path, so a later capture never reuses it; the editor
     * opens only when the camera reports success and a path was recorded.
     */
    private val recordVideoResult = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { result ->
        val videoPath = recordingUri.getAndSet(null)
        if (result && videoPath != null) {
            openEditor(videoPath)
        }
    }

    /**
     * Both are built in onViewCreated; openEditor and the NavChoosePhoto handler reach them
     * through ?. so calls made before that do nothing.
     */
    private var trimVideoHelper: TrimVideoHelper? = null
    private var imagePicker: ImageSinglePicker? = null

    /**
     * isAttachment follows the view-model state and isPostContentEmpty follows the text field;
     * activateSavePostButton combines the two whichever one changes.
     */
    var isAttachment = false
    private var isPostContentEmpty = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the path written by onSaveInstanceState, so a capture result delivered after
        // recreation can still be opened.
        savedInstanceState?.let {
            recordingUri.set(it.getString("recordingUri"))
        }

        val context = requireContext()

        // isVip is read once when the helper is built, and each finished trim comes back as
        // AttachVideo.
        trimVideoHelper = TrimVideoHelper(this, viewModel.isVip()) {
            viewModel.accept(AttachVideo(it))
        }

        // The filter screen returns the edited image under the key "single"; a bundle without it
        // attaches nothing.
        setFragmentResultListener("filter_fragment_args") { requestKey, bundle ->
            val uri = bundle.getParcelable<Uri>("single")
            uri?.let {
                viewModel.accept(AttachImage(it))
            }
        }

        // isCamera is not used here; navigate throws IllegalArgumentException when the current
        // destination has no such action, which is logged rather than crashing.
        imagePicker = ImageSinglePicker(this, openFilterFragment = { uri, isCamera ->
            try {
                findNavController().navigate(
                    CreatePostFragmentDirections.actionCreatePostFragmentFragmentToFilterFragment(
                        FilterData("single", uri)
                    )
                )
            } catch (e: IllegalArgumentException) {
                Timber.tag("CreatePostFragment").w("Error Pick Photo")
            }
        })

        // One adapter shows image and video items together, each drawn by its own renderer; the
        // close button on either sends RemoveImage with that item's uri.
        val adapter = RendererRecyclerViewAdapter()

        adapter.registerViewFinder { viewGroup ->
            DefaultViewFinder(viewGroup)
        }

        adapter.setDiffCallback(MapUserDiff())

        adapter.registerRenderer(
            PostImageViewRenderer(
                onCloseClick = {
                    viewModel.accept(RemoveImage(it.uri))
                }
            )
        )

        adapter.registerRenderer(
            PostVideoViewRenderer(
                onCloseClick = {
                    viewModel.accept(RemoveImage(it.uri))
                }
            )
        )

        binding.allowCommentsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.accept(SelectAllowCommentState(isChecked))
        }

        binding.fakeToolbar.adjustWithWindowInsets(adjustPaddingTop = true)

        binding.closeImageView.setOnClickListener {
            viewModel.accept(BackClicked)
        }

        binding.addPhotoButton.setOnClickListener {
            viewModel.accept(AddPhoto)
        }

        binding.saveImageView.setOnClickListener {
            // The text is read at click time, so CreatePost carries exactly what the field holds,
            // untrimmed.
            viewModel.accept(CreatePost(binding.postContentEditText.text.toString()))
        }

        binding.contentRecycler.adapter = adapter

        // Attachments are laid out in two columns.
        binding.contentRecycler.layoutManager = GridLayoutManager(context, 2)

        binding.postContentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as empty, so "   " with no attachment keeps the save
                // button disabled.
                isPostContentEmpty = s.toString().trim().isEmpty()
                activateSavePostButton(isPostContentEmpty, isAttachment)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // repeatOnLifecycle(STARTED) cancels collection when the view stops and restarts it on
        // start, so the views are touched only while visible.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // While loading, only the save button and progress bar change; the list and
                    // switches keep showing the last non-loading state.
                    if (it.isLoading) {
                        binding.saveImageView.collapse()
                        binding.savingProgressBar.show()
                    } else {
                        binding.saveImageView.show()
                        binding.savingProgressBar.collapse()

                        // Images come first and the video last.
                        adapter.setItems(it.images + it.video)

                        if ((it.images + it.video).isEmpty()) {
                            binding.contentRecycler.collapse()
                        } else {
                            binding.contentRecycler.show()
                        }

                        binding.addPhotoButton.setText(it.buttonText)
                        // Example: one image and no video gives isAttachment true, so saving is
                        // allowed with empty text and both add buttons are hidden, which stops a
                        // second kind of attachment being added.
                        isAttachment = it.images.isNotEmpty() || it.video.isNotEmpty()
                        activateSavePostButton(isPostContentEmpty, isAttachment)
                        binding.allowCommentsSwitch.isChecked = it.commentPermission
                        // Assigning isChecked fires the checked-change listener when the value
                        // differs, sending SelectAllowCommentState back;
                        // jumpDrawablesToCurrentState skips the toggle animation for this
                        // programmatic update.
                        binding.allowCommentsSwitch.jumpDrawablesToCurrentState()
                        binding.addPhotoButton.visibility = if (isAttachment) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        binding.addVideoButton.visibility = if (isAttachment) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }
        }

        binding.addVideoButton.setOnClickListener {
            val choice = arrayOf<CharSequence>(
                resources.getString(R.string.dialog_choose_photo_gallery),
                resources.getString(R.string.dialog_choose_photo_camera)
            )

            MaterialAlertDialogBuilder(requireContext())
                .setTitle(resources.getString(R.string.add_video))
                .setItems(choice) { dialog , which ->
                    when (which) {
                        // Indexes follow the order of choice: 0 is gallery, 1 is camera. From
                        // Android 13 the gallery opens without requesting READ_EXTERNAL_STORAGE.
                        0 -> {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                openSystemGalleryToSelectVideo()
                            } else {
                                singleStorePermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }

                        1 -> {
                            singlePermission.launch(Manifest.permission.CAMERA)
                        }
                    }
                }.show()
        }

        // news is observed with viewLifecycleOwner, so events stop reaching this view once it is
        // destroyed.
        viewModel.news.observe(viewLifecycleOwner) {
            when (it) {
                Event.NavBack -> onBackClickedWithKeyboard()
                Event.NavChoosePhoto -> {
                    // The keyboard is hidden before the picker starts, so it does not stay over
                    // the picker UI.
                    hideKeyboard()
                    imagePicker?.start()
                }
                Event.HideKeyboard -> {
                    hideKeyboard()
                }
                is Event.Toast -> {
                    toast(it.msg)
                }
            }
        }
    }

    private fun openSystemGalleryToSelectVideo() {
        activityLauncher.launch("video/*")
    }

    /**
     * Gallery results arrive as a Uri and camera results as a path string; both overloads skip
     * null and hand the rest to the trimmer.
     */
    private fun openEditor(inputSource: Uri?) {
        if (inputSource == null) {
            return
        }

        trimVideoHelper?.start(inputSource)
    }

    private fun openEditor(inputSource: String?) {
        if (inputSource == null) {
            return
        }

        trimVideoHelper?.start(inputSource)
    }

    /**
     * Example: empty text with no attachment disables the button at 0.1 alpha; any text or any
     * attachment enables it at full alpha.
     */
    private fun activateSavePostButton(isPostContentEmpty: Boolean, isAttachment: Boolean) {
        if (isPostContentEmpty && !isAttachment) {
            binding.saveImageView.isEnabled = false
            binding.saveImageView.alpha = 0.1f
        } else {
            binding.saveImageView.isEnabled = true
            binding.saveImageView.alpha = 1f
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when no capture is pending, so the restore step then sets recordingUri back
        // to null.
        outState.putString("recordingUri", recordingUri.get())
    }

}
