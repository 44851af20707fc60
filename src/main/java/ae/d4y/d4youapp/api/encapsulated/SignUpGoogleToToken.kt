/*
 * Turns a SignUpData response into a FlopiToken by keeping only its key; other fields are dropped.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.SignUpData

internal object SignUpGoogleToToken : Function1<SignUpData, FlopiToken> {

    override operator fun invoke(it: SignUpData): FlopiToken {
        return FlopiToken(it.key)
    }

}
