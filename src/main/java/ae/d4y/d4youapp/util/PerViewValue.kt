package ae.d4y.d4youapp.util

import androidx.lifecycle.LifecycleOwner

/**
 * A value made on first use for each view lifecycle of a fragment and kept while that view lives;
 * the next view gets a new one.
 */
internal class PerViewValue<T : Any>(private val create: (LifecycleOwner) -> T) {
    private var owner: LifecycleOwner? = null
    private var value: T? = null

    operator fun get(owner: LifecycleOwner): T {
        val current = value
        if (current != null && this.owner === owner) return current
        return create(owner).also {
            this.owner = owner
            value = it
        }
    }
}
