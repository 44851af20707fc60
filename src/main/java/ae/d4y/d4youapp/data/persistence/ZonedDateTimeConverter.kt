/*
 * Room type converter that stores a ZonedDateTime as its ISO-8601 toString form and parses it
 * back, passing null through in both directions.
 */
package ae.d4y.d4youapp.data.persistence

import androidx.room.TypeConverter
import org.threeten.bp.ZonedDateTime

class ZonedDateTimeConverter {
    @TypeConverter
    fun from(dt: ZonedDateTime?): String? {
        return dt?.toString()
    }

    @TypeConverter
    fun to(dtString: String?): ZonedDateTime? {
        return if (dtString != null) ZonedDateTime.parse(dtString) else null
    }
}
