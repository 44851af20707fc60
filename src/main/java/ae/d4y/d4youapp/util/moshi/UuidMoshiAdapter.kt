/*
 * Moshi adapter storing UUIDs as their standard string form; malformed JSON strings throw.
 */
package ae.d4y.d4youapp.util.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UuidMoshiAdapter {
    @ToJson
    fun toJson(uuid: UUID): String = uuid.toString()

    @FromJson
    fun fromJson(json: String): UUID = UUID.fromString(json)
}
