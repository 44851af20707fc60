/*
 * Shows a sympathy list as an optional header row followed by content rows, with each list entry a
 * SympathyViewHoldersType. getItemViewType maps the entry's subtype to a view type, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder casts the entry back and passes
 * it, with one of two SingleLiveEvent sources, to that holder's bind. Content taps publish a
 * ClickedSympathy through itemClicked, and header taps publish true through notLikedClicked.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemNoLikingSympathyBinding
import ae.d4y.d4youapp.databinding.SympathyItemBinding
import ae.d4y.d4youapp.model.ui.Sympathy
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.loadCircle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SympathyAdapter : ListAdapter<SympathyViewHoldersType, RecyclerView.ViewHolder>(
    SympathySimpleDiffCallback()
) {

    private val _itemClicked = SingleLiveEvent<ClickedSympathy>()
    val itemClicked: LiveData<ClickedSympathy>
        get() = _itemClicked

    private val _notLikedClicked = SingleLiveEvent<Boolean>()
    val notLikedClicked: LiveData<Boolean>
        get() = _notLikedClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than the two constants throws; getItemViewType below only returns
        // those two.
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> ViewHolderHeader.from(parent)
            ITEM_VIEW_TYPE_ITEM -> ViewHolderContent.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType: a ViewHolderContent is only created for ContentItems
        // and a ViewHolderHeader only for HeaderItem, so the holder matches the entry at that
        // position.
        when (holder) {
            is ViewHolderContent -> {
                val sympathy = getItem(position) as SympathyViewHoldersType.ContentItems
                holder.bind(_itemClicked, sympathy.sympathy)
            }
            is ViewHolderHeader -> {
                val sympathy = getItem(position) as SympathyViewHoldersType.HeaderItem
                holder.bind(_notLikedClicked, sympathy.sympathy)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed class, so adding a subtype forces a new branch
        // here.
        return when (getItem(position)) {
            is SympathyViewHoldersType.ContentItems -> ITEM_VIEW_TYPE_ITEM
            is SympathyViewHoldersType.HeaderItem -> ITEM_VIEW_TYPE_HEADER
        }
    }

    class ViewHolderContent private constructor(val binding: SympathyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clicked: SingleLiveEvent<ClickedSympathy>, item: Sympathy) {
            with(binding) {
                // The item's blur flag goes to the image loader and is also carried in the click
                // payload.
                avatarImageView.loadCircle(item.avatarUrl, 37, item.isBlurred)
                nameTextView.setText(item.name)
                onlineImageView.isVisible = item.isOnline

                root.setOnClickListener {
                    // The extras are built at tap time and tie avatarImageView to the
                    // shared-element name "profileImageView" for the navigation transition.
                    val extras = FragmentNavigator.Extras.Builder()
                        .addSharedElement(avatarImageView, "profileImageView")
                        .build()
                    clicked.postValue(ClickedSympathy(item, extras, item.isBlurred))
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolderContent {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SympathyItemBinding.inflate(layoutInflater, parent, false)
                return ViewHolderContent(binding)
            }
        }
    }

    class ViewHolderHeader private constructor(val binding: ItemNoLikingSympathyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clicked: SingleLiveEvent<Boolean>, item: Sympathy?) {
            with(binding) {
                // Without a sympathy the header shows the launcher icon. If that drawable resolves
                // to null, nothing is loaded and the view keeps its previous image.
                if (item != null) {
                    avatarImageView.load(item.avatarUrl, item.isBlurred)
                } else {
                    ContextCompat.getDrawable(
                        avatarImageView.context,
                        R.mipmap.ic_launcher
                    )?.let {
                        avatarImageView.load(it)
                    }
                }
                root.setOnClickListener {
                    // The value is always true; observers react to the event arriving, not to its
                    // content.
                    clicked.postValue(true)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolderHeader {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNoLikingSympathyBinding.inflate(layoutInflater, parent, false)
                return ViewHolderHeader(binding)
            }
        }
    }

    companion object {
        /**
         * getItemViewType returns these values, and onCreateViewHolder matches on them.
         */
        private const val ITEM_VIEW_TYPE_HEADER = 0
        private const val ITEM_VIEW_TYPE_ITEM = 1
    }
}
