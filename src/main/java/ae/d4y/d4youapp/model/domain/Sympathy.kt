/*
 * Pairs the current user's name and optional avatar with another user's id, name and required
 * avatar, parcelable as one object.
 */
package ae.d4y.d4youapp.model.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sympathy(val me: Me, val user: User) : Parcelable {

    @Parcelize
    data class Me(
        val name: String,
        val avatarUrl: String?
    ) : Parcelable

    @Parcelize
    data class User(
        val id: Long,
        val name: String,
        val avatarUrl: String
    ) : Parcelable
}
