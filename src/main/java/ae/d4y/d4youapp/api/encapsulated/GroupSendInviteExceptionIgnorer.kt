/*
 * No-op function that takes an exception and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupSendInviteExceptionIgnorer : (Exception) -> Unit {
    override fun invoke(p1: kotlin.Exception) {}
}
