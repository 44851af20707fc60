package ae.d4y.d4youapp.api.encapsulated

/**
 * Returns the integer result exactly as given, with no checks.
 */
private data object EncapsulatedApiImplCreateFleaMarketStep3 : (Int) -> Int {
    override fun invoke(result: Int): Int = result
}
