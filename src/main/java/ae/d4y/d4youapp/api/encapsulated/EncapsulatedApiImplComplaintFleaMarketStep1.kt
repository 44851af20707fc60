package ae.d4y.d4youapp.api.encapsulated

/**
 * Accepts the integer result and ignores it, returning nothing.
 */
private data object EncapsulatedApiImplComplaintFleaMarketStep1 : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
