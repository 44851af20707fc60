/*
 * Builds a WalletToken from a key-generation response by wrapping its wkey value.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.WalletToken
import ae.d4y.d4youapp.api.response.GetKeyGenerateResponse

val KeyGenerateTokenMapper = { response: GetKeyGenerateResponse.Response ->
    WalletToken(response.wkey)
}
