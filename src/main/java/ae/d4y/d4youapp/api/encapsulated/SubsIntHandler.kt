package ae.d4y.d4youapp.api.encapsulated

// Status codes are ignored
internal object SubsIntHandler : Function1<Int, Unit> {
    
    /**
     * The code is ignored, and every status produces the same Unit.
     */
    override operator fun invoke(status: Int) {
    }
    
}
