/*
 * A stateless singleton that accepts an Int and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteMeetingIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
