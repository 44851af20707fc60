package ae.d4y.d4youapp.data.persistence

import ae.d4y.d4youapp.data.repository.data.TypeMessage
import androidx.room.TypeConverter

/**
 * The server's mess_type: 2 is a voice message, 1 text and/or image.
 */
class MessageTypeConverter {
    @TypeConverter
    fun from(type: TypeMessage?): Int? = when (type) {
        TypeMessage.Voice -> 2
        TypeMessage.TextAndImage -> 1
        null -> null
    }

    @TypeConverter
    fun to(type: Int?): TypeMessage? = when (type) {
        null -> null
        2 -> TypeMessage.Voice
        else -> TypeMessage.TextAndImage
    }
}
