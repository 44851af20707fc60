/*
 * Closed set of boost failure outcomes, each a singleton object.
 */
package ae.d4y.d4youapp.api.encapsulated.model

sealed class BoostError {
    object NotPurchased : BoostError()
    object UnknownError : BoostError()
}
