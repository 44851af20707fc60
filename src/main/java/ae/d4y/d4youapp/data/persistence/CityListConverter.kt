/*
 * Room type converter that stores a string list as one string joined by "{,}". Null and empty
 * lists are both stored as null, which reads back as an empty list rather than null.
 */
package ae.d4y.d4youapp.data.persistence

import androidx.room.TypeConverter

class CityListConverter {
    @TypeConverter
    fun from(list: List<String>?): String? {
        val listString = list?.joinToString(separator = "{,}") ?: ""
        return listString.ifEmpty { null }
    }

    @TypeConverter
    fun to(joinedString: String?): List<String> {
        return joinedString?.ifEmpty { null }?.split("{,}") ?: emptyList()
    }
}
