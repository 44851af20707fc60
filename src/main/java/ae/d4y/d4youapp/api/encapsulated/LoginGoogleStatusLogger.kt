/*
 * Writes each status code it is given as a debug line under the "GoogleAuthRepoImpl" Timber tag.
 */
package ae.d4y.d4youapp.api.encapsulated

import timber.log.Timber

internal object LoginGoogleStatusLogger : Function1<Int, Unit> {
  override operator fun invoke(code: Int) {
    Timber.tag("GoogleAuthRepoImpl").d("EncapsulatedApiImpl $code")
  }
}
