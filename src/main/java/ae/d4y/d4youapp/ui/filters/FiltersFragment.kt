/*
 * Lets the user edit search or map filters. Each filter value is kept in a fragment field, first
 * filled from every FiltersViewModel state emission and then changed by taps, the slider and the
 * city picker. On save, the fields are packed into a Filter and sent as UiAction.UpdateFilter
 * after an empty NEW_MAP_FILTERS fragment result, and the screen navigates back. The navigation
 * args decide which switches show: the friends switch hides on the swipes screen, and the people
 * and event switches show only on the map. The interests selector uses two numberings, a view
 * index and a state position, converted by the private helpers near the end.
 */
package ae.d4y.d4youapp.ui.filters

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.databinding.FiltersFragmentBinding
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.extensions.pick
import ae.d4y.d4youapp.viewmodel.FiltersViewModel
import ae.d4y.d4youapp.viewmodel.FiltersViewModel.Event
import ae.d4y.d4youapp.viewmodel.FiltersViewModel.UiAction
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.slider.RangeSlider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Suppress("PrivatePropertyName")
@AndroidEntryPoint
class FiltersFragment : Hilt_FiltersFragment(R.layout.filters_fragment) {
    private val viewModel by viewModels<FiltersViewModel>()
    private val binding by viewBinding(FiltersFragmentBinding::bind)

    private val args: FiltersFragmentArgs by navArgs()

    /**
     * These local copies, not the view model state, are what the save button sends. status,
     * ageStart and ageEnd start at -1 until the first state emission fills them.
     */
    private var selectedCity: PickedCity? = null
    /**
     * Holds a state position (0 female, 1 male, 2 undefined), not the selector's view index. The
     * starting value comes from the view index of UNDEFINED and is replaced by each state
     * emission.
     */
    private var interestsFor: Int = Gender.UNDEFINED.uiPosition()
    private var status: Int = -1
    private var ageStart: Int = -1
    private var ageEnd: Int = -1
    private var isShowOnlyFriend = false
    private var userGender: Gender = Gender.UNDEFINED
    private var showOnMapPeople = true
    private var showOnMapEvent = true

