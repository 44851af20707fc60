/*
 * Lets a list adapter diff events: equal ids mark the same row, and a row is bound again when
 * equals finds the events differ.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.model.domain.Event

import androidx.recyclerview.widget.DiffUtil

class EventSimpleDiffCallback : DiffUtil.ItemCallback<Event>() {
    override fun areItemsTheSame(oldItem: Event, newItem: Event): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Event, newItem: Event): Boolean = oldItem == newItem
}
