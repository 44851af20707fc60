/*
 * Forwards a password-recovery request for an email address to the backend and returns its
 * response unchanged.
 */
package ae.d4y.d4youapp.data.repository.impl

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.response.RecoveryResponse
import ae.d4y.d4youapp.data.repository.RecoveryPasswordRepository

import javax.inject.Inject

class RecoveryPasswordRepositoryImpl @Inject constructor(
    private val encapsulatedApi: Api
) : RecoveryPasswordRepository {

    override suspend fun recovery(email: String): RecoveryResponse = encapsulatedApi.restorePassword(email)
}
