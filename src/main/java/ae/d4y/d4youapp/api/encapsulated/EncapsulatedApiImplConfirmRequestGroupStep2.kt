package ae.d4y.d4youapp.api.encapsulated

/**
 * Ignores the integer result, so invoking it changes no state.
 */
internal data object EncapsulatedApiImplConfirmRequestGroupStep2 : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
