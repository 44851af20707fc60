package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Orientation

internal class OrientationsUpdater(
    private val model: AuthSettingViewModel
) : (List<Orientation>) -> Unit {
    override fun invoke(orientations: List<Orientation>) {
        // Replaces state with a copy so observers see a new value.
        model._state.let {
            it.value = it.value.copy(orientations = orientations)
        }
    }
}
