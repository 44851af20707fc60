/*
 * Links the profile info indicator to the photo recycler, so the indicator follows the photo list.
 */
package ae.d4y.d4youapp.ui.profile

/**
 * Attaches the indicator to the recyclerView
 */
class UserProfileUpdateAttachIndicator(
    private val fragment: ProfileFragment
) {
    fun attachIndicator() {
        // Any exception raised while attaching is caught and dropped, so the caller carries on and
        // the indicator stays unattached.
        try {
            fragment.binding.userProfileInfoLayout.indicator
                .attachToPager(fragment.binding.userProfileLayout.photoRecycler)
        } catch (ignored: Exception) {
        }
    }
}
