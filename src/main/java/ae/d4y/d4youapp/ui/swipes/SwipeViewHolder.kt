/*
 * Holds the name, location and image views of one inflated swipe row, so they are looked up once
 * per row instead of on every bind.
 */
package ae.d4y.d4youapp.ui.swipes

import ae.d4y.d4youapp.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class SwipeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.nameTextView)
    var city: TextView = view.findViewById(R.id.locationTextView)
    var image: ImageView = view.findViewById(R.id.imageView)
}
