/*
 * Concrete ViewFinderImpl typed to itself, for item views that need no specialised finder.
 */
package ae.d4y.d4youapp.util.recycler

import android.view.View
import com.github.vivchar.rendererrecyclerviewadapter.ViewFinderImpl

class DefaultViewFinder(itemView: View) : ViewFinderImpl<DefaultViewFinder>(itemView)
