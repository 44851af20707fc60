/*
 * Moshi adapter writing ZonedDateTime as its ISO text and parsing it back. Unparseable text throws
 * DateTimeParseException.
 */
package ae.d4y.d4youapp.util.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime

class ZonedDateTimeMoshiAdapter {

    @ToJson
    fun zonedDateTimeToJson(zonedDateTime: ZonedDateTime): String = zonedDateTime.toString()

    @FromJson
    fun jsonToZonedDateTime(json: String): ZonedDateTime = ZonedDateTime.parse(json)

}
