/*
 * A reusable function value that returns the message field of a SuicideResponse.Response.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.SuicideResponse

internal object DeleteAccountMessage : (SuicideResponse.Response) -> String {
    override fun invoke(it: SuicideResponse.Response) = it.message
}
