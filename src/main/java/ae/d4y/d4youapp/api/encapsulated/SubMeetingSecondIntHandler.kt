package ae.d4y.d4youapp.api.encapsulated

// Status codes are ignored
internal object SubMeetingSecondIntHandler : Function1<Int, Unit> {
    
    /**
     * The status value is discarded, and every code gives the same Unit.
     */
    override operator fun invoke(status: Int) {
    }
    
}
