/*
 * Creates or edits a flea market ad by turning FleaMarketCreateAdViewModel's state flow into form
 * fields and a five-slot photo strip, and by sending each user action to the view model as a
 * UiAction. Photos are picked through ImageSinglePicker, which opens a filter screen; the filtered
 * result comes back through a fragment result listener and is passed on as AddPhoto. The city
 * comes from PickCountryActivity through an activity result. The view model's news events either
 * show a toast or signal "update" and go back. onPause sends the typed form as SaveState, so the
 * next state emission can restore it.
 */
package ae.d4y.d4youapp.ui.fleamarket.create

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FleaMarketCreateAdFragmentBinding
import ae.d4y.d4youapp.model.domain.FleaMarketPhotoDomain
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.MultipleFilterData
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.setPhoneMask
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel
import ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel.Event
import ae.d4y.d4youapp.viewmodel.FleaMarketCreateAdViewModel.UiAction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.CreateMethod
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
class FleaMarketCreateAdFragment : Hilt_FleaMarketCreateAdFragment(R.layout.flea_market_create_ad_fragment) {
    /**
     * CreateMethod.BIND binds to the view that the constructor's layout id already inflated, so
     * the binding is only usable between onViewCreated and view destruction.
     */
    private val binding: FleaMarketCreateAdFragmentBinding by viewBinding(CreateMethod.BIND)

    private val viewModel by viewModels<FleaMarketCreateAdViewModel>()
    /**
     * Supplies the ad type, sent as its ordinal, and the category id to every
     * CreateFleaMarketModel built here.
     */
    private val args by navArgs<FleaMarketCreateAdFragmentArgs>()

    /**
     * Assigned in onViewCreated; until then the photos card click does nothing because of the safe
     * call.
     */
    private var imagePicker: ImageSinglePicker? = null
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires, so that it
     * can be launched later from a click.
     */
    private val countryLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val picked = result.data?.getParcelableExtra<PickedCity>("picked_city_extra")

