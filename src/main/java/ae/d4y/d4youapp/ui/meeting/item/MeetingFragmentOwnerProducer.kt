package ae.d4y.d4youapp.ui.meeting.item

import androidx.lifecycle.ViewModelStoreOwner

// Produces the ViewModelStoreOwner supplied by the given producer
internal class MeetingFragmentOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner{

    /**
     * Each call asks the wrapped producer again, so no owner is cached here.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer()
}
