/*
 * Builds the list behind countries: a first entry with id -1, labelled with the all_country
 * string, followed by the repository's countries. The list is loaded once at construction and
 * published through a SingleLiveEvent.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.data.repository.GeocodingRepository
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.timberHandler
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class CountryViewModel @Inject constructor(
    private val geocodingRepository: GeocodingRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _countries = SingleLiveEvent<List<Country>>()
    val countries: LiveData<List<Country>> = _countries

    init {
        // Dispatchers.IO keeps the repository call off the main thread, and timberHandler is added
        // to the coroutine context.
        viewModelScope.launch(Dispatchers.IO + timberHandler) {
            // Leading "all countries" entry with id -1
            val tempList = mutableListOf(
                Country(-1L, context.getString(R.string.all_country))
            )
            // The repository's order is kept after the leading entry, so three countries give a
            // list of four.
            tempList.addAll(geocodingRepository.getCountries())
            // postValue is used because this code runs on an IO thread, not the main thread.
            _countries.postValue(tempList)
        }
    }
}
