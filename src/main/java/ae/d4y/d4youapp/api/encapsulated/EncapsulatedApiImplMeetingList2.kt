package ae.d4y.d4youapp.api.encapsulated

internal object EncapsulatedApiImplMeetingList2 : Function1<Exception, Unit> {
  override operator fun invoke(e: Exception) {
  }
}
