/*
 * Lets the user set a main (avatar) photo and up to six additional photos, sending each picked
 * image through a filter screen before adding it. Picker callbacks navigate to the filter
 * destinations, and their results come back through fragment result listeners that become
 * UiActions for ProfilePhotoViewModel. The view model's state flow drives onPhotosUpdate, which
 * redraws the image views and delete buttons after a short debounce. Position 0 of the photo list
 * is the main photo, and additional slot i shows photo i+1, so slot indices and list indices are
 * always off by one.
 */
package ae.d4y.d4youapp.ui.profilephoto

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.ProfileData
import ae.d4y.d4youapp.databinding.ProfilePhotoFragmentBinding
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.MultipleFilterData
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.ProfilePhotoViewModel

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import coil.load
import coil.transform.RoundedCornersTransformation

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@AndroidEntryPoint
class ProfilePhotoFragment : Hilt_ProfilePhotoFragment(R.layout.profile_photo_fragment) {

    /**
     * The view-list helpers below catch IllegalStateException when reading this binding and return
     * empty lists instead.
     */
    private val binding: ProfilePhotoFragmentBinding by viewBinding(CreateMethod.BIND)

    private val viewModel: ProfilePhotoViewModel by viewModels()

    /**
     * Holds the pending delayed redraw started by onPhotosUpdate, so a newer state can cancel it
     * before it draws.
     */
    private var job: Job? = null

    /**
     * Created in onViewCreated and null before that, which is why the click listeners reach it
     * with safe calls.
     */
    private var imagePicker: ImageSinglePicker? = null

    /**
     * In the avatar case only the first uri is sent, as AddAvatar, so the list must not be empty
     * or uri[0] throws. Otherwise the whole list goes out as one AddPhoto.
     */
    private fun onGetPhotoUriSuccess(uri: List<Uri>, isAvatar: Boolean) {
        if (isAvatar) {
            val ura = uri.toMutableList()
            viewModel.accept(ProfilePhotoViewModel.UiAction.AddAvatar(uri[0]))
            ura.removeAt(0)
        } else {
            viewModel.accept(ProfilePhotoViewModel.UiAction.AddPhoto(uri))
        }
    }

    private fun onGetPhotoUriFailed() {

    }

    /**
     * Index is the delete button's slot (0..5), and the +1 skips the main photo, so button 0
     * removes photo 1.
     */
    private fun deletePhoto(index: Int) {
        viewModel.accept(ProfilePhotoViewModel.UiAction.RemovePhoto(index + 1))
    }

    /**
     * Keeps the six additional views in slot order, which must match deletePhotoButtons position
     * by position because the two lists are zipped and offset together.
     */
    private fun additionalPhotoImageViews(): List<ImageView> {
        return try {
            if (binding == null) return listOf()
            binding.run {
                listOf(
                    additionalPhotoImageView1,
                    additionalPhotoImageView2,
                    additionalPhotoImageView3,
                    additionalPhotoImageView4,
                    additionalPhotoImageView5,
                    additionalPhotoImageView6
                )
            }
        } catch (e: IllegalStateException) {
            listOf()
        }
    }

    /**
     * The main view comes first, followed by the six additional views, giving seven positions that
     * line up with the photo list indices used in onPhotosUpdate.
     */
    private fun photoImageViews(): List<ImageView> {
        return try {
            if (binding == null) return listOf()
            val aiv = mutableListOf<ImageView>()
            binding.run {
                aiv.add(mainPhotoImageView)
            }
            aiv.addAll(additionalPhotoImageViews())
            aiv
        } catch (e: IllegalStateException) {
            listOf()
        }
    }

