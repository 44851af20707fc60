/*
 * Exposes the profile's events as a paged stream, built once per view model and cached in its
 * scope so collectors share the loaded pages.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.model.domain.Event
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class EventsViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) :
    ViewModel() {

    val events: Flow<PagingData<Event>> = profileRepository.getEvents().cachedIn(viewModelScope)
}
