/*
 * Shows an autocomplete list of country names from CountryViewModel and turns a pick into a
 * PickedCity result. A fake country returns an "all countries" PickedCity at once. Any other
 * country launches PickCityActivity, and its result is passed back under the same extra key before
 * this activity finishes. The click listener maps the chosen name back to a Country by searching
 * the view model's current list.
 */
package ae.d4y.d4youapp.ui.countypick

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.databinding.PickCountryActivityBinding
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.initWith
import ae.d4y.d4youapp.viewmodel.CountryViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickCountryActivity : Hilt_PickCountryActivity() {
    private lateinit var binding: PickCountryActivityBinding
    private var country: Country? = null

    private lateinit var countryAdapter: ArrayAdapter<String>
    private val countryViewModel: CountryViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the activity starts. A non-OK
     * result or missing data is passed back as cancelled, and the activity finishes either way.
     */
    private val cityCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            val data = it.data!!
            setResult(Activity.RESULT_OK, Intent().putExtra(PICKED_CITY_EXTRA, data.getParcelableExtra<PickedCity>(PICKED_CITY_EXTRA)))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = getColor(R.color.color_background)
        window.decorView.apply {
            // ORs the flag in, so any system UI flags already set are kept.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        binding = PickCountryActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.editField.adjust()

        // Each emission rebuilds countryAdapter from the names, in the order of the emitted list.
        countryViewModel.countries.observe(this) { countries ->
            countryAdapter = binding.editField.autoComplete.initWith(
                ArrayList<String>().apply {
                    countries.forEach { add(it.name) }
                },
                R.layout.item_simple_dropdown
            )
        }

        binding.editField.apply {
            textInputLayout.hint = getString(R.string.all_country)
            autoComplete.apply {
                onItemClickListener = AdapterView.OnItemClickListener { _, view, position, id ->
                    val name = countryAdapter.getItem(position) ?: return@OnItemClickListener
                    val countries = countryViewModel.countries.value ?: return@OnItemClickListener
                    // Matches by name, so if two countries share a name, the first one in the list
                    // wins.
                    val country = countries.find {
                        it.name == name
                    } ?: return@OnItemClickListener

                    this@PickCountryActivity.country = country

                    // A fake country stands for "all countries": return it directly without picking a city
                    if (country.isFake()) {
                        // Both ids are -1 and the country fields are null, so
                        // getLocationDescription returns just the all-country label.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(
                                PICKED_CITY_EXTRA,
                                PickedCity(-1L, getString(R.string.all_country), -1L, null, null)
                            )
                        )
                        finish()
                        return@OnItemClickListener
                    }

                    // Sends the Country under country_arg; the outcome arrives in cityCallback.
                    cityCallback.launch(Intent(
                        this@PickCountryActivity,
                        PickCityActivity::class.java
                    ).putExtra("country_arg", country))
                }
            }
        }
    }

    companion object {
        /**
         * Key for this activity's result and for reading the city picker's result.
         */
        const val PICKED_CITY_EXTRA = "picked_city_extra"
    }
}
