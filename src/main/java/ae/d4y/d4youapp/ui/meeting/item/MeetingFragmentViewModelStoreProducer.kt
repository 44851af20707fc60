package ae.d4y.d4youapp.ui.meeting.item

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Produces the ViewModelStore of the lazily resolved owner
internal class MeetingFragmentViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Reading owner.value resolves the lazy owner on first use, not when this producer is built.
     */
    override operator fun invoke(): ViewModelStore = owner.value.viewModelStore
}
