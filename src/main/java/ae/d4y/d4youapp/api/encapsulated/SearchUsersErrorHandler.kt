package ae.d4y.d4youapp.api.encapsulated

// Error actions
val SearchUsersErrorHandler: (Exception)->Unit = {}
