/*
 * Plain data for one purchase option: an id plus the three lines a PurchaseView displays.
 */
package ae.d4y.d4youapp.view

data class PurchaseViewItem(
    val id: String,
    val topText: String,
    val middleText: String,
    val bottomText: String
)
