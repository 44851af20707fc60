package ae.d4y.d4youapp.api.encapsulated

// Status codes are ignored
internal object SubGroupIntHandler : Function1<Int, Unit> {
    
    /**
     * Any status maps to Unit, so different codes look the same afterwards.
     */
    override operator fun invoke(status: Int) {
    }
    
}
