/*
 * Ignores the given filter and always returns a fresh Filter(true).
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Filter

internal object RegistrationMapFilterUpdate : (Filter) -> Filter {
    override fun invoke(updateMapFilter: Filter): Filter {
        return Filter(true)
    }
}
