package ae.d4y.d4youapp.api.encapsulated

/**
 * Search users encapsulated objects
 */
val SearchUsersSuccessHandler: (Int)->Unit = {}
