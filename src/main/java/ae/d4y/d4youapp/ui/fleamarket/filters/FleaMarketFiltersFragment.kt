/*
 * Builds a filter form for flea-market listings, covering location, category, sort, distance and
 * price, and sends each edit to FleaMarketFiltersViewModel as a UiAction. Two collectors started
 * in onViewCreated redraw the form from the view model's sortSelect and state flows. The location
 * comes back from PickCountryActivity through an activity result, and the category comes back from
 * the chooser fragment under GET_FILTER_CAT. Apply merges the view model's current filters with
 * the checkboxes and selectedCity into a FleaMarketFiltersModel and posts it under
 * "FILTERS_REQUEST". Reset posts an empty bundle under the same key. Both then go back.
 */
package ae.d4y.d4youapp.ui.fleamarket.filters

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.FleaMarketFiltersFragmentBinding
import ae.d4y.d4youapp.model.domain.FleaMarketType
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.FleaMarketFiltersViewModel

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.google.android.material.slider.RangeSlider

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * Hilt injects this fragment, and it inflates flea_market_filters_fragment through the constructor
 * argument.
 */
@AndroidEntryPoint
class FleaMarketFiltersFragment : Hilt_FleaMarketFiltersFragment(R.layout.flea_market_filters_fragment) {
    /**
     * BIND attaches the binding to the view already inflated from the constructor's layout rather
     * than inflating a new one.
     */
    private val binding by viewBinding<FleaMarketFiltersFragmentBinding>(CreateMethod.BIND)
    private val viewModel by viewModels<FleaMarketFiltersViewModel>()

