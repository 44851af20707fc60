/*
 * Contract for requesting a password recovery by email, with marker and validation-error types for
 * callers.
 */
package ae.d4y.d4youapp.data.repository

import ae.d4y.d4youapp.api.response.RecoveryResponse

interface RecoveryPasswordRepository {
    suspend fun recovery(email: String): RecoveryResponse

    object Success

    enum class EmailValidationError {
        BLANK,
        INVALID,
        UNEXPECTED_ERROR,
    }
}
