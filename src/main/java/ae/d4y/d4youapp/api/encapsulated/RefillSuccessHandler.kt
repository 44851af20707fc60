package ae.d4y.d4youapp.api.encapsulated

/**
 * Refill encapsulated objects
 */
val RefillSuccessHandler: (Int)->Unit = {}
