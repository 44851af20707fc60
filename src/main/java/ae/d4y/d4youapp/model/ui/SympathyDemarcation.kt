/*
 * Splits sympathy entries into two lists, liking and not liking ones.
 */
package ae.d4y.d4youapp.model.ui

data class SympathyDemarcation<T, U> (
  val likingSympathy: List<Sympathy>,
  val notLikingSympathy: List<Sympathy>
)