        // A null result, such as backing out of the picker, only shows a toast and leaves the form
        // and the view model unchanged.
        when {
            picked == null -> toast(R.string.city_was_not_picked)
            else -> {
                val countryName = picked.countryName.orEmpty()
                val cityName = picked.cityName
                // Joins the two names, skipping a blank part: "UAE" and "Dubai" give "UAE, Dubai",
                // a blank country gives "Dubai", and a blank city gives "UAE".
                val countryCityName = when {
                    countryName.isBlank() -> cityName
                    cityName.isNotBlank() -> "$countryName, $cityName"
                    else -> countryName
                }
                // The picked city's currency becomes the suffix of the price field.
                binding.costSuffix.setText(picked.currency.orEmpty())
                binding.locationValue.setText(countryCityName)

                // a city id of -1 means no concrete city was chosen
                viewModel.accept(
                    UiAction.SetCityPicked(
                        picked.takeIf { it.cityId != -1L }
                    )
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Deleting is left to the view model, which answers with a news event.
        binding.delButton.setOnClickListener {
            viewModel.accept(UiAction.DelAd)
        }


        // The single filter screen returns one Uri under "single"; it is wrapped in a one-element
        // list because AddPhoto takes a list, and a missing Uri is ignored.
        setFragmentResultListener("filter_fragment_args") { _, bundle ->
            val result = bundle.getParcelable<Uri?>("single")
            if (result != null) {
                viewModel.accept(UiAction.AddPhoto(listOf(result)))
            }
        }
        // The multiple filter screen returns MultipleFilterData, whose uri list is added in one
        // action.
        setFragmentResultListener("multi_filter_fragment_args") { _, bundle ->
            val result = bundle.getParcelable<MultipleFilterData?>("data")
            if (result != null) {
                viewModel.accept(
                    UiAction.AddPhoto(result.uri)
                )
            }
        }

        // navigate throws IllegalArgumentException when the current destination has no such
        // action, such as after a second quick tap; that case is only logged, so the app does not
        // crash.
        imagePicker = ImageSinglePicker(this,
            openFilterFragment = { uri, _ ->
                try {
                    findNavController().navigate(
                        FleaMarketCreateAdFragmentDirections
                            .actionFleaMarketCreateAdFragmentToPhotoFilterFragment(
                                FilterData("single", uri)
                            )
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.tag(TAG).w("Error Pick Photo")
                }
            },
            openMultipleFilterFragment = {
                try {
                    findNavController().navigate(
                        FleaMarketCreateAdFragmentDirections
                            .actionFleaMarketCreateAdFragmentToMultiFilterFragment(
                                it
                            )
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.tag(TAG).w("Error Pick Photo")
                }
            }
        )

        binding.locationClickArea.setOnClickListener {
            countryLaunch.launch(Intent(requireContext(), PickCountryActivity::class.java))
        }

        // repeatOnLifecycle restarts collection on every STARTED, so the latest state is rendered
        // again each time the view returns to the foreground.
        val state = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { state ->

                    state.photos?.let { onPhotosUpdate(it) }

                    // Every emission that carries data overwrites all fields, so anything typed
                    // since the last SaveState is replaced by the state's values.
                    state.data?.let { data ->
                        binding.apply {
                            nameEditField.textInputEditText.setText(
                                data.title
                            )
                            desc.setText(
                                data.description
                            )
                            // A phone of a single character, such as a bare prefix, is treated as
                            // empty and clears the field.
                            phoneEdit.setText(
                                data.phone.takeIf { !it.isNullOrEmpty() && it.length > 1 }
                            )
                            val countryName = data.address?.countryName.orEmpty()
                            val cityName = data.address?.cityName.orEmpty()
                            val countryCityName = when {
                                countryName.isBlank() -> cityName
                                cityName.isNotBlank() -> "$countryName, $cityName"
                                else -> countryName
                            }
                            costSuffix.setText(data.address?.currency.orEmpty())
                            locationValue.setText(countryCityName)
                            costTextInputEditText.setText(data.price)
                        }
                    }

                    // The delete button is shown only for an existing ad: an id that is null or -1
                    // counts as a new one.
                    binding.delButton.isVisible = viewModel.id != null && viewModel.id != -1L
                }
            }
        }

        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                Event.NavBack -> {
                    // The empty "update" result tells the previous screen to reload before this
                    // one is popped.
                    setFragmentResult("update", Bundle())
                    back()
                }
                is Event.ToastMsg -> {
                    toast(event.msg)
                }
                is Event.ToastMsgByRes -> {
                    toast(event.msg)
                }
            }
        }
    }

    private fun initView() {
        binding.locationLabel.setText(R.string.location)
        binding.nameEditField.adjust(R.string.set_name)
        binding.closeImageView.setOnClickListener {
            back()
        }
        // Without internet the click returns at once; otherwise the form is read as typed, and the
        // address is taken from the current state rather than from the location field's text.
        binding.saveImageView.setOnClickListener {
            if (!checkInternet(requireContext())) return@setOnClickListener
            hideKeyboard()

            val model = CreateFleaMarketModel(
                binding.nameEditField.textInputEditText.text.toString(),
                binding.desc.text.toString(),
                binding.costTextInputEditText.text.toString(),
                binding.phoneEdit.text.toString(),
                args.type.ordinal,
                args.catId,
                viewModel.state.value.data?.address
            )

            viewModel.accept(UiAction.Create(model))
        }


        binding.phoneLabel.setText(R.string.phone_number)
        binding.costLabel.text = getString(R.string.price)
        // The mask keeps a fixed "+ " prefix followed by digits; the change callback is unused.
        binding.phoneEdit.setPhoneMask("+ [______________________________________________]") { }

        binding.photosCard.setOnClickListener {
            hideKeyboard()
            imagePicker?.startMultiple()
        }

        // The buttons pass 1-based slot numbers: removePhotoAt shifts them to 0-based for the view
        // list, but the view model receives the 1-based value.
        binding.deletePhotoButton1.setOnClickListener { removePhotoAt(1) }
        binding.deletePhotoButton2.setOnClickListener { removePhotoAt(2) }
        binding.deletePhotoButton3.setOnClickListener { removePhotoAt(3) }
        binding.deletePhotoButton4.setOnClickListener { removePhotoAt(4) }
        binding.deletePhotoButton5.setOnClickListener { removePhotoAt(5) }
    }

