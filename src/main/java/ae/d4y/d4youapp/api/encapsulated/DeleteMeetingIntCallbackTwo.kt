/*
 * Another no-op Int handler whose invoke ignores its argument.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteMeetingIntCallbackTwo : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
