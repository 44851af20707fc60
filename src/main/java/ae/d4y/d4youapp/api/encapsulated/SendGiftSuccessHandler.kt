package ae.d4y.d4youapp.api.encapsulated

/**
 * Send gift encapsulated objects
 */
val SendGiftSuccessHandler: (Int)->Unit = {}
