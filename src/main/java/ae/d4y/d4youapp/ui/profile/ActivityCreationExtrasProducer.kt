/*
 * Supplies creation extras for an activity-scoped view model, preferring the caller's non-null
 * extras and otherwise using the host activity's defaults.
 */
package ae.d4y.d4youapp.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        return function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
