package ae.d4y.d4youapp.api.encapsulated

// Status codes are ignored
internal object SignUpGoogleIntHandler : Function1<Int, Unit> {
    
    /**
     * Every status code maps to Unit, so callers cannot tell codes apart.
     */
    override operator fun invoke(status: Int) {
    }
    
}
