package ae.d4y.d4youapp.api.encapsulated

// Status codes are ignored
internal object SubMeetingFourthIntHandler : Function1<Int, Unit> {
    
    /**
     * No status code changes the outcome, which is always Unit.
     */
    override operator fun invoke(status: Int) {
    }
    
}
