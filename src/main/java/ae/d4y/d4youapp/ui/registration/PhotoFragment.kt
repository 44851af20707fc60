/*
 * Drives the registration step where the user picks one main photo and up to six extra photos.
 * Photos come back from filter screens as fragment results and are sent to the shared
 * RegistrationViewModel as AddPhoto actions. The view model's state flow then comes back through
 * onPhotosUpdate, which redraws all seven image slots and the six delete buttons after a short
 * debounce. The delete buttons and the extra slots share one index scheme with state.photos: index
 * 0 is the main photo and indexes 1 to 6 are the extra photos.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.PhotoFragmentBinding
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.MultipleFilterData
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@AndroidEntryPoint
class PhotoFragment: Hilt_PhotoFragment(R.layout.photo_fragment) {
    private val binding: PhotoFragmentBinding by viewBinding()
    private val viewModel by activityViewModels<RegistrationViewModel>()
    private val args by navArgs<PhotoFragmentArgs>()

    private var imagePicker: ImageSinglePicker? = null

    /**
     * Delete button k belongs to photo index k, so it sits at list position k - 1. If reading the
     * binding throws IllegalStateException, an empty list comes back and callers do nothing.
     */
    private fun deletePhotoButtons(): List<View> {
        return try {
            binding?.run {
                listOf(
                    deletePhoto1Button, deletePhoto2Button, deletePhoto3Button,
                    deletePhoto4Button, deletePhoto5Button, deletePhoto6Button,
                )
            }.orEmpty()
        } catch (e: IllegalStateException) {
            emptyList()
        }
    }

    /**
     * The order matches state.photos: position 0 is the main photo and positions 1 to 6 are the
     * extra slots.
     */
    private fun photoImageViews(): List<ImageView> {
        return try {
            binding?.run {
                listOf(
                    mainPhotoImageView,
                    additionalPhotoImageView1, additionalPhotoImageView2, additionalPhotoImageView3,
                    additionalPhotoImageView4, additionalPhotoImageView5, additionalPhotoImageView6
                )
            }.orEmpty()
        } catch (e: IllegalStateException) {
            emptyList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.label.adjustWithWindowInsets(
            adjustMarginTop = true
        )

        // Every delete button starts hidden, and onPhotosUpdate shows only those whose slot holds
        // a photo.
        deletePhotoButtons().forEach { it.collapse() }

        binding.readyButton.setOnClickListener {
            if (args.isGoogleAuth) {
                viewModel.accept(RegistrationViewModel.UiAction.OnGoogleRegistrationComplete)
            } else {
                viewModel.accept(RegistrationViewModel.UiAction.OnRegistrationComplete)
            }
        }

        binding.mainPhotoImageView.setOnClickListener { mainPhotoClick() }

        // A result stored under "single" becomes the main photo, and one stored under "mutli" is
        // added as an extra photo.
        setFragmentResultListener("filter_fragment_args") { _, bundle ->
            bundle.getParcelable<Uri>("single")?.let {
                viewModel.accept(RegistrationViewModel.UiAction.AddPhoto(listOf(it), isMainPhoto = true))
            } ?: bundle.getParcelable<Uri>("mutli")?.let {
                viewModel.accept(RegistrationViewModel.UiAction.AddPhoto(listOf(it), isMainPhoto = false))
            }
        }

        setFragmentResultListener("multi_filter_fragment_args") { _, bundle ->
            bundle.getParcelable<MultipleFilterData>("data")?.let {
                viewModel.accept(RegistrationViewModel.UiAction.AddPhoto(it.uri, isMainPhoto = false))
            }
        }

        // The picker's callbacks open the filter screens. A failed navigate throws
        // IllegalArgumentException, which is logged and ignored, so no photo is added.
        imagePicker = ImageSinglePicker(
            fragment = this,
            openFilterFragment = { uri, isSingle ->
                try {
                    findNavController().navigate(
                        PhotoFragmentDirections.actionPhotoFragmentToFilterFragment(
                            FilterData(if (isSingle) "mutli" else "single", uri)
                        )
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.tag("PhotoFragment").w("Error Pick Main Photo")
                }
            },
            openMultipleFilterFragment = { data ->
                try {
                    findNavController().navigate(
                        PhotoFragmentDirections.actionPhotoFragmentToMultiFilterFragment(data)
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.tag("PhotoFragment").w("Error Pick Photo")
                }
            }
        )

        // Collect the registration state while the fragment is started
        viewModel.state.run {
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // Collection stops when the view drops below STARTED and starts again on return,
                // so each restart redraws from the latest state.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collect { state ->
                        onPhotosUpdate(state.photos)
                        binding.readyButton.isLoading = state.registrationValidation == RegistrationViewModel.State.RegistrationValidation.IN_PROGRESS
                    }
                }
            }
        }

        binding.run {
            // Each button number equals the photo index it removes, and removePhotoAt uses that
            // index both for the image view and for the RemovePhotoAt action.
            deletePhoto1Button.setOnClickListener { removePhotoAt(1) }
            deletePhoto2Button.setOnClickListener { removePhotoAt(2) }
            deletePhoto3Button.setOnClickListener { removePhotoAt(3) }
            deletePhoto4Button.setOnClickListener { removePhotoAt(4) }
            deletePhoto5Button.setOnClickListener { removePhotoAt(5) }
            deletePhoto6Button.setOnClickListener { removePhotoAt(6) }

            // Slot k opens the picker only while photos.size is at most k. For example, with 3
            // photos (main plus two), slots 3 to 6 open the picker and slots 1 and 2 do nothing.
            additionalPhotoImageView1.setOnClickListener { if (viewModel.state.value.photos.size < 2) onPhotoClick() }
            additionalPhotoImageView2.setOnClickListener { if (viewModel.state.value.photos.size < 3) onPhotoClick() }
            additionalPhotoImageView3.setOnClickListener { if (viewModel.state.value.photos.size < 4) onPhotoClick() }
            additionalPhotoImageView4.setOnClickListener { if (viewModel.state.value.photos.size < 5) onPhotoClick() }
            additionalPhotoImageView5.setOnClickListener { if (viewModel.state.value.photos.size < 6) onPhotoClick() }
            additionalPhotoImageView6.setOnClickListener { if (viewModel.state.value.photos.size < 7) onPhotoClick() }
        }
    }

    private fun removePhotoAt(i: Int) {
        // The placeholder is set at once so the slot clears before the debounced redraw in
        // onPhotosUpdate runs.
        photoImageViews().getOrNull(i)?.setImageResource(R.drawable.ic_photo_load_placeholder)
        viewModel.accept(RegistrationViewModel.UiAction.RemovePhotoAt(i))
    }

    /**
     * Holds the pending redraw so that a newer state can cancel it.
     */
    private var job: Job? = null

    /**
     * Each call cancels the previous redraw, so states that arrive within 200 ms of each other
     * collapse into one redraw of the latest list. Slot i shows photos[i] or the placeholder, and
     * delete button i - 1 follows it. For example, with a 2-item list, slots 0 and 1 load, delete
     * button 1 shows, and buttons 2 to 6 collapse.
     */
    private fun onPhotosUpdate(photos: List<Uri>) {
        job?.cancel()
        job = lifecycleScope.launch {
            delay(200)
            withContext(Dispatchers.Main) { // run in Main thread
                // The job may be cancelled during the delay or the dispatch, and this check skips
                // drawing for a list that is already stale.
                if (!isActive) return@withContext
                photoImageViews().forEachIndexed { i, view ->
                    photos.getOrNull(i).let { photoUri ->
                        if (photoUri == null) {
                            if (i != 0) deletePhotoButtons().getOrNull(i - 1)?.collapse()
                            view.setImageResource(R.drawable.ic_photo_load_placeholder)
                        } else {
                            if (i != 0) deletePhotoButtons().getOrNull(i - 1)?.show()
                            Timber.tag("onPhotosUpdate").d("photo: $photoUri")
                            Coil.imageLoader(view.context).enqueue(
                                ImageRequest.Builder(view.context)
                                    .data(photoUri)
                                    .target(view)
                                    .apply {
                                        // Coil takes this radius in pixels, not dp.
                                        transformations(RoundedCornersTransformation(16f))
                                    }
                                    .build()
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onPhotoClick() {
        // Seven is the total capacity: one main photo plus six extra photos.
        if (viewModel.state.value.photos.size < 7) {
            hideKeyboard()
            imagePicker?.startMultiple()
        }
    }

    /**
     * Unlike the extra slots, the main slot has no count check and always opens the single picker.
     */
    private fun mainPhotoClick() {
        hideKeyboard()
        imagePicker?.start()
    }
}