    /**
     * Button i belongs to additional view i, which is image position i+1 in photoImageViews.
     */
    private fun deletePhotoButtons(): List<ImageView> {
        return try {
            if (binding == null) return listOf()
            binding.run {
                listOf(
                    deletePhotoButton1,
                    deletePhotoButton2,
                    deletePhotoButton3,
                    deletePhotoButton4,
                    deletePhotoButton5,
                    deletePhotoButton6
                )
            }
        } catch (e: IllegalStateException) {
            listOf()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A "single" result becomes the avatar and returns early, so a bundle carrying both keys
        // yields only the avatar. A "multi" result adds one photo.
        setFragmentResultListener("filter_fragment_args") { _, bundle ->
            bundle.getParcelable<Uri>("single")?.let {
                onGetPhotoUriSuccess(uri = listOf(it), isAvatar = true)
                return@setFragmentResultListener
            }
            bundle.getParcelable<Uri>("multi")?.let {
                onGetPhotoUriSuccess(uri = listOf(it), isAvatar = false)
            }
        }

        // A multi-filter result adds all of its uris in one AddPhoto action.
        setFragmentResultListener("multi_filter_fragment_args") { _, bundle ->
            bundle.getParcelable<MultipleFilterData>("data")?.let {
                onGetPhotoUriSuccess(uri = it.uri, isAvatar = false)
            }
        }

        imagePicker = ImageSinglePicker(
            fragment = this,
            openFilterFragment = { uri, isMulti ->
                try {
                    // The "multi"/"single" fileKey values are the same keys the
                    // filter_fragment_args listener reads back. An IllegalArgumentException from
                    // navigate is logged instead of crashing.
                    findNavController().navigate(
                        ProfilePhotoFragmentDirections
                            .actionProfilePhotoFragmentToFilterFragment(
                                FilterData(
                                    fileKey = if (isMulti) "multi" else "single",
                                    uri = uri
                                )
                            )
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.tag("ProfilePhotoFragment").w("Error Pick Photo")
                }
            },
            openMultipleFilterFragment = { multipleFilterData ->
                try {
                    // Same guard as above, for the multi-filter destination.
                    findNavController().navigate(
                        ProfilePhotoFragmentDirections
                            .actionProfilePhotoFragmentToMultiFilterFragment(
                                multipleFilterData
                            )
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.tag("ProfilePhotoFragment").w("Error Pick Photo")
                }
            }
        )


        binding.run {

            fakeToolbar.root.adjustWithWindowInsets(adjustPaddingTop = true)

            fakeToolbar.adjust(
                toolbarTitleRes = R.string.add_photo,
                leftIconRes = R.drawable.ic_arrow_left,
                rightIconRes = R.drawable.ic_success
            )

            fakeToolbar.leftImageView.setOnClickListener {
                back()
            }

            fakeToolbar.rightImageView.setOnClickListener {
                viewModel.accept(ProfilePhotoViewModel.UiAction.UploadPhotos)
            }

            // Zipping pairs each additional view with its delete button, so index runs 0..5.
            additionalPhotoImageViews().zip(deletePhotoButtons()).forEachIndexed { index, item ->
                item.first.run {
                    setImageResource(R.drawable.ic_photo_load_placeholder_120px)
                    setOnClickListener {
                        hideKeyboard()
                        // Slot index shows photo index+1, so it is already filled when size >=
                        // index+2. For example, with a main photo and one extra photo (size 2),
                        // tapping slot 0 does nothing, while tapping slot 1 opens the picker.
                        if (viewModel.state.value.photos.size >= index + 2) return@setOnClickListener
                        imagePicker?.startMultiple()
                    }
                }
                item.second.run {
                    // Every button starts visible, and the first redraw collapses the buttons
                    // whose slot has no photo.
                    show()
                    setOnClickListener {
                        deletePhoto(index)
                    }
                }
            }

            mainPhotoClickArea.setOnClickListener {
                hideKeyboard()
                // The main area uses the single picker, whose filter result arrives under "single"
                // and becomes the avatar.
                imagePicker?.start()
            }
        }


        // Each state updates the loading flag and redraws the photos as a side effect, so
        // collecting the flow is all that is needed.
        val photosFlow = viewModel.state.onEach { state ->
            isLoading = state.isLoading
            onPhotosUpdate(state.photos)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to that state, which re-applies the latest state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                photosFlow.collect()
            }
        }

        // NavBack is the only event handled, and it leaves the screen.
        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                ProfilePhotoViewModel.Event.NavBack -> {
                    back()
                }
            }
        }
    }

    private fun onPhotosUpdate(
        photos: List<Either<ProfileData.ProfilePhotoData, Uri>>
    ) {
        // Cancelling the previous job together with the 200 ms delay debounces redraws, so rapid
        // state changes draw only the last list.
        job?.cancel()
        job = lifecycleScope.launch {
            delay(200)
            withContext(Dispatchers.Main) {
                // Skips drawing if the job was cancelled between the delay and the switch to the
                // main dispatcher.
                if (!isActive) return@withContext
                photoImageViews().forEachIndexed { index, item ->
                    Timber.tag("onPhotosUpdate").d("index: $index")
                    // Views past the end of the list get a placeholder. For example, with 3
                    // photos, views 0-2 load images and buttons 0-1 show, while views 3-6 get
                    // placeholders and buttons 2-5 collapse.
                    val photoData = photos.getOrNull(index)
                    // Delete buttons exist only for the additional photos, so they lag the image views by one
                    if (photoData == null) {
                        if (index != 0) deletePhotoButtons().getOrNull(index - 1)?.collapse()
                        item.setImageResource(R.drawable.ic_photo_load_placeholder)
                    } else {
                        if (index != 0) deletePhotoButtons().getOrNull(index - 1)?.show()
                        // Left carries profile photo data loaded from its smallImageUrl, and Right
                        // carries a local Uri. Both get 16 px rounded corners.
                        if (photoData is Either.Left) {
                            item.load(photoData.a.smallImageUrl) {
                                transformations(RoundedCornersTransformation(16f))
                            }
                        } else if (photoData is Either.Right) {
                            item.load(photoData.b) {
                                transformations(RoundedCornersTransformation(16f))
                            }
                        }
                    }
                }
            }
        }
    }
}
