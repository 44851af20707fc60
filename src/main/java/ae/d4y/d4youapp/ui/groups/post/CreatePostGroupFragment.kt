/*
 * Builds a group post from text, one attachment (a photo picked and passed through the filter
 * screen, or a video chosen from the gallery or recorded with the camera, then trimmed) and a
 * comment-permission switch. Every user action is sent to CreatePostGroupViewModel as a UiAction.
 * The fragment redraws from the view model's state, collected while the view is started, and
 * handles one-shot news events such as going back, opening the picker, hiding the keyboard or
 * showing a toast. The save button depends on two flags: text emptiness, set by the text watcher,
 * and attachment presence, set from state. The pending camera recording path lives in an
 * AtomicReference that is saved to instance state.
 */
package ae.d4y.d4youapp.ui.groups.post

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.CreatePostFragmentBinding
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.createpost.PostImageViewRenderer
import ae.d4y.d4youapp.ui.createpost.PostVideoViewRenderer
import ae.d4y.d4youapp.ui.map.MapUserDiff
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.videoeditor.TrimVideoHelper
import ae.d4y.d4youapp.videoeditor.openSystemCameraToCaptureVideo
import ae.d4y.d4youapp.viewmodel.CreatePostGroupViewModel

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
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
class CreatePostGroupFragment :
    Hilt_CreatePostGroupFragment(R.layout.create_post_fragment) {

    private val viewModel: CreatePostGroupViewModel by viewModels()
    private val binding by viewBinding<CreatePostFragmentBinding>()

    private var imagePicker: ImageSinglePicker? = null
    /**
     * Starts true, so the save button stays disabled until text is typed or an attachment arrives
     * in state.
     */
    private var isPostContentEmpty = true
    /**
     * Written only by the state collector, but read by the text watcher, so each of the two
     * sources re-evaluates the button with the other's last value.
     */
    private var isAttachment = false

    private var trimVideoHelper: TrimVideoHelper? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores the path of a camera recording that was still in progress when the fragment was
        // recreated, so the capture callback can still find the file.
        savedInstanceState?.let {
            recordingUri.set(it.getString("recordingUri"))
        }

        // The helper gets the VIP flag from the view model, and its result is attached as a video
        // through the view model rather than shown directly.
        trimVideoHelper = TrimVideoHelper(this, viewModel.isVip()) {
            viewModel.accept(CreatePostGroupViewModel.UiAction.AttachVideo(it, false))
        }

        // The filter screen answers under KEY_FILTER_REQUEST, and a bundle without a Uri under
        // FILTER_PHOTO is ignored.
        setFragmentResultListener(KEY_FILTER_REQUEST) { _, bundle ->
            bundle.getParcelable<Uri>(FILTER_PHOTO)?.let { photo ->
                viewModel.accept(CreatePostGroupViewModel.UiAction.AttachImage(photo))
            }
        }

        imagePicker = ImageSinglePicker(
            this@CreatePostGroupFragment,
            openFilterFragment = { uri: Uri, _: Boolean ->
                try {
                    // NavController throws IllegalArgumentException when the action is not valid
                    // from the current destination, for example after a double tap, so that case
                    // is logged instead of crashing.
                    findNavController().navigate(
                        CreatePostGroupFragmentDirections.actionCreatePostGroupFragmentToFilterFragment(
                            FilterData(
                                FILTER_PHOTO, uri
                            )
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.tag(TAG).w("Error Pick Photo")
                }
            }
        )

        val adapter = RendererRecyclerViewAdapter()
        adapter.registerViewFinder { DefaultViewFinder(it) }
        adapter.setDiffCallback(MapUserDiff())
        adapter.registerRenderer(PostImageViewRenderer { image ->
            viewModel.accept(CreatePostGroupViewModel.UiAction.RemoveImage(image.uri))

        })
        // Video removal also goes through RemoveImage, keyed by the item's uri.
        adapter.registerRenderer(PostVideoViewRenderer { video ->
            viewModel.accept(CreatePostGroupViewModel.UiAction.RemoveImage(video.uri))

        })

        binding.fakeToolbar.adjustWithWindowInsets(adjustPaddingTop = true)

        binding.closeImageView.setOnClickListener {
            viewModel.accept(CreatePostGroupViewModel.UiAction.BackClicked)
        }

        binding.allowCommentsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.accept(CreatePostGroupViewModel.UiAction.SelectAllowCommentState(isChecked))
        }

        binding.addPhotoButton.setOnClickListener {
            viewModel.accept(CreatePostGroupViewModel.UiAction.AddPhoto)
        }

        binding.saveImageView.setOnClickListener {
            viewModel.accept(
                CreatePostGroupViewModel.UiAction.CreatePost(
                    binding.postContentEditText.text.toString()
                )
            )
        }

        binding.contentRecycler.adapter = adapter
        // Attachments are laid out in a two-column grid.
        binding.contentRecycler.layoutManager = GridLayoutManager(requireContext(), 2)

        binding.postContentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as empty for enabling the button, but CreatePost
                // still sends the untrimmed text.
                isPostContentEmpty = s.toString().trim().isEmpty()
                activateSavePostButton(isPostContentEmpty, isAttachment)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        val state = viewModel.state

        // Tied to the view lifecycle so binding is valid, and repeatOnLifecycle cancels collection
        // on stop and restarts it on start, replaying the current state.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {

                    // A loading emission only swaps the save button for the progress bar, so the
                    // items, switch and buttons keep whatever the previous emission set.
                    if (it.isLoading) {
                        binding.saveImageView.collapse()
                        binding.savingProgressBar.show()
                    } else {
                        binding.saveImageView.show()
                        binding.savingProgressBar.collapse()

                        adapter.setItems(it.images + it.video)
                        // The recycler is collapsed when images plus video is an empty list, so an
                        // empty grid takes no space.
                        if ((it.images + it.video).isEmpty()) {
                            binding.contentRecycler.collapse()
                        } else {
                            binding.contentRecycler.show()
                        }
                        binding.addPhotoButton.setText(it.buttonText)
                        // Example: empty text and one image give isAttachment true, so the button
                        // below is enabled.
                        isAttachment = it.images.isNotEmpty() || it.video.isNotEmpty()
                        activateSavePostButton(isPostContentEmpty, isAttachment)
                        // If the value differs, setting isChecked fires the listener at the switch
                        // setup and echoes SelectAllowCommentState back with the same value, and
                        // jumpDrawablesToCurrentState skips the toggle animation.
                        binding.allowCommentsSwitch.isChecked = it.commentPermission
                        binding.allowCommentsSwitch.jumpDrawablesToCurrentState()

                        // Both add buttons are hidden while any image or video is attached, so
                        // another attachment can only be added after removing the current one.
                        binding.addPhotoButton.visibility = if (!isAttachment) View.VISIBLE else View.GONE
                        binding.addVideoButton.visibility = if (!isAttachment) View.VISIBLE else View.GONE
                    }

                }
            }
        }

        binding.addVideoButton.setOnClickListener {
            val options = arrayOf(
                resources.getString(R.string.dialog_choose_photo_gallery),
                resources.getString(R.string.dialog_choose_photo_camera),
            )
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(resources.getString(R.string.add_video))
                .setItems(options) { _, which ->
                    when (which) {
                        // The indices follow the order of the options array: 0 is the gallery
                        // (storage permission on older versions) and 1 is the camera.
                        0 -> {
                            // From API 33 the gallery is opened directly, while older versions
                            // first request READ_EXTERNAL_STORAGE.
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
                }
                .show()
        }

        viewModel.news.observe(viewLifecycleOwner) {
            if (it == CreatePostGroupViewModel.Event.NavBack) {
                // Sends an empty-bundle result under GROUP_REFRESH_NEW before leaving, so a
                // listener on the previous screen can refresh.
                setFragmentResult(GROUP_REFRESH_NEW, bundleOf())
                onBackClickedWithKeyboard()
            } else if (it == CreatePostGroupViewModel.Event.NavChoosePhoto) {
                hideKeyboard()
                imagePicker?.start()
            } else if (it == CreatePostGroupViewModel.Event.HideKeyboard) {
                hideKeyboard()
            } else if (it is CreatePostGroupViewModel.Event.Toast) {
                toast(it.msg)
            }
        }
    }

    /**
     * Launchers are registered in property initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED. GetContent yields null on cancel, and only
     * a real Uri goes to trimming.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
            result?.let { openEditor(it) }
        }

    private val singleStorePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            openSystemGalleryToSelectVideo()
        } else {
            // Both branches show the same toast, whether or not a rationale would be shown.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                toast(R.string.no_permission_storage)
            } else {
                toast(R.string.no_permission_storage)
            }
        }
    }

    private fun openSystemGalleryToSelectVideo() {
        activityLauncher.launch("video/*")
    }

    /**
     * The Uri overload serves gallery picks, and the String overload below serves camera
     * recordings stored as a file path.
     */
    private fun openEditor(inputSource: Uri?) {
        inputSource?.let { trimVideoHelper?.start(inputSource) }
    }

    private fun openEditor(inputSource: String?) {
        inputSource?.let { trimVideoHelper?.start(inputSource) }
    }

    /**
     * Holds the file path of the capture in flight: it is set just before launching the camera and
     * cleared when the result is read.
     */
    private val recordingUri: AtomicReference<String?> = AtomicReference()

    private val recordVideoResult = registerForActivityResult(
        ActivityResultContracts.CaptureVideo()
    ) { success ->
        val path = recordingUri.getAndSet(null)
        // A cancelled or failed capture drops the path without opening the editor.
        if (success && path != null) {
            openEditor(path)
        }
    }

    private val singlePermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // A null result from creating the capture target shows an error toast. Otherwise the
            // path is stored before launch so the result callback can reach it.
            openSystemCameraToCaptureVideo()?.let {
                recordingUri.set(it.path)
                recordVideoResult.launch(it.uri)
            } ?: toast(R.string.error_title)

        } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                toast(R.string.no_permission_camera)
            } else {
                toast(R.string.no_permission_camera)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same "recordingUri" key that onViewCreated reads back.
        outState.putString("recordingUri", recordingUri.get())
    }

    private fun activateSavePostButton(isPostContentEmpty: Boolean, isAttachment: Boolean) {
        // The button is disabled only when there is no text and no attachment. Example: text "  "
        // and no image or video give true && true, so it is disabled at alpha 0.1.
        if (isPostContentEmpty && isAttachment.not()) {
            binding.saveImageView.isEnabled = false
            binding.saveImageView.alpha = DISABLED_VIEW_ALPHA
        } else {
            binding.saveImageView.isEnabled = true
            binding.saveImageView.alpha = 1f
        }
    }

    companion object {
        private const val GROUP_REFRESH_NEW = "group-refresh-new"
        private const val KEY_FILTER_REQUEST = "filter_fragment_args"
        private const val FILTER_PHOTO = "single"
        private const val TAG = "CreatePostGroupFragment"
        /**
         * Alpha applied to the disabled save button.
         */
        private const val DISABLED_VIEW_ALPHA = 0.1f
    }
}