    /**
     * Receives the result of PickCountryActivity. A result without the picked_city_extra
     * parcelable, such as a cancelled pick, only shows a toast.
     */
    private val countryLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { res ->
        val pickedCity: PickedCity? = res.data?.getParcelableExtra<PickedCity>("picked_city_extra")
        if (pickedCity != null) {
            // Builds the label as country, then city: country "A" and city "B" give "A, B", a
            // blank country gives just "B", and a blank city leaves just "A".
            var location = (pickedCity.countryName ?: "")
            if (location.isBlank()) {
                location = pickedCity.cityName
            } else if (pickedCity.cityName.isNotBlank()) {
                location += ", ${pickedCity.cityName}"
            }
            binding.locationValue.setText(location)
            selectedCity = pickedCity
            // A pick with cityId -1 is country-only: the field keeps it, but the view model
            // receives null.
            viewModel.accept(
                UiAction.SetCityPicked(
                    selectedCity = pickedCity.takeIf { it.cityId != -1L }
                )
            )
        } else {
            toast(R.string.city_was_not_picked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.showOnlyFriend.isVisible = !args.isSwipes
        binding.showEvent.isVisible = args.isMap
        binding.showPeople.isVisible = args.isMap

        // Both map switches set their fields only through these listeners, which also fire when
        // the state collector below sets isChecked to a different value. The error text shows when
        // both switches are off.
        binding.showPeople.setOnCheckedChangeListener { _, isChecked: Boolean ->
            this.showOnMapPeople = isChecked
            binding.errorText.isVisible = !isChecked && !showOnMapEvent
            // The visible-user toggle shows when people are on or when the screen is not the map.
            binding.visibleUserState.isVisible = isChecked || !args.isMap
        }

        binding.showEvent.setOnCheckedChangeListener { _, isChecked: Boolean ->
            this.showOnMapEvent = isChecked
            binding.errorText.isVisible = !isChecked && !showOnMapPeople
        }

        // Clearing resets both the field and the view model, so the next state emission has no
        // city to restore.
        binding.clearAddress.setOnClickListener {
            selectedCity = null
            binding.locationValue.setText("")
            viewModel.accept(UiAction.SetCityPicked(null))
        }
        initView(binding)
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs only while the view is at least STARTED and starts again when it
            // returns there. Each state received overwrites the local fields and any edits not yet
            // saved.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    // Whatever the view model holds replaces a city picked locally, except a
                    // country-only pick while the view model holds no city.
                    if (state.location != null || selectedCity?.cityId != -1L) {
                        binding.locationValue.setText(state.location?.getLocationDescription())
                        selectedCity = state.location
                    }

                    // Ages outside 18..100 fall back to the bounds: ageFrom 0 with ageTo 150 gives
                    // 18 and 100, which also become the saved ages.
                    val from = state.ageFrom.takeIf { it in MIN_AGE..MAX_AGE } ?: MIN_AGE
                    val to = state.ageTo.takeIf { it in MIN_AGE..MAX_AGE } ?: MAX_AGE

                    binding.statusView.pick(state.statusUiPosition)

                    binding.ageRangeSlider.setValues(from.toFloat(), to.toFloat())

                    val interestsForUiPosition = state.interestsForUiPosition
                    // The state position is converted to a view index, e.g. 2 (undefined) selects
                    // index 0, the All button.
                    binding.meInterestView.pick(interestForToView(interestsForUiPosition))
                    interestsFor = interestsForUiPosition

                    userGender = state.gender
                    binding.showOnlyFriend.isChecked = state.isShowFriend
                    // Skips the toggle animation so the programmatic change shows at once.
                    binding.showOnlyFriend.jumpDrawablesToCurrentState()

                    status = state.statusUiPosition
                    ageStart = from
                    ageEnd = to
                    isShowOnlyFriend = state.isShowFriend

                    // The form stays hidden behind the progress view until the filter has loaded.
                    binding.layoutRoot.isVisible = state.loadedFilter
                    binding.progress.isVisible = !state.loadedFilter

                    binding.showPeople.isChecked = state.showOnMapPeople
                    binding.showPeople.jumpDrawablesToCurrentState()

                    binding.showEvent.isChecked = state.showOnMapEvent
                    binding.showEvent.jumpDrawablesToCurrentState()
                    binding.visibleUserState.isVisible = state.showOnMapPeople || !args.isMap
                }
            }
        }

        viewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                Event.Saved -> {
                    back()
                }

