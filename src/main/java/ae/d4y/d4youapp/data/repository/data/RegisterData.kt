/*
 * Holds the fields collected for registration; city and referral code may be null, and the avatar
 * is a list of byte arrays.
 */
package ae.d4y.d4youapp.data.repository.data

import ae.d4y.d4youapp.api.encapsulated.model.City
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import org.threeten.bp.LocalDate

data class RegisterData(
    val email: String,
    val password: String,
    val name: String,
    val gender: Gender,
    val birthday: LocalDate,
    val city: City?,
    val avatar: List<ByteArray>,
    val referralCode: String?,
)