    /**
     * Holds the last city seen from the picker or from state, and apply prefers it over
     * viewModel.filters?.location.
     */
    private var selectedCity: PickedCity? = null
    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started.
     */
    private val countryLaunch =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            // A cancelled picker or a result without "picked_city_extra" gives null here, which
            // leads to the toast and leaves the form unchanged.
            val resultCountry = data?.getParcelableExtra<PickedCity>("picked_city_extra")
            if (resultCountry == null) {
                toast(R.string.city_was_not_picked)
            } else {
                val countryName = resultCountry.countryName ?: ""
                val cityName = resultCountry.cityName
                // Country "France" with city "Paris" gives "France, Paris". A blank country shows
                // the city alone, and a blank city shows the country alone.
                val countryText = when {
                    countryName.isBlank() -> cityName
                    cityName.isNotBlank() -> "$countryName, $cityName"
                    else -> countryName
                }
                selectedCity = resultCountry
                // Both price fields show the city's currency as a suffix, or nothing when it is
                // null.
                binding.costFromSuffix.text = resultCountry.currency ?: ""
                binding.costToSuffix.text = resultCountry.currency ?: ""
                binding.locationValue.setText(countryText)
                // The view model gets the city too, so its state carries the location used by the
                // collector below.
                viewModel.accept(FleaMarketFiltersViewModel.UiAction.SetCityState(resultCountry))
            }
        }

    /**
     * A button's position is its sort category: 0 is price and 1 is date, matching
     * setSortLevelTwoVisibleState. The list is rebuilt from the binding on each access.
     */
    private val sortingButtons get() = listOf(binding.sortEditBtPrice, binding.sortEditBtDate)
    /**
     * Pairs each direction button with the FleaMarketSortModel it selects and highlights.
     */
    private val sortingButtonsLevelTwo
        get() = listOf(
            binding.priceEditUp to FleaMarketSortModel.PriceUp,
            binding.priceEditDown to FleaMarketSortModel.PriceDown,
            binding.dateEditUp to FleaMarketSortModel.DateNew,
            binding.dateEditDown to FleaMarketSortModel.DateOld
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            backImageView.setOnClickListener {
                back()
            }
            // The picked city comes back through countryLaunch.
            locationClickArea.setOnClickListener {
                countryLaunch.launch(Intent(requireContext(), PickCountryActivity::class.java))
            }
            // The chooser opens with isFiltersSelect = true and returns its pick through the
            // GET_FILTER_CAT listener below.
            catClickArea.setOnClickListener {
                findNavController().navigate(
                    FleaMarketFiltersFragmentDirections.actionFleaMarketFiltersFragmentToFleaMarketChooseCatFragment(
                        type = FleaMarketType.BUY,
                        isFiltersSelect = true
                    )
                )
            }
            // "name" must be present because of !!. A missing "id" reads as 0.
            setFragmentResultListener(GET_FILTER_CAT) { _, bundle ->
                val name = bundle.getString("name")!!
                val id = bundle.getLong("id")
                viewModel.accept(FleaMarketFiltersViewModel.UiAction.SetCatState(name, id))
            }
            locationLabel.setText(R.string.location)
            // The index sent is the category number used by setSortState.
            sortingButtons.forEachIndexed { index, it ->
                it.setOnClickListener {
                    viewModel.accept(FleaMarketFiltersViewModel.UiAction.SetSortState(index))
                }
            }
            sortingButtonsLevelTwo.forEach { (it, sort) ->
                it.setOnClickListener {
                    viewModel.accept(FleaMarketFiltersViewModel.UiAction.SetSortStateLevelTwo(sort))
                }
            }
            // repeatOnLifecycle collects only while the view is at least STARTED, cancels at stop
            // and restarts on the next start.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // A null selection leaves the buttons as they are.
                    viewModel.sortSelect.collect {
                        if (it != null)
                            setSortState(it)
                    }
                }
            }
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Redraws the whole form from the view model's filters, and a null filters
                    // leaves the view untouched.
                    viewModel.state.collect {
                        it.filters?.also { filters ->
                            filters.location?.also { location ->
                                val countryName = location.countryName ?: ""
                                val cityName = location.cityName
                                val countryText = when {
                                    countryName.isBlank() -> cityName
                                    cityName.isNotBlank() -> "$countryName, $cityName"
                                    else -> countryName
                                }
                                selectedCity = filters.location
                                binding.costFromSuffix.text = location.currency ?: ""
                                binding.costToSuffix.text = location.currency ?: ""
                                binding.locationValue.setText(countryText)
                            }
                            binding.catValue.setText(filters.catName)
                            binding.checkboxBuying.isChecked = filters.isBuying
                            binding.checkboxSeller.isChecked = filters.isSeller
                            binding.checkboxTenant.isChecked = filters.isTenant
                            // Maps the stored direction back to its category. DateNew or DateOld
                            // gives 1 and either price sort gives 0, which is sent as SetSortState
                            // so the sortSelect collector highlights the category button. Any
                            // other value leaves the category as it is.
                            when (filters.sort) {
                                FleaMarketSortModel.DateNew, FleaMarketSortModel.DateOld -> {
                                    viewModel.accept(FleaMarketFiltersViewModel.UiAction.SetSortState(1))
                                    setSortLevelTwoVisibleState(1)
                                }

                                FleaMarketSortModel.PriceUp, FleaMarketSortModel.PriceDown -> {
                                    viewModel.accept(FleaMarketFiltersViewModel.UiAction.SetSortState(0))
                                    setSortLevelTwoVisibleState(0)
                                }

                                else -> Unit
                            }
                            setSortStateLevelTwo(filters.sort)
                            binding.distanceRangeSlider.setValues(filters.distance.toFloat())
                            binding.distanceInputEditText.setText(filters.distance.toString())
                            // Moves the caret to the end of the restored text.
                            binding.distanceInputEditText.setSelection(binding.distanceInputEditText.length())
                            // A null price clears the field. Setting these texts fires the
                            // textChanged listeners registered below, which post the values back
                            // to the view model.
                            binding.priceFromInputEditText.setText(filters.startPrice?.toString())
                            binding.priceToInputEditText.setText(filters.endPrice?.toString())
                            binding.priceToInputEditText.setSelection(binding.priceToInputEditText.length())
                            binding.priceFromInputEditText.setSelection(binding.priceFromInputEditText.length())
                        }
                    }
                }
            }
            // An empty bundle has no "FILTERS_REQUEST" entry for the receiver to read.
            resetButton.setOnClickListener {
                setFragmentResult("FILTERS_REQUEST", bundleOf())
                back()
            }
            // Apply needs state.filters and its sort to be non-null, or the !! throws. The
            // checkboxes come from the view, while the other fields come from the view model's
            // state.
            applyImageView.setOnClickListener {
                val filters = viewModel.state.value.filters!!
                setFragmentResult(
                    "FILTERS_REQUEST", bundleOf(
                        "FILTERS_REQUEST" to FleaMarketFiltersModel(
                            query = filters.query ?: "",
                            catId = filters.catId,
                            location = selectedCity ?: viewModel.filters?.location,
                            isSeller = checkboxSeller.isChecked,
                            isBuying = checkboxBuying.isChecked,
                            isTenant = checkboxTenant.isChecked,
                            sort = filters.sort!!,
                            distance = filters.distance,
                            startPrice = filters.startPrice,
                            endPrice = filters.endPrice,
                            catName = filters.catName
                        )
                    )
                )
                back()
            }
            // Posts the distance only when the finger lifts, rounded to the nearest whole number,
            // so 42.6 becomes 43.
            distanceRangeSlider.addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) = Unit

                override fun onStopTrackingTouch(slider: RangeSlider) {
                    val value = slider.values.first().roundToInt()
                    viewModel.accept(FleaMarketFiltersViewModel.UiAction.SetShowDistanceState(value))
                }
            })
            // Runs on every slider movement and mirrors the value into the label and the text
            // field. Writing the field fires its textChanged listener, which also posts the value.
            distanceRangeSlider.addOnChangeListener { slider, _, _ ->
                val intValue = slider.values.first().roundToInt()
                binding.distanceRangeEndLabel.text = intValue.toString()
                binding.distanceInputEditText.setText(intValue.toString())
                binding.distanceInputEditText.setSelection(binding.distanceInputEditText.length())
            }
            // Empty or non-numeric text is ignored, and so is any value above 150; typing "200"
            // posts nothing.
            binding.distanceInputEditText.textChanged { text ->
                val value = text.toString().toIntOrNull() ?: return@textChanged

                if (value > 150) return@textChanged
                viewModel.accept(FleaMarketFiltersViewModel.UiAction.SetShowDistanceState(value))
            }
            // Posts only when both fields parse and from is not above to; with from 100 and to 50
            // nothing is sent until corrected. A cleared field posts its bound as null.
            binding.priceToInputEditText.textChanged { text ->
                if (text.isEmpty()) {
                    // A cleared "to" field posts the current "from" value, or null when it does
                    // not parse, with no upper bound.
                    viewModel.accept(
                        FleaMarketFiltersViewModel.UiAction.SetPriceState(
                            binding.priceFromInputEditText.text.toString().toIntOrNull(), null
                        )
                    )
                }
                // After the cleared case, an empty string fails to parse, so only the single post
                // above is made.
                text.toString().toIntOrNull() ?: return@textChanged
                binding.priceFromInputEditText.text.toString().toIntOrNull() ?: return@textChanged
                // With from 100 and to 50 the check returns early and nothing is posted.
                if (binding.priceFromInputEditText.text.toString().toInt() > text.toString().toInt()) return@textChanged

                viewModel.accept(
                    FleaMarketFiltersViewModel.UiAction.SetPriceState(
                        binding.priceFromInputEditText.text.toString().toInt(),
                        text.toString().toInt()
                    )
                )
            }
            // Mirrors the "to" field's listener: a cleared "from" posts a null lower bound, and
            // both fields must parse with from at most to before a pair is posted.
            binding.priceFromInputEditText.textChanged { text ->
                if (text.isEmpty()) {
                    viewModel.accept(
                        FleaMarketFiltersViewModel.UiAction.SetPriceState(
                            null, binding.priceToInputEditText.text.toString().toIntOrNull()
                        )
                    )
                }
                text.toString().toIntOrNull() ?: return@textChanged
                binding.priceToInputEditText.text.toString().toIntOrNull() ?: return@textChanged
                if (text.toString().toInt() > binding.priceToInputEditText.text.toString().toInt()) return@textChanged
                if (binding.priceToInputEditText.text.toString()
                        .toInt() < text.toString().toInt()
                ) return@textChanged

                viewModel.accept(
                    FleaMarketFiltersViewModel.UiAction.SetPriceState(
                        text.toString().toInt(),
                        binding.priceToInputEditText.text.toString().toInt()
                    )
                )
            }
        }
    }

    /**
     * 0 shows the price direction row and 1 shows the date row, and both hide distanceLinear. Any
     * other value leaves visibility unchanged.
     */
    private fun setSortLevelTwoVisibleState(state: Int) {
        when (state) {
            0 -> {
                binding.priceEditLo3.show()
                binding.dateEditLo3.collapse()
                binding.distanceLinear.collapse()
            }
            1 -> {
                binding.priceEditLo3.collapse()
                binding.dateEditLo3.show()
                binding.distanceLinear.collapse()
            }
            else -> Unit
        }
    }

    /**
     * Shows the direction row for the category, then marks only the button at that index as
     * active.
     */
    private fun setSortState(index: Int) {
        setSortLevelTwoVisibleState(index)
        sortingButtons.forEachIndexed { i, it ->
            if (index == i) {
                it.setActiveButton()
            } else it.setInActiveButton()
        }
    }

    /**
     * A sort with no matching button leaves all four direction buttons inactive.
     */
    private fun setSortStateLevelTwo(state: FleaMarketSortModel) {
        sortingButtonsLevelTwo.forEach { (it, sort) ->
            if (state == sort) {
                it.setActiveButton()
            } else it.setInActiveButton()
        }
    }

    /**
     * Clears the tint so the drawable keeps its own colours behind the white text.
     */
    private fun AppCompatButton.setActiveButton() {
        setBackgroundResource(R.drawable.bg_edit_profile_private)
        setTextColor(requireContext().getColor(R.color.white))
        backgroundTintList = null
    }

    /**
     * Removes the background and tints with the transparency colour behind black text.
     */
    private fun AppCompatButton.setInActiveButton() {
        background = null
        setTextColor(requireContext().getColor(R.color.black))
        backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.transparency))
    }

    /**
     * Currency of selectedCity, or an empty string when no city is held.
     */
    private val currency get() = selectedCity?.currency ?: ""

    companion object {
        /**
         * The result key the category chooser posts under and the listener in onViewCreated reads.
         */
        const val GET_FILTER_CAT = "GET_FILTER_CAT"
    }
}
