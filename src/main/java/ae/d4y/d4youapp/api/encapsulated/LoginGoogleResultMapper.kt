/*
 * Converts a LoginResponseData into a SuccessfulLogin by calling its toSuccessfulLogin extension,
 * with no other step added.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.SuccessfulLogin
import ae.d4y.d4youapp.api.response.LoginResponseData

internal object LoginGoogleResultMapper : Function1<LoginResponseData, SuccessfulLogin> {
  override operator fun invoke(`it`: LoginResponseData): SuccessfulLogin = it.toSuccessfulLogin()
}
