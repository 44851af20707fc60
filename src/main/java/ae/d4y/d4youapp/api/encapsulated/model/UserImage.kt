/*
 * Holds an image's big and small URLs; an id equal to AVATAR_ID marks it as the avatar.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class UserImage(
    val id: Long,
    val bigImageUrl: String,
    val smallImageUrl: String
) {
    val isAvatar: Boolean
        get() = id == AVATAR_ID

    companion object {
        /**
         * Negative id that only avatar() assigns and isAvatar checks.
         */
        const val AVATAR_ID = -2L

        fun avatar(bigImageUrl: String, smallImageUrl: String) =
            UserImage(AVATAR_ID, bigImageUrl, smallImageUrl)
    }
}
