/*
 * Reads and writes a Gift as a JSON object with ten keys. fromJson matches each key by its
 * position in options and stores the value in a local nullable variable. It builds the Gift only
 * after the whole object has been read. toJson writes the same keys back in a fixed order. Every
 * property is required, so a JSON null or a missing key raises an exception naming both the Kotlin
 * property and the JSON key.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryWithGiftsData_GiftJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryWithGiftsData.Gift>() {
    /**
     * The index of each name here is its case number in the when of fromJson, so reordering or
     * inserting a name would send values to the wrong property; for example "id" is index 3 and is
     * read with longAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category_id", "date", "description", "id", "id_category",
        "image_url",
        "price", "priority", "small_image_url", "title",
    )

    /**
     * One String adapter is shared by all nine string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "categoryId",
    )

    /**
     * Used only for id, the one numeric property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id",
    )

    /**
     * The 48 is only a starting capacity for the builder, not a limit.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CategoryWithGiftsData.Gift").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryWithGiftsData.Gift {
        var categoryId: String? = null
        var date: String? = null
        var description: String? = null
        var id: Long? = null
        var idCategory: String? = null
        var imageUrl: String? = null
        var price: String? = null
        var priority: String? = null
        var smallImageUrl: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched name in options, or -1 when the name is
            // not listed there.
            when (reader.selectName(options)) {
                // A key that is present with a null value throws here at once, while an absent key
                // fails only after the loop, in the constructor call.
                0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // If a key appears twice, the later value overwrites the earlier one.
                3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> idCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCategory", "id_category", reader)
                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                6 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                7 -> priority = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                8 -> smallImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallImageUrl", "small_image_url", reader)
                9 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction, so any error about a missing key is
        // raised only after every pair has been consumed.
        reader.endObject()
        // Any key never seen leaves its variable null and missingProperty throws; for example, an
        // object lacking "title" fails here even though the other nine fields parsed.
        return CategoryWithGiftsData.Gift(
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            idCategory = idCategory ?: throw Util.missingProperty("idCategory", "id_category", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
            smallImageUrl = smallImageUrl ?: throw Util.missingProperty("smallImageUrl", "small_image_url", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryWithGiftsData.Gift?): Unit {
        if (value_ == null) {
            // This adapter does not accept null itself, so callers must wrap it as the message
            // says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are always written in the order of options; none are ever left out.
        writer.beginObject()
        writer.name("category_id")
        stringAdapter.toJson(writer, value_.categoryId)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("id_category")
        stringAdapter.toJson(writer, value_.idCategory)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("priority")
        stringAdapter.toJson(writer, value_.priority)
        writer.name("small_image_url")
        stringAdapter.toJson(writer, value_.smallImageUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
