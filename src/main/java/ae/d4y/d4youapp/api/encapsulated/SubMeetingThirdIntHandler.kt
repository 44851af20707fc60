package ae.d4y.d4youapp.api.encapsulated

// Status codes are ignored
internal object SubMeetingThirdIntHandler : Function1<Int, Unit> {
    
    /**
     * Every status code is discarded, so the result never depends on it.
     */
    override operator fun invoke(status: Int) {
    }
    
}
