/*
 * Paging's LoadStateAdapter decides when this loader item is shown and passes in the current
 * LoadState. onCreateViewHolder hooks the retry callback to the button once per holder, and
 * onBindViewHolder sets each view's visibility and text from that state.
 */
package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.databinding.ItemLoaderBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Header/footer of a paged list: a progress bar while a page loads, the error text and a retry
 * button when it failed.
 */
class ListLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<ListLoadStateAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        val binding = holder.binding
        // A NotLoading state fails both checks, so all three views are hidden.
        binding.itemLoaderProgressBar.isVisible = loadState is LoadState.Loading
        binding.itemLoaderErrorButton.isVisible = loadState is LoadState.Error
        binding.itemLoaderErrorTextView.isVisible = loadState is LoadState.Error
        // For any state other than Error, the as? cast yields null, so the text is cleared. An
        // error with no message also leaves the text empty.
        binding.itemLoaderErrorTextView.text = (loadState as? LoadState.Error)?.error?.localizedMessage
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val binding = ItemLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.itemLoaderErrorButton.setOnClickListener { retry() }
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemLoaderBinding) : RecyclerView.ViewHolder(binding.root)
}
