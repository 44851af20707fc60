/*
 * Shows a paged list of GroupDomain items as group rows. PagingDataAdapter supplies the items, and
 * onCreateViewHolder inflates each row through ViewHolder.from. bind fills in the avatar, inviter,
 * title and count, and routes a row click to the itemClick callback given at construction.
 * GroupDiffCallback matches rows by id and redraws a row when the item is no longer equal.
 */
package ae.d4y.d4youapp.ui.groups

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemGroupBinding
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class GroupsMainAdapter(
  private val itemClick: (GroupDomain) -> Unit
) : PagingDataAdapter<GroupDomain, GroupsMainAdapter.ViewHolder>(GroupDiffCallback()) {

  companion object {
    private const val IMAGE_URL = "files/group/"
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val wishItem = getItem(position)
    // getItem can return null for a placeholder while paging loads. In that case bind is skipped
    // and the holder keeps its current views.
    wishItem?.let { holder.bind(it) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
    ViewHolder.from(parent, itemClick)

  class ViewHolder private constructor(
    private val binding: ItemGroupBinding,
    private val itemClick: (GroupDomain) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: GroupDomain) = with(binding) {
      if (item.picture.isNotBlank())
        // The picture name is appended directly, e.g. "a.png" loads <api_base_url>files/group/a.png.
        avatarImageView.load(Uri.parse(root.context.getString(R.string.api_base_url) + IMAGE_URL + item.picture))
      else binding.root.context.getDrawable(R.mipmap.ic_launcher)?.let {
        avatarImageView.load(it)
      }

      // The inviter views are shown only when whoInviter is non-null and are collapsed otherwise.
      // This matters because a recycled holder may still be showing them from an earlier group.
      item.whoInviter?.let {
        inviterTitle.show()
        inviterName.show()
        inviterName.text = it
      } ?: run {
        inviterTitle.collapse()
        inviterName.collapse()
      }
      nameTextView.text = item.title
      invitesCount.text = item.count.toString()
      root.setOnClickListener { itemClick(item) }
    }

    companion object {
      fun from(parent: ViewGroup, itemClick: (GroupDomain) -> Unit): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemGroupBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding, itemClick)
      }
    }
  }

  class GroupDiffCallback : DiffUtil.ItemCallback<GroupDomain>() {
    override fun areItemsTheSame(oldItem: GroupDomain, newItem: GroupDomain): Boolean {
      return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: GroupDomain, newItem: GroupDomain): Boolean {
      return oldItem == newItem
    }
  }
}
