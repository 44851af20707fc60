/*
 * When invoked, sends the profile view model a complaint action built from the paired post and the
 * Int that travels with it.
 */
package ae.d4y.d4youapp.ui.profile

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.viewmodel.ProfileViewModel

class ComplaintPostClick(
    private val fragment: ProfileFragment,
    private val pair: Pair<Post, Int>
) : Function0<Unit> {
    override fun invoke() {
        fragment.profileViewModel.accept(
            ProfileViewModel.UiAction.ComplaintPost(
                pair.first,
                pair.second
            )
        )
    }
}
