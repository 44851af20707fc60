/*
 * Pairs two integers, name and drawableRes, in a value-compared data class.
 */
package ae.d4y.d4youapp.model.domain

data class PromoAdvantage(
    val name: Int,
    val drawableRes: Int
)
