/*
 * Lets the user pick a city within a country passed in the launching intent, and hands the choice
 * back to the caller as an activity result. onCreate reads the Country extra and throws if it is
 * absent, asks CityViewModel for that country's cities, and rebuilds the autocomplete dropdown
 * each time the observed city list changes. Each text change resubmits the search with the typed
 * query. Choosing a suggestion finds the matching city in the current list and returns a
 * PickedCity under "picked_city_extra" with RESULT_OK before finishing.
 */
package ae.d4y.d4youapp.ui.countypick

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.databinding.PickCountryActivityBinding
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.initWith
import ae.d4y.d4youapp.viewmodel.CityViewModel
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickCityActivity : Hilt_PickCityActivity() {

    private val cityViewModel: CityViewModel by viewModels()

    private lateinit var binding: PickCountryActivityBinding
    private lateinit var cityAdapter: ArrayAdapter<String>

    companion object {
        const val COUNTRY_ARG = "country_arg"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor  = getColor(R.color.color_background)
        window.decorView.apply {
            // OR-ing keeps the flags already set and adds dark status-bar icons to contrast with
            // the background colour.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        if (intent == null) throw IllegalArgumentException("${javaClass.toString()} should be started with intent includes $COUNTRY_ARG argument!")
        val country = intent.getParcelableExtra<Country>(
            COUNTRY_ARG
        ) ?: throw IllegalArgumentException("${javaClass.toString()} should be started with intent includes $COUNTRY_ARG argument!")

        cityViewModel.submitSearchByCountry(country)

        binding = PickCountryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            editField.adjust()
            title.setText(R.string.pick_city)
            cityViewModel.cities.observe(this@PickCityActivity) {
                // The dropdown adapter is replaced on each emission, and the click handler below
                // reads whichever one is current.
                cityAdapter = editField.autoComplete.initWith(
                    list = it.map { it.name },
                    layoutResId = R.layout.item_simple_dropdown
                )
            }
            editField.autoComplete.setOnItemClickListener { adapterView, view, i, l ->
                val chosen = cityAdapter.getItem(i) ?: return@setOnItemClickListener
                // The adapter holds only names, so the full city is recovered by the first name
                // match in the latest list, and a duplicated name resolves to its first
                // occurrence.
                val city = cityViewModel.cities.value?.firstOrNull {
                    it.name == chosen
                } ?: return@setOnItemClickListener

                setResult(RESULT_OK, Intent().putExtra("picked_city_extra",
                    PickedCity(city.id, city.name, country.id, country.name, city.currency)))
                finish()
            }
            editField.autoComplete.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The query is trimmed, so typing "  Dub " searches "Dub", and the results
                    // come back through the cities observer above.
                    cityViewModel.submitSearchByCountry(country, s.toString().trim())
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }
}
