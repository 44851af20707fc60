/*
 * Maps a currency code to a display symbol. A fixed table of seven codes is checked first, then a
 * cache, then java.util.Currency, whose result is stored in the cache.
 */
package ae.d4y.d4youapp.util.extensions

import java.util.Currency

object CurrencyUtils {
    private const val CURRENCY_AED = "AED"
    private const val CURRENCY_AMD = "AMD"
    private const val CURRENCY_BYN = "BYN"
    private const val CURRENCY_EUR = "EUR"
    private const val CURRENCY_RUB = "RUB"
    private const val CURRENCY_UAH = "UAH"
    private const val CURRENCY_USD = "USD"

    private val currencyMap = hashMapOf<String, String>()

    fun symbol(code: String?): String? {
        code ?: return null
        return getPrettyPriceForSupportedCurrency(code) ?: run {
            // A cache hit skips Currency.getInstance, so a repeated code is resolved by a single
            // map lookup.
            currencyMap[code]?.let { return@symbol it }
            try {
                val currency = Currency.getInstance(code).symbol ?: return@symbol null
                currencyMap[code] = currency
                currency
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Matching ignores case, so "usd" and "USD" both give "$".
     */
    private fun getPrettyPriceForSupportedCurrency(code: String): String? = when {
        CURRENCY_RUB.equals(code, ignoreCase = true) -> "₽"
        CURRENCY_USD.equals(code, ignoreCase = true) -> "$"
        CURRENCY_UAH.equals(code, ignoreCase = true) -> "₴"
        CURRENCY_USD.equals(code, ignoreCase = true) -> "$"
        CURRENCY_BYN.equals(code, ignoreCase = true) -> "Br"
        CURRENCY_AMD.equals(code, ignoreCase = true) -> "֏"
        CURRENCY_EUR.equals(code, ignoreCase = true) -> "€"
        CURRENCY_AED.equals(code, ignoreCase = true) -> "د.إ"
        else -> null
    }
}
