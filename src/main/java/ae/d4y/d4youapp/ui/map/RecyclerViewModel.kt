/*
 * Groups child view models into one composite adapter item tagged by id; toString prints the class
 * name and mItems.
 */
package ae.d4y.d4youapp.ui.map

import com.github.vivchar.rendererrecyclerviewadapter.DefaultCompositeViewModel
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

data class RecyclerViewModel(
    val id: Int,
    val list: List<ViewModel>
) : DefaultCompositeViewModel(list) {
    override fun toString(): String {
        return "${this::class.java.simpleName}{$mItems}"
    }
}
