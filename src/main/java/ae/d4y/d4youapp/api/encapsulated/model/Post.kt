/*
 * Models a post with its author and the users who liked it, and lets both be carried in an Android
 * Parcel. Post.writeToParcel writes its fields in a fixed order and hands the author and each
 * liker to User.writeToParcel. Post.Creator reads the fields back in that same order through
 * User.CREATOR. A field added on one side must be added at the same position on the other, or
 * every later read is shifted.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import android.os.Parcel
import android.os.Parcelable
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

data class Post(
    val id: Int,
    val author: User,
    val date: ZonedDateTime,
    val imageUrl: String?,
    val likesCount: Int,
    val commentsCount: Int,
    val whoLikesNames: String,
    val link: String,
    val content: String,
    val isLiked: Boolean,
    val isUserAuthor: Boolean,
    val videoUrl: String?,
    val isAllowComment: Boolean,
    val dateUpdate: ZonedDateTime?,
    val likesUsers: List<User>
) : Parcelable, ViewModel {

    /**
     * Moshi generates the JSON adapter, and isOnline and isEdgar take their defaults when the JSON
     * omits those keys.
     */
    @JsonClass(generateAdapter = true)
    data class User(
        val id: Long,
        val imageUrl: String?,
        val name: String,
        val userPostType: Int?,
        val isVip: Boolean,
        val isOnline: Boolean = true,
        val isEdgar: Boolean = false
    ) : Parcelable {
        /**
         * Returns only the name, so string templates or joins over users show names.
         */
        override fun toString(): String = name

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeLong(id)
                writeString(imageUrl)
                writeString(name)
                // Presence flag, followed by the value when present
                val postType = userPostType
                // A null type writes a single 0, while type 3 writes 1 then 3, so the reader
                // consumes one or two ints.
                if (postType == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(postType)
                }
                // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
                writeInt(if (isVip) 1 else 0)
                writeInt(if (isOnline) 1 else 0)
                writeInt(if (isEdgar) 1 else 0)
            }
        }

        class Creator : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // Kotlin evaluates arguments left to right, which keeps the reads in write order;
                // the name uses !! and throws if the parcel holds null there.
                return User(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for a
             * Parcelable creator.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<User> = Creator()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            // The author is written inline with no marker, so the reader must call User.CREATOR at
            // exactly this position.
            author.writeToParcel(this, flags)
            writeSerializable(date)
            writeString(imageUrl)
            writeInt(likesCount)
            writeInt(commentsCount)
            writeString(whoLikesNames)
            writeString(link)
            writeString(content)
            writeInt(if (isLiked) 1 else 0)
            writeInt(if (isUserAuthor) 1 else 0)
            writeString(videoUrl)
            writeInt(if (isAllowComment) 1 else 0)
            // dateUpdate may be null, and the reader casts it back as nullable.
            writeSerializable(dateUpdate)
            // Two likers write 2 followed by two user records, and the reader maps over 0 until 2.
            writeInt(likesUsers.size)
            likesUsers.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            // The three non-null strings use !! and throw if the parcel holds null at their
            // positions.
            return Post(
                parcel.readInt(),
                User.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ZonedDateTime,
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as ZonedDateTime?,
                (0 until parcel.readInt()).map {
                    User.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = Creator()
    }
}
