package ae.d4y.d4youapp.ui.sendgift

import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

/**
 * A category title row in the gift catalogue.
 */
data class GiftCategoryHeader(val name: String) : ViewModel
