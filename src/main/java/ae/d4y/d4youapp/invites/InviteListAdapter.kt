/*
 * Paged RecyclerView adapter for invite history rows. Each row shows the invited user's name,
 * avatar and award count. Tapping the row or its button passes the user's id to profileClick.
 * PagingDataAdapter feeds items through getItem and uses InviteDiffCallback to work out which rows
 * changed as pages load.
 */
package ae.d4y.d4youapp.invites

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.InviteHistory
import ae.d4y.d4youapp.databinding.ItemInviteUserBinding
import ae.d4y.d4youapp.util.extensions.load
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class InviteListAdapter(
    private val profileClick: (userId: Long) -> Unit,
) : PagingDataAdapter<InviteHistory, InviteListAdapter.ViewHolder>(InviteDiffCallback()) {

    class ViewHolder(
        val binding: ItemInviteUserBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * getItem returns null for placeholders that are not loaded yet. In that case the holder
         * keeps whatever it showed before.
         */
        getItem(position)?.let { item ->
            holder.binding.run {
                this.nameTextView.text = item.user.name
                // Without a small avatar URL, the bundled ic_male drawable is shown instead.
                item.user.smallAvatarUrl?.let {
                    this.avatarImageView.load(it)
                } ?: run {
                    this.avatarImageView.load(
                        AppCompatResources.getDrawable(this.root.context, R.drawable.ic_male)!!
                    )
                }
                // For example, a whoAward of 5 shows "+5".
                this.addFriendButton.text = "+${item.whoAward}"
                // Both listeners are reset on every bind, so a recycled holder reports the current
                // item's id. If the user id is null, clicks do nothing.
                this.addFriendButton.setOnClickListener {
                    item.user.id?.let(profileClick)
                }
                this.root.setOnClickListener {
                    item.user.id?.let(profileClick)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInviteUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Treats two invites as the same item when their user IDs match and compares contents by equality.
     */
    class InviteDiffCallback : DiffUtil.ItemCallback<InviteHistory>() {

        /**
         * Identity depends only on the user id, so two invites for the same user count as one row.
         * Two null ids also match.
         */
        override fun areItemsTheSame(oldItem: InviteHistory, newItem: InviteHistory): Boolean =
            oldItem.user.id == newItem.user.id

        /**
         * Uses InviteHistory.equals. Any difference it reports causes the row to rebind.
         */
        override fun areContentsTheSame(oldItem: InviteHistory, newItem: InviteHistory): Boolean =
            oldItem == newItem
    }
}
