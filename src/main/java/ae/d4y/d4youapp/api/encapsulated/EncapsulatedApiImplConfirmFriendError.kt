/*
 * Callable singleton taking an Exception and returning Unit without side effects.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplConfirmFriendError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
