/*
 * Turns a LoginResponseData into a SuccessfulLogin via toSuccessfulLogin, the same conversion
 * LoginGoogleResultMapper uses.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SuccessfulLogin
import ae.d4y.d4youapp.api.response.LoginResponseData

internal object LoginResultMapper : Function1<LoginResponseData, SuccessfulLogin> {
  override operator fun invoke(`it`: LoginResponseData): SuccessfulLogin = it.toSuccessfulLogin()
}