    /**
     * Hides the slot at once instead of waiting for the debounced redraw; for example, index 3
     * hides additionalPhotoImageView3, which is list position 2.
     */
    private fun removePhotoAt(index: Int) {
        photoImageViews().getOrNull(index - 1)?.hide()
        viewModel.accept(UiAction.RemovePhotoAt(index))
    }

    /**
     * Returns an empty list when the binding can't be read, so a redraw that runs after the view
     * is gone touches no views.
     */
    private fun photoImageViews(): List<ImageView> {
        return try {
            binding.let {
                listOf(
                    it.additionalPhotoImageView1,
                    it.additionalPhotoImageView2,
                    it.additionalPhotoImageView3,
                    it.additionalPhotoImageView4,
                    it.additionalPhotoImageView5,
                )
            }
        } catch (e: IllegalStateException) {
            listOf()
        }
    }

    /**
     * Kept in the same slot order as photoImageViews, so a list position refers to the same slot
     * in both lists.
     */
    private fun deletePhotoButtons(): List<ImageView> {
        return try {
            binding.let {
                listOf(
                    it.deletePhotoButton1,
                    it.deletePhotoButton2,
                    it.deletePhotoButton3,
                    it.deletePhotoButton4,
                    it.deletePhotoButton5,
                )
            }
        } catch (e: IllegalStateException) {
            listOf()
        }
    }

    /**
     * Holds the pending photo redraw so that a newer update can cancel it.
     */
    private var job: Job? = null

    /**
     * Debounces redraws: each call cancels the previous job and waits 200 ms, so only the last of
     * several quick emissions is drawn. With two photos, slots 1 and 2 are shown with their delete
     * buttons, and slots 3 to 5 are hidden with their buttons collapsed.
     */
    private fun onPhotosUpdate(photos: List<Either<FleaMarketPhotoDomain, Uri>>) {
        job?.cancel()
        // Runs in the fragment's scope, not the view's, so it can outlive the view; the empty-list
        // fallback in photoImageViews covers that case.
        job = lifecycleScope.launch {
            delay(200)

            withContext(Dispatchers.Main) {
                // Stops a redraw that was cancelled while it was switching context.
                if (isActive) {
                    photoImageViews().forEachIndexed { index, imageView ->
                        Timber.tag("onPhotosUpdate").d("index: $index")
                        val either = photos.getOrNull(index)
                        if (either == null) {
                            deletePhotoButtons().getOrNull(index)?.collapse()
                            imageView.hide()
                        } else {
                            imageView.show()
                            deletePhotoButtons().getOrNull(index)?.show()

                            // Left holds a photo already stored with the ad, loaded from its
                            // smallImage URL; Right holds a local Uri that has not been uploaded.
                            // Both are drawn with 16 px rounded corners.
                            if (either is Either.Left) {
                                // DOMAIN
                                val url = either.a.smallImage
                                val request = ImageRequest.Builder(imageView.context)
                                    .data(url)
                                    .target(imageView)
                                    .transformations(RoundedCornersTransformation(16f))
                                    .build()
                                Coil.imageLoader(imageView.context).enqueue(request)
                            } else if (either is Either.Right) {
                                // LOCAL
                                val uri = either.b
                                val request = ImageRequest.Builder(imageView.context)
                                    .data(uri)
                                    .target(imageView)
                                    .transformations(RoundedCornersTransformation(16f))
                                    .build()
                                Coil.imageLoader(imageView.context).enqueue(request)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the same model as the save click and stores it as SaveState, so the state restores
     * the typed values when the screen comes back.
     */
    override fun onPause() {
        super.onPause()

        viewModel.accept(
            UiAction.SaveState(
                CreateFleaMarketModel(
                    binding.nameEditField.textInputEditText.text.toString(),
                    binding.desc.text.toString(),
                    binding.costTextInputEditText.text.toString(),
                    binding.phoneEdit.text.toString(),
                    args.type.ordinal,
                    args.catId,
                    viewModel.state.value.data?.address
                )
            )
        )
    }

    companion object {
        /**
         * Log tag used when navigating to a filter screen fails.
         */
        private const val TAG = "FleaMarketCreateAdFragment"
    }
}
