/*
 * Image entry with small and full image strings; only isSelected is mutable.
 */
package ae.d4y.d4youapp.viewmodel

data class SelectedImage(
    var isSelected: Boolean,
    val smallImage: String,
    val image: String,
    val id: Int
)
