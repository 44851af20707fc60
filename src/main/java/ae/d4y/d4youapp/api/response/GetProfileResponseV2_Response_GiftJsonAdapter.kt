/*
 * Maps a gift JSON object with snake_case keys such as id_gift and small_image_url onto
 * GetProfileResponseV2.Response.Gift and back. Every field is a String, and all are required
 * except id_from, which may be absent or null. fromJson records each recognized key into a local
 * variable and rejects an explicit null on a required key at once. It checks for absent required
 * keys only after the object closes. toJson writes all nine keys in the order of options.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProfileResponseV2_Response_GiftJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetProfileResponseV2.Response.Gift>() {

    /**
     * The position of each key here is its branch number in fromJson, so reordering or inserting a
     * key means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id_gift", "type", "id_from", "id_whom", "text", "avatar", "name", "image_url", "small_image_url")
    /**
     * Both adapters come from String::class.java; this one serves the eight required fields, and
     * the nullable one serves only id_from.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idGift")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idFrom")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("GetProfileResponseV2.Response.Gift").append(')')
    }

    override fun fromJson(reader: JsonReader): GetProfileResponseV2.Response.Gift {
        reader.beginObject()
        var idGift: String? = null
        var type: String? = null
        var idFrom: String? = null
        var idWhom: String? = null
        var text: String? = null
        var avatar: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var smallImageUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "id_gift": null fails here with an unexpected-null error, which
                    // differs from the missing-property error thrown later when the key is absent.
                    idGift = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idGift", "id_gift", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    // id_from accepts null, and a later null for the same key clears an earlier
                    // value.
                    idFrom = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    idWhom = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idWhom", "id_whom", reader)
                }
                4 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                5 -> {
                    avatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                }
                6 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                7 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                }
                8 -> {
                    smallImageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smallImageUrl", "small_image_url", reader)
                }
                -1 -> {
                    // Unrecognized keys are skipped with their values so that extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence checks run in argument order, so the first missing required key is the one
        // reported; for {"id_gift":"7","type":"t"} the error names idWhom, since id_from may be
        // missing.
        return GetProfileResponseV2.Response.Gift(
            idGift = idGift ?: throw Util.missingProperty("idGift", "id_gift", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            idFrom = idFrom,
            idWhom = idWhom ?: throw Util.missingProperty("idWhom", "id_whom", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            smallImageUrl = smallImageUrl ?: throw Util.missingProperty("smallImageUrl", "small_image_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GetProfileResponseV2.Response.Gift?) {
        // Null is refused; wrap with nullSafe() to allow writing a null gift.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id_gift")
        stringAdapter.toJson(writer, value.idGift)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id_from")
        // id_from is the only key whose value can be null on output; the other eight are non-null
        // by type.
        nullableStringAdapter.toJson(writer, value.idFrom)
        writer.name("id_whom")
        stringAdapter.toJson(writer, value.idWhom)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("small_image_url")
        stringAdapter.toJson(writer, value.smallImageUrl)
        writer.endObject()
    }
}
