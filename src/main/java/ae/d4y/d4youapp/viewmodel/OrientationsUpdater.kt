/*
 * Stores a fetched orientation list into the state of whichever view model it was built with,
 * copying the current state so other fields stay unchanged.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Orientation
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.State

internal class OrientationsUpdater(
    private val model: AuthSettingViewModel?,
    private val viewModel: SettingsProfileViewModel? = null,
) : (List<Orientation>) -> Unit {

    constructor(viewModel: SettingsProfileViewModel) : this(null, viewModel)

    override fun invoke(orientations: List<Orientation>) {
        model?._state?.let {
            it.value = it.value.copy(orientationList = orientations)
        }
        // The value is cast to State to reach copy.
        viewModel?.let { viewModel._state.value = (viewModel._state.value as State).copy(orientationList = orientations) }
    }
}
