package ae.d4y.d4youapp.api.encapsulated

// Status codes are ignored
internal object SubMeetingFirstIntHandler : Function1<Int, Unit> {
    
    /**
     * Whatever code arrives, the result is Unit and the code is lost.
     */
    override operator fun invoke(status: Int) {
    }
    
}
