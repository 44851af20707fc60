package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.State

class OrientationsUpdater(private val viewModel: SettingsProfileViewModel) :
    (List<Orientation>) -> Unit {
    override fun invoke(it: List<Orientation>) {
        // Replaces only the orientations; copy keeps every other field of the current State.
        viewModel._state.value = (viewModel._state.value as State).copy(orientations = it)
    }
}
