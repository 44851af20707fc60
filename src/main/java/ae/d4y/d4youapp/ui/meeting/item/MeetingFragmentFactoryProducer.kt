/*
 * Supplies the ViewModelProvider.Factory on demand and resolves the owner only when invoked, never
 * at construction.
 */
package ae.d4y.d4youapp.ui.meeting.item

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Produces the owner's default ViewModelProvider.Factory, falling back to the fragment's
internal class MeetingFragmentFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * When the owner is a plain ViewModelStoreOwner with no default factory, the fragment's own
     * default factory is returned instead.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        if (owner.value is HasDefaultViewModelProviderFactory)
            (owner.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
}
