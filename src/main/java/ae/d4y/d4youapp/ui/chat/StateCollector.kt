/*
 * Applies each ChatViewModel state to ChatFragment's views. It shows the view model's market item
 * or, failing that, hides it and loads the buddy avatar and name. It also copies the loading flag
 * onto the fragment and previews the first attachment with a badge.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.ChatViewModel
import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val fragment: ChatFragment
) : FlowCollector<ChatViewModel.State> {

    override suspend fun emit(state: ChatViewModel.State) {
        val binding = fragment.binding

        // While a market item is shown, the avatar and title keep their previous values.
        if (fragment.viewModel.market != null && fragment.viewModel.market!!.isNotNull()) {
            fragment.showMarketItem(fragment.viewModel.market!!)
        } else {
            fragment.hideMarketItem()
            binding.buddyAvatarImageView.loadCircle(state.buddyAvatar)
            binding.toolbarTitleTextView.text = state.buddyName
        }
        fragment.isLoading = state.isLoading
        binding.photoBadge.visibility =
            if (state.attachments.isNotEmpty()) View.VISIBLE else View.GONE
        // Only attachments[0] is previewed, so three attachments still show one image.
        if (state.attachments.isNotEmpty()) {
            binding.imageView.show()
            binding.imageView.load(state.attachments[0])
        } else {
            binding.imageView.collapse()
        }
    }
}
