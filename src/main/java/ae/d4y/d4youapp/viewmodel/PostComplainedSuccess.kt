/*
 * Maps any success to the single PostComplainted event object, without reading anything from the
 * success value.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.Event

internal object PostComplainedSuccess : (Success) -> Event.PostComplainted {
    override fun invoke(it: Success): Event.PostComplainted {
        return Event.PostComplainted
    }
}
