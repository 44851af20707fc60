/*
 * Shows up to three purchase options in fixed left, center and right slots and lets the user pick
 * one of them. setItems pairs slots with items in order and marks the slot at checkedItemIndex as
 * checked. It also makes each slot's click check that slot and uncheck the others. lastClickedItem
 * follows the checked slot both when items are bound and when a slot is clicked. isLoading fades a
 * placeholder over the options.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.databinding.PurchaseGroupViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

class PurchaseGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PurchaseGroupViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val views = listOf(
        binding.leftPromoView,
        binding.centerPromoView,
        binding.rightPromoView
    )

    var lastClickedItem: PurchaseViewItem? = null
        private set

    var isLoading: Boolean = false
        set(value) {
            binding.loadingPlaceholder.animate()
                .alpha(if (value) 1f else 0f)
                .setDuration(200)
                .start()

            field = value
        }

    fun setItems(
        items: List<PurchaseViewItem>,
        checkedItemIndex: Int = 1
    ) {
        // zip stops at the shorter list, so extra items are ignored and slots without an item keep
        // their old content. If checkedItemIndex has no bound slot, lastClickedItem is left
        // unchanged.
        views.zip(items)
            .forEachIndexed { index, pair ->
                bindItem(pair.first, pair.second, index, checkedItemIndex)
            }
    }

    fun setItem(item: PurchaseViewItem) {
        // Passing 1 as both index and checked index binds the center slot as checked, so the
        // single item is selected at once.
        bindItem(binding.centerPromoView, item, 1, 1)
    }

    fun recolorBackground(color: Int) {
        binding.background.setBackgroundColor(color)
    }

    private fun checkItem(index: Int) {
        views.forEachIndexed { viewIndex, view ->
            view.isChecked = index == viewIndex
        }
    }

    private fun bindItem(
        view: PurchaseView,
        item: PurchaseViewItem,
        index: Int,
        checkedItemIndex: Int
    ) {
        view.setItem(item)
        view.isChecked = checkedItemIndex == index
        if (view.isChecked) {
            lastClickedItem = item
        }
        view.setOnClickListener {
            checkItem(index)
            lastClickedItem = item
        }
    }

    private fun PurchaseView.setItem(item: PurchaseViewItem) {
        setTopText(item.topText)
        setMiddleText(item.middleText)
        setBottomText(item.bottomText)
    }
}
