package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Filter
import ae.d4y.d4youapp.api.encapsulated.model.Gender

// Index of the option in the filter selector
private fun Gender.uiPosition(): Int {
    return when (this) {
        Gender.FEMALE -> 0
        Gender.MALE -> 1
        Gender.UNDEFINED -> 2
    }
}

/**
 * Same indexing as Gender: ALL, ONLINE, NEW must keep selector positions 0 to 2.
 */
private fun Filter.Status.uiPosition(): Int {
    return when (this) {
        Filter.Status.ALL -> 0
        Filter.Status.ONLINE -> 1
        Filter.Status.NEW -> 2
    }
}
