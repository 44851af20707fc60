/*
 * Converts a profile's gifts to UI items in parallel and emits the non-null results.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadGiftsFor(profile: Profile, viewModel: ProfileViewModel) {
    val gifts = profile.data.gifts
    val deferred = gifts.map { gift -> async { GiftToUi(viewModel, gift)() } }
    val list = deferred.awaitAll()
    // Order follows the profile's gift list; null conversions are dropped.
    viewModel._gifts.emit(list.filterNotNull())
}
