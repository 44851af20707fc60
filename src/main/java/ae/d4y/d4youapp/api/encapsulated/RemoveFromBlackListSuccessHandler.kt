package ae.d4y.d4youapp.api.encapsulated

/**
 * Remove from blacklist encapsulated objects
 */
val RemoveFromBlackListSuccessHandler: (Int)->Unit = {}