                is Event.Toast -> {
                    toast(event.msg)
                }
            }
        }
    }

    /**
     * position is a state position, as genderPosition expects, not the index of the tapped button.
     */
    private fun checkedClickInterests(position: Int) {
        if (interestsFor != position) {
            interestsFor = position
        }
    }

    private fun initView(filtersFragmentBinding: FiltersFragmentBinding) {
        // Reset sends ResetFilter and leaves at once, without waiting for the Saved event.
        binding.resetButton.setOnClickListener {
            viewModel.accept(UiAction.ResetFilter)
            back()
        }

        binding.locationLabel.setText(R.string.location)

        binding.showOnlyFriend.setOnCheckedChangeListener { _, isChecked: Boolean ->
            isShowOnlyFriend = isChecked
        }

        filtersFragmentBinding.locationClickArea.setOnClickListener {
            countryLaunch.launch(Intent(requireContext(), PickCountryActivity::class.java))
        }

        with(filtersFragmentBinding.meInterestView) {
            // This default selection holds until the first state emission picks the stored one.
            pick(0)
            label.setText(R.string.interests_for)
            first.setText(R.string.all)
            second.setText(R.string.females)
            third.setText(R.string.males)

            // Each button selects its own view index and stores the matching state position: All
            // stores 2, Females 0, Males 1.
            first.setOnClickListener {
                pick(0)
                checkedClickInterests(2)
            }
            second.setOnClickListener {
                pick(1)
                checkedClickInterests(0)
            }
            third.setOnClickListener {
                pick(2)
                checkedClickInterests(1)
            }
        }

        with(filtersFragmentBinding.statusView) {
            pick(0)
            label.setText(R.string.status)
            first.setText(R.string.all)
            second.setText(R.string.online)
            third.setText(R.string.fresh)

            // Status uses the same numbers for view index and stored value; filterStatusPosition
            // maps 2 to NEW.
            first.setOnClickListener {
                pick(0)
                status = 0
            }
            second.setOnClickListener {
                pick(1)
                status = 1
            }
            third.setOnClickListener {
                pick(2)
                status = 2
            }
        }

        filtersFragmentBinding.ageRangeSlider.addOnSliderTouchListener(
            object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {
                }

                // Ages are recorded only when a drag ends, and they are rounded: values 24.6 and
                // 40.2 give 25 and 40.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    ageStart = slider.values.first().roundToInt()
                    ageEnd = slider.values.last().roundToInt()
                }
            }
        )

        // The labels follow every value change, including setValues from the state collector.
        filtersFragmentBinding.ageRangeSlider.addOnChangeListener { slider, _, _ ->
            val start = slider.values.first().roundToInt()
            val end = slider.values.last().roundToInt()
            binding.rangeStartLabel.text = start.toString()
            binding.rangeEndLabel.text = end.toString()
        }

        filtersFragmentBinding.saveImageView.setOnClickListener {
            // An empty result keyed NEW_MAP_FILTERS is set before the update is sent.
            setFragmentResult(NEW_MAP_FILTERS, bundleOf())
            viewModel.accept(
                UiAction.UpdateFilter(
                    Filter(
                        status = filterStatusPosition(status),
                        ageStart = ageStart,
                        ageEnd = ageEnd,
                        pickedCity = selectedCity,
                        interestsFor = genderPosition(interestsFor),
                        isChangedByUser = true,
                        isShowOnlyFriend = isShowOnlyFriend,
                        showOnMapEvent = showOnMapEvent,
                        showOnMapPeople = showOnMapPeople
                    )
                )
            )

            back()
        }

        filtersFragmentBinding.closeImageView.setOnClickListener {
            back()
        }
    }

    /**
     * Maps a Gender to the interests selector's view index. Unlike in genderPosition, UNDEFINED is
     * 0 here.
     */
    private fun Gender.uiPosition() =
        when (this) {
            Gender.FEMALE -> 1
            Gender.MALE -> 2
            Gender.UNDEFINED -> 0
        }

    /**
     * Turns a stored state position into the Gender for the Filter; any value outside 0..2 throws.
     */
    private fun genderPosition(position: Int): Gender =
        when (position) {
            0 -> Gender.FEMALE
            1 -> Gender.MALE
            2 -> Gender.UNDEFINED
            else -> throw IllegalArgumentException()
        }

    /**
     * Converts a state position to a view index. A value outside 0..2 throws, so
     * interestsForUiPosition from the state must stay in that range.
     */
    private fun interestForToView(position: Int) =
        when (position) {
            0 -> 1 //female 2
            1 -> 2 //male 3
            2 -> 0 //male and female 1
            else -> throw IllegalArgumentException()
        }

    private fun filterStatusPosition(position: Int) =
        when (position) {
            0 -> Filter.Status.ALL
            1 -> Filter.Status.ONLINE
            2 -> Filter.Status.NEW
            else -> throw IllegalArgumentException()
        }

    companion object {
        /**
         * These are the bounds used to clamp the age range read from the state.
         */
        private const val MIN_AGE = 18
        private const val MAX_AGE = 100

        private const val NEW_MAP_FILTERS = "NEW_MAP_FILTERS"
    }
}
