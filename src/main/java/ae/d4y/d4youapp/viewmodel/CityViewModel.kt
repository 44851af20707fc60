/*
 * Runs a city lookup for a country, with optional input text, on the IO dispatcher and posts the
 * resulting list to cities.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.data.repository.GeocodingRepository
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.timberHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class CityViewModel @Inject constructor(
    private val geocodingRepository: GeocodingRepository
) : ViewModel() {

    private val _cities = SingleLiveEvent<List<City>>()
    val cities: LiveData<List<City>> get() = _cities

    fun submitSearchByCountry(country: Country, inputText: String? = null) {
        // Each call launches its own coroutine, so overlapping searches post their results in the
        // order they finish, not the order they were made. postValue is used because this work
        // runs off the main thread.
        viewModelScope.launch(Dispatchers.IO + timberHandler) {
            _cities.postValue(geocodingRepository.getCities(country.id, inputText))
        }
    }
}
