package ae.d4y.d4youapp.api.encapsulated

// Error actions
val SignUp2ErrorHandler: (Exception)->Unit = {}
