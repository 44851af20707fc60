/*
 * Converts MapEventData to and from a JSON object with Moshi, mapping snake_case keys such as
 * date_start and count_subscribers onto the Kotlin properties. fromJson accepts keys in any order
 * by matching them against a fixed Options table and hands each value to one of four adapters
 * taken from the Moshi instance at construction. toJson writes all ten keys in a fixed order. Only
 * avatar and avatar_small may be null or absent; any other null or missing key throws.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapEventDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapEventData>() {

    /**
     * The position of each name here is the number selectName returns in fromJson, so inserting or
     * reordering a name shifts every when branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar",
        "address", "avatar_small", "date_start", "lat", "lon", "name", "status", "id",
        "count_subscribers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "address")

    /**
     * One adapter is shared by dateStart, id and countSubscribers, just as stringAdapter serves
     * address, name and status.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "dateStart")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "lat")

    /**
     * 34 is the exact length of the result, "GeneratedJsonAdapter(MapEventData)", so the builder
     * never grows.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("MapEventData").append(')')
        }

    /**
     * Every local starts as null so that a key never seen can be told apart from one that was
     * read. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MapEventData {
        var avatar: String? = null
        var address: String? = null
        var avatarSmall: String? = null
        var dateStart: Long? = null
        var lat: Double? = null
        var lon: Double? = null
        var name: String? = null
        var status: String? = null
        var id: Long? = null
        var countSubscribers: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for a name that is not in the table.
            when (reader.selectName(options)) {
                0 -> avatar = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required key throws at once, naming both the Kotlin property
                // and the JSON key, instead of waiting for the missing-property check.
                1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)
                2 -> avatarSmall = nullableStringAdapter.fromJson(reader)
                3 -> dateStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateStart",
                    "date_start", reader)
                4 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat",
                    "lat", reader)
                5 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon",
                    "lon", reader)
                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                7 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                8 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                9 -> countSubscribers = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countSubscribers",
                    "count_subscribers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key; an extra key such as "foo" is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required local still null here was never present in the object and raises
        // missingProperty. avatar and avatarSmall simply stay null.
        return MapEventData(
            avatar = avatar,
            address = address ?: throw Util.missingProperty("address", "address", reader),
            avatarSmall = avatarSmall,
            dateStart = dateStart ?: throw Util.missingProperty("dateStart", "date_start",
                reader),
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            countSubscribers = countSubscribers ?: throw Util.missingProperty("countSubscribers",
                "count_subscribers", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null. Callers that need null output wrap this
     * adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MapEventData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("avatar_small")
        nullableStringAdapter.toJson(writer, value_.avatarSmall)
        writer.name("date_start")
        longAdapter.toJson(writer, value_.dateStart)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("count_subscribers")
        longAdapter.toJson(writer, value_.countSubscribers)
        writer.endObject()
    }
}
