/*
 * Takes an Int and ignores it; every call returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object ApproveSubSecondIntConsumer : (Int) -> Unit by ({})
