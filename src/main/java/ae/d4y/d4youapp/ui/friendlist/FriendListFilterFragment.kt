/*
 * Lets the user edit friend-list filters (location, whose interests to show, status and age range)
 * and hands them back to the calling screen as a fragment result. Saved filters arrive through the
 * view model's state flow and are copied both into the widgets and into this fragment's own
 * fields. Widget listeners then update those same fields, and the save button packs them into a
 * FiltersFriends before navigating back. The location comes from PickCountryActivity through an
 * activity-result launcher, and the view model's news events close the screen on save or show
 * toasts.
 */
package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.databinding.FriendListFilterFragmentBinding
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.pick
import ae.d4y.d4youapp.viewmodel.FriendListFiltersViewModel

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.slider.RangeSlider

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import kotlin.math.roundToInt

@AndroidEntryPoint
class FriendListFilterFragment :
    Hilt_FriendListFilterFragment(R.layout.friend_list_filter_fragment) {

    private var selectedCity: PickedCity? = null

    private val binding: FriendListFilterFragmentBinding by viewBinding(CreateMethod.BIND)

    private val viewModel by viewModels<FriendListFiltersViewModel>()

    /**
     * Holds the interests value, not the button index. The default 2 belongs to the first ("all")
     * button, which initView picks at start.
     */
    private var interestsFor: Int = 2
    /**
     * A value of -1 means neither the state nor a listener has set the field yet. If the user
     * saves before either happens, -1 goes into the result as it is.
     */
    private var status = -1
    private var ageStart = -1
    private var ageEnd = -1

    /**
     * The launcher is created as a field so that it is registered with the fragment before the
     * fragment starts, as the Activity Result API requires.
     */
    private val countryLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val parcelExtra = it.data?.getParcelableExtra<PickedCity>("picked_city_extra")
        if (parcelExtra != null) {
            // Builds the location label from the picked country and city. A blank country with the
            // city "Dubai" shows "Dubai", while a country with a blank city shows only the country
            // name.
            var countryName = parcelExtra.countryName ?: ""
            val cityName = parcelExtra.cityName
            if (countryName.isBlank()) {
                countryName = cityName
            } else if (cityName.isNotBlank()) {
                countryName += ", $cityName"
            }
            binding.locationValue.setText(countryName)
            // A cityId of -1 keeps the label text but clears selectedCity, so the saved filters
            // carry no location.
            selectedCity = if (parcelExtra.cityId != -1L)  parcelExtra else null
        } else {
            toast(R.string.city_was_not_picked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(binding)

        val state = viewModel.state
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops, so every return to the screen reapplies the latest filters.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    it.filters?.let { filters ->
                        filters.location?.let {
                            binding.locationValue.setText(it.getLocationDescription())
                            selectedCity = it
                        }
                        // A missing or out-of-range age falls back to the nearest bound. For
                        // example, ageFrom 15 becomes 18 and a null ageTo becomes 100.
                        val ageFrom = filters.ageFrom?.takeIf { it in MIN_AGE..MAX_AGE } ?: MIN_AGE
                        val ageTo = filters.ageTo?.takeIf { it in MIN_AGE..MAX_AGE } ?: MAX_AGE
                        binding.statusView.pick(filters.statusUiPosition)
                        // setValues fires only the change listener, which updates the labels. The
                        // touch listener does not run, so ageStart and ageEnd are set directly
                        // below.
                        binding.ageRangeSlider.setValues(ageFrom.toFloat(), ageTo.toFloat())
                        val intrest = filters.interestsForUiPosition
                        // Converts the stored interests value into a button index, so a stored 0
                        // selects the second ("females") button.
                        binding.meInterestView.pick(interestForToView(intrest))
                        interestsFor = intrest
                        status = filters.statusUiPosition
                        ageStart = ageFrom
                        ageEnd = ageTo
                    }
                }
            }
        }
        viewModel.news.observe(viewLifecycleOwner) { news ->
            if (news == FriendListFiltersViewModel.Event.Saved) {
                back()
            } else if (news is FriendListFiltersViewModel.Event.Toast) {
                toast(news.msg)
            }
        }
    }

    private fun initView(binding: FriendListFilterFragmentBinding) = with(binding) {
        locationLabel.setText(R.string.location)
        binding.locationClickArea.setOnClickListener {
            countryLaunch.launch(Intent(requireContext(), PickCountryActivity::class.java))
        }
        with(meInterestView) {
            pick(0)
            label.setText(R.string.interests_for)
            first.setText(R.string.all)
            second.setText(R.string.females)
            third.setText(R.string.males)

            first.setOnClickListener {
                pick(0)
                // Button index and stored value differ: the first button stores 2, the second
                // stores 0 and the third stores 1. interestForToView reverses this mapping.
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
        with(statusView) {
            third.collapse()
            pick(0)
            label.setText(R.string.status)
            first.setText(R.string.all)
            second.setText(R.string.online)
            third.setText(R.string.fresh)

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
        binding.ageRangeSlider.addOnSliderTouchListener(
            object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) = Unit
                // The age fields change only when a drag ends, not on each intermediate value.
                override fun onStopTrackingTouch(slider: RangeSlider) {
                    val start = slider.values.first().roundToInt()
                    val end = slider.values.last().roundToInt()

                    ageStart = start
                    ageEnd = end
                }
            }
        )
        // The labels follow every value change, including changes made by setValues when state
        // arrives.
        binding.ageRangeSlider.addOnChangeListener { slider, _, _ ->
            val start = slider.values.first().roundToInt()
            val end = slider.values.last().roundToInt()

            binding.rangeStartLabel.setText(start.toString())
            binding.rangeEndLabel.setText(end.toString())
        }
        binding.saveImageView.setOnClickListener {
            // The same REQUEST_KEY string serves as both the result key and the bundle key, so the
            // listener must read the FiltersFriends with it.
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(
                    REQUEST_KEY to FiltersFriends(
                        selectedCity,
                        interestsFor,
                        status,
                        ageStart,
                        ageEnd
                    )
                )
            )
            back()
        }
        binding.closeImageView.setOnClickListener {
            back()
        }
    }

    /**
     * Stores the interests value for the tapped button. Tapping the button that is already
     * selected leaves the value unchanged.
     */
    private fun checkedClickInterests(position: Int) {
        if (interestsFor != position) {
            interestsFor = position
        }
    }

    // Maps an interests value to the position of its choice button.
    private fun interestForToView(position: Int): Int = when (position) {
        0 -> 1
        1 -> 2
        2 -> 0
        else -> throw IllegalArgumentException()
    }

    private fun uiPosition(gender: Gender): Int = when (gender) {
        Gender.FEMALE -> 1
        Gender.MALE -> 2
        Gender.UNDEFINED -> 0
    }

    companion object {
        const val REQUEST_KEY = "REQUEST_KEY"
        private const val MAX_AGE = 100
        private const val MIN_AGE = 18
    }
}
