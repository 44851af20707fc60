/*
 * Reasons an email is rejected, including one already in use.
 */
package ae.d4y.d4youapp.data.repository.data

enum class EmailValidationError {
    BLANK,
    EXISTS,
    INVALID,
}
