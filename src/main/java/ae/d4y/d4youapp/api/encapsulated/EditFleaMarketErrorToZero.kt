package ae.d4y.d4youapp.api.encapsulated

/**
 * Maps any failure of the flea market edit to 0.
 */
object EditFleaMarketErrorToZero : (Exception) -> Int {
    /**
     * Every failure, whatever its type, becomes 0 and the exception is dropped.
     */
    override fun invoke(it: Exception): Int = 0
}
