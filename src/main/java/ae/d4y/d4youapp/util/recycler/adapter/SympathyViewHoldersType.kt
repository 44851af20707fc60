/*
 * Two row kinds for SympathyAdapter: the header has the fixed id Long.MIN_VALUE, and content rows
 * copy their sympathy's id at construction.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.model.ui.Sympathy

sealed class SympathyViewHoldersType {
    abstract val id: Long

    class HeaderItem(var sympathy: Sympathy? = null) : SympathyViewHoldersType() {
        override val id = Long.MIN_VALUE
    }

    class ContentItems(var sympathy: Sympathy) : SympathyViewHoldersType() {
        override val id = sympathy.id
    }
}
