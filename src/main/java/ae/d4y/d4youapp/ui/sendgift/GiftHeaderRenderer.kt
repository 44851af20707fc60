/*
 * Binds a category header row by writing the header's name into the layout's root view.
 */
package ae.d4y.d4youapp.ui.sendgift

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import android.view.View
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import com.google.android.material.textview.MaterialTextView

class GiftHeaderRenderer : ViewRenderer<GiftCategoryHeader, DefaultViewFinder>(
    R.layout.gift_header_item,
    GiftCategoryHeader::class.java,
    { viewModel, view, _ ->
        view.getRootView<View>().let { it as MaterialTextView }.text = viewModel.name
    }
)
