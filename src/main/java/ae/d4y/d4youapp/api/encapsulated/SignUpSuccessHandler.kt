package ae.d4y.d4youapp.api.encapsulated

/**
 * Signup encapsulated objects
 */
val SignUpSuccessHandler: (Int)->Unit = {}
