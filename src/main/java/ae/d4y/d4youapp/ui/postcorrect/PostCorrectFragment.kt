/*
 * Lets the user edit an existing post, filling the text, attached image or video and comment
 * setting from the navigation argument. Each user action goes to PostCorrectViewModel, and the
 * screen redraws from its state flow. A video is picked from the gallery or recorded with the
 * camera, each behind a permission request, then passed through TrimVideoHelper and attached.
 * Photos go through ImageSinglePicker to the filter screen, whose fragment result is attached as
 * an image. The save button depends on two fields: one set by the text watcher, the other by the
 * state collector.
 */
package ae.d4y.d4youapp.ui.postcorrect

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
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
import ae.d4y.d4youapp.viewmodel.PostCorrectViewModel
import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class PostCorrectFragment : Hilt_PostCorrectFragment(R.layout.create_post_fragment) {

    private val viewModel by viewModels<PostCorrectViewModel>()
    private val binding by viewBinding<CreatePostFragmentBinding>()
    private val args: PostCorrectFragmentArgs by navArgs()

    /**
     * Shows state.images followed by state.video in one list; removing an item of either kind
     * sends RemoveImage with that item's uri.
     */
    val photoAdapter = RendererRecyclerViewAdapter().apply {
        registerViewFinder { view ->
            DefaultViewFinder(view)
        }
        setDiffCallback(MapUserDiff())
        registerRenderer(PostImageViewRenderer { item ->
            viewModel.accept(PostCorrectViewModel.UiAction.RemoveImage(item.uri))
        })
        registerRenderer(PostVideoViewRenderer { item ->
            viewModel.accept(PostCorrectViewModel.UiAction.RemoveImage(item.uri))
        })
    }

    /**
     * GetContent gives null when the user backs out, so only a chosen Uri reaches the trimming
     * editor.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            // Handle the returned Uri
            uri?.let {
                openEditor(it)
            }
        }

    /**
     * Stays true until initData or the text watcher sees non-blank text; activateSavePostButton
     * reads it together with isAttachment.
     */
    var isPostContentEmpty = true

    /**
     * Only requested below API 33 (see the add-video dialog); after a grant the gallery opens at
     * once, and both denial branches show the same toast.
     */
    private val singleStorePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            openSystemGalleryToSelectVideo()
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            toast(messageResId = R.string.no_permission_storage)
        } else {
            toast(messageResId = R.string.no_permission_storage)
        }
    }

    /**
     * Holds the file path made for the current camera capture; getAndSet(null) in the result
     * callback uses it up, so a later result cannot reopen the same path.
     */
    private val recordingUri = AtomicReference<String?>()
    /**
     * CaptureVideo reports true only when a video was written; the stored path, not the Uri, is
     * then handed to the editor.
     */
    private val recordVideoResult = registerForActivityResult(ActivityResultContracts.CaptureVideo()) { result: Boolean ->
        val uri = recordingUri.getAndSet(null)
        if (result && uri != null) {
            openEditor(uri)
        }
    }

    /**
     * openSystemCameraToCaptureVideo gives either an object with a path and a uri, or null, which
     * shows the error toast. The path is stored before launching so the capture callback can find
     * the file.
     */
    private val singlePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            openSystemCameraToCaptureVideo()?.also {
                recordingUri.set(it.path)
                recordVideoResult.launch(it.uri)
            } ?: toast(messageResId = R.string.error_title)
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            toast(messageResId = R.string.no_permission_camera)
        } else {
            toast(messageResId = R.string.no_permission_camera)
        }
    }


    /**
     * Keeps the pending capture path under "recordingUri" so a result that arrives after the
     * fragment is recreated can still be matched; onViewCreated reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("recordingUri", recordingUri.get())
    }


    /**
     * Mirrors whether the latest non-loading state has any image or video; it stays false until
     * that state arrives.
     */
    var isAttachment: Boolean = false
    /**
     * Stops initData from running again when the view is rebuilt on the same fragment instance, so
     * attachments the user removed are not added back from the arguments.
     */
    private var isDataInitialized = false
    private var trimVideoHelper: TrimVideoHelper? = null
    private var imagePicker: ImageSinglePicker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            recordingUri.set(savedInstanceState.getString("recordingUri"))
        }

        val vip = viewModel.isVip()

        // A trimmed video is attached with false, while initData passes true for the post's own
        // media URLs.
        trimVideoHelper = TrimVideoHelper(this, vip) {
            viewModel.accept(PostCorrectViewModel.UiAction.AttachVideo(it, false))
        }
        // The filter screen returns its image under the "single" key, the same tag passed in
        // FilterData below.
        setFragmentResultListener("filter_fragment_args") { requestKey, bundle ->
            bundle.getParcelable<Uri>("single")?.let { uri ->
                viewModel.accept(PostCorrectViewModel.UiAction.AttachImage(uri, false))
            }
        }
        imagePicker = ImageSinglePicker(this, openFilterFragment = { uri, _ ->
            try {
                // navigate throws IllegalArgumentException when the current destination has no
                // such action, for example after a second quick tap has already left this screen;
                // the pick is then only logged.
                findNavController().navigate(
                    PostCorrectFragmentDirections.actionPostCorrectFragmentToFilterFragment(
                        FilterData("single", uri)
                    )
                )
            } catch (e: IllegalArgumentException) {
                Timber.tag("PostCorrectFragment").w("Error Pick Photo")
            }
        })


        if (!isDataInitialized) {
            initData(args.post)
            isDataInitialized = true
        }

        binding.fakeToolbar.adjustWithWindowInsets(false, false, false, false, true)
        binding.toolbarTitleTextView.text = getText(R.string.edit)

        binding.closeImageView.setOnClickListener {
            viewModel.accept(PostCorrectViewModel.UiAction.BackClicked)
        }

        binding.allowCommentsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.accept(PostCorrectViewModel.UiAction.SelectAllowCommentState(isChecked))
        }

        binding.addPhotoButton.setOnClickListener {
            viewModel.accept(PostCorrectViewModel.UiAction.AddPhoto)
        }

        // Sends the post id and the untrimmed text; the button is only enabled when the text is
        // non-blank or something is attached.
        binding.saveImageView.setOnClickListener {
            viewModel.accept(
                PostCorrectViewModel.UiAction.CreatePost(
                    args.post.id.toLong(),
                    binding.postContentEditText.text.toString()
                )
            )
        }

        binding.contentRecycler.adapter = photoAdapter
        binding.contentRecycler.layoutManager = GridLayoutManager(requireContext(), 2)

        // Added after initData, so setting the initial text does not reach this watcher; initData
        // updates the flag itself.
        binding.postContentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // This method is called before the text is changed
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // trim() makes whitespace-only text count as empty, so "   " with no attachment
                // keeps save disabled.
                isPostContentEmpty = text.toString().trim().isEmpty()
                activateSavePostButton(isPostContentEmpty, isAttachment)
            }

            override fun afterTextChanged(s: Editable?) {
                // This method is called after the text has been changed
            }
        })

        // Update UI when state changes
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops below STARTED and resumes on return, redrawing from the latest
            // state each time.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->

                    if (state.isLoading) {
                        binding?.saveImageView?.collapse()
                        binding?.savingProgressBar?.show()
                    } else {
                        binding?.saveImageView?.show()
                        binding?.savingProgressBar?.collapse()

                        photoAdapter.setItems(state.images + state.video)

                        if (state.images.plus(state.video).isEmpty()) {
                            binding.contentRecycler.collapse()
                        } else {
                            binding.contentRecycler.show()
                        }

                        binding.addPhotoButton.setText(state.buttonText)

                        isAttachment = state.images.isNotEmpty() || state.video.isNotEmpty()

                        activateSavePostButton(isPostContentEmpty, isAttachment)

                        // Setting isChecked fires the switch listener, which sends the same value
                        // back as SelectAllowCommentState; jumpDrawablesToCurrentState skips the
                        // toggle animation.
                        binding.allowCommentsSwitch.isChecked = state.commentPermission
                        binding.allowCommentsSwitch.jumpDrawablesToCurrentState()

                        // Once anything is attached, both add buttons are hidden, so the user must
                        // remove it before adding another photo or video.
                        binding.addPhotoButton.visibility = if (!isAttachment) View.VISIBLE else View.GONE
                        binding.addVideoButton.visibility = if (isAttachment) View.GONE else View.VISIBLE

                    }
                }
            }
        }

        binding.addVideoButton.setOnClickListener { _ ->
            val options = arrayOf(
                resources.getString(R.string.dialog_choose_photo_gallery),
                resources.getString(R.string.dialog_choose_photo_camera)
            )

            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(resources.getString(R.string.add_video))
            // which follows the order of options: 0 is the gallery, 1 is the camera.
            builder.setItems(options) { dialog, which ->
                when (which) {
                    0 -> {
                        // From API 33 the gallery opens without asking for READ_EXTERNAL_STORAGE;
                        // older versions ask first.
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
            builder.show()
        }

        // Handle one-time events
        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PostCorrectViewModel.Event.NavBack -> onBackClickedWithKeyboard()
                is PostCorrectViewModel.Event.NavChoosePhoto -> {
                    // The keyboard is hidden before the picker opens so it does not cover the
                    // picker.
                    hideKeyboard()
                    imagePicker?.start()
                }

                is PostCorrectViewModel.Event.HideKeyboard -> hideKeyboard()

                is PostCorrectViewModel.Event.Toast -> toast(event.msg)

            }
        }

    }

    private fun openSystemGalleryToSelectVideo() {
        activityLauncher.launch("video/*")
    }

    /**
     * Disabled only when the text is empty and nothing is attached. Empty text with one image
     * enables it; "hi" with no image enables it; empty text with no media gives alpha 0.1 and no
     * clicks.
     */
    fun activateSavePostButton(isPostContentEmpty: Boolean, isAttachment: Boolean) {
        if (isPostContentEmpty && !isAttachment) {
            binding.saveImageView.isEnabled = false
            binding.saveImageView.alpha = 0.1f
        } else {
            binding.saveImageView.isEnabled = true
            binding.saveImageView.alpha = 1f
        }
    }

    /**
     * Copies the post's text into the editor and sends its media and comment setting to the view
     * model, whose state later fills the list and switch.
     */
    private fun initData(post: Post) {

        if (!post.content.isNullOrBlank()) {
            binding.postContentEditText.text = SpannableStringBuilder(post.content)
            isPostContentEmpty = false
            activateSavePostButton(isPostContentEmpty, isAttachment)
        }

        // Existing media URLs are parsed and attached with true; if the post has both an image and
        // a video, both are sent.
        post.imageUrl?.also {
            val uri = Uri.parse(it)
            viewModel.accept(PostCorrectViewModel.UiAction.AttachImage(uri, true))
        }


        post.videoUrl?.also {
            val uri = Uri.parse(it)
            viewModel.accept(PostCorrectViewModel.UiAction.AttachVideo(uri, true))
        }

        val allowComment = post.isAllowComment
        viewModel.accept(PostCorrectViewModel.UiAction.SelectAllowCommentState(allowComment))

    }


    /**
     * Handles the Uri from the gallery; it does nothing if the trim helper has not been created
     * yet.
     */
    private fun openEditor(inputSource: Uri?) {
        if (inputSource == null) return
        trimVideoHelper?.start(inputSource)
    }

    /**
     * Handles the file path of a camera recording; like the Uri form, null input or a missing
     * helper does nothing.
     */
    private fun openEditor(inputSource: String?) {
        if (inputSource == null) return
        trimVideoHelper?.start(inputSource)
    }
}
