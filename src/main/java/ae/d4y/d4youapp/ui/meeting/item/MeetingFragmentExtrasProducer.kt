/*
 * Supplies CreationExtras on demand for ViewModel creation. The lazily held owner is read only
 * when no extras producer was passed in.
 */
package ae.d4y.d4youapp.ui.meeting.item

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Produces the CreationExtras: the given producer's, else the owner's defaults, else empty
internal class MeetingFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * Both reads of owner.value return the same instance, since a Lazy keeps its value once
     * initialized.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: if (owner.value is HasDefaultViewModelProviderFactory)
                (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            else CreationExtras.Empty
}
