package ae.d4y.d4youapp.api.encapsulated

/**
 * Refill limit encapsulated objects
 */
val RefillLimitSuccessHandler: (Int)->Unit = {}
