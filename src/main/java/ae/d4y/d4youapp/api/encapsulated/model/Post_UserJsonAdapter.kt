/*
 * Converts JSON objects to and from Post.User with Moshi. fromJson matches each key by its index
 * in options, hands the value to a per-type adapter, and throws if id, name or a boolean is an
 * explicit null. isOnline and isEdgar may be absent. When both are present, the primary
 * constructor is called directly. Otherwise a constructor that also takes a bit mask is looked up
 * once, cached in constructorRef, and invoked so Post.User's own defaults fill the missing fields.
 * toJson writes all seven fields in a fixed order.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class Post_UserJsonAdapter(moshi: Moshi) : JsonAdapter<Post.User>() {
    /**
     * Index order matters: fromJson's when branches treat 0 as id through 6 as isEdgar, so
     * inserting or reordering names here must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "imageUrl",
        "name",
        "userPostType",
        "isVip",
        "isOnline",
        "isEdgar"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet<Annotation?>(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation?>(), "imageUrl"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation?>(), "name"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet<Annotation?>(), "userPostType"
    )

    /**
     * Shared by isVip, isOnline and isEdgar.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet<Annotation?>(), "isVip"
    )

    @Volatile
    private var constructorRef: Constructor<Post.User>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Post.User" + ')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Post.User? {
        var id: Long? = null
        var imageUrl: String? = null
        var name: String? = null
        var userPostType: Int? = null
        var isVip: Boolean? = null
        // These placeholders go to the constructor when the key is absent, but the still-set mask
        // bit tells it to use its default instead.
        var isOnline: Boolean? = false
        var isEdgar: Boolean? = false
        // All bits start set. Bit 5 (0x20) stands for isOnline and bit 6 (0x40) for isEdgar, and
        // each is cleared once its key has been read.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole so the reader stays aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                3 -> userPostType = nullableIntAdapter.fromJson(reader)
                4 -> {
                    isVip = booleanAdapter.fromJson(reader)
                    if (isVip == null) {
                        throw Util.unexpectedNull("isVip", "isVip", reader)
                    }
                }

                5 -> {
                    isOnline = booleanAdapter.fromJson(reader)
                    if (isOnline == null) {
                        throw Util.unexpectedNull("isOnline", "isOnline", reader)
                    }
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    isEdgar = booleanAdapter.fromJson(reader)
                    if (isEdgar == null) {
                        throw Util.unexpectedNull("isEdgar", "isEdgar", reader)
                    }
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()

        // -1 with bits 5 and 6 cleared is -97, meaning both defaulted fields were read. If only
        // isOnline came, mask is -33 and the reflective path below is taken.
        if (mask == -97) {
            // All parameters with defaults are set, invoke the constructor directly
            val nonnullId: Long = id ?: throw Util.missingProperty("id", "id", reader)
            val nonnullName: String = name ?: throw Util.missingProperty("name", "name", reader)
            return Post.User(
                nonnullId,
                imageUrl,
                nonnullName,
                userPostType,
                isVip ?: throw Util.missingProperty("isVip", "isVip", reader),
                isOnline as Boolean,
                isEdgar as Boolean
            )
        }

        // The parameter types must match the declared parameters of Post.User in order, followed
        // by the int mask and the marker type, or the lookup fails.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Post.User> = this.constructorRef ?: Post.User::class.java
            .getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { this.constructorRef = it }

        // The trailing null fills the marker parameter. id, name and isVip have no defaults, so
        // their absence still throws here.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl,
            name ?: throw Util.missingProperty("name", "name", reader),
            userPostType,
            isVip ?: throw Util.missingProperty("isVip", "isVip", reader),
            isOnline,
            isEdgar,
            mask,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Post.User?) {
        // This adapter does not accept null; callers needing null output must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        // Nullable fields are handed to their adapters even when null, so the key is always
        // written before the value.
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("userPostType")
        nullableIntAdapter.toJson(writer, value_.userPostType)
        writer.name("isVip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.name("isOnline")
        booleanAdapter.toJson(writer, value_.isOnline)
        writer.name("isEdgar")
        booleanAdapter.toJson(writer, value_.isEdgar)
        writer.endObject()
    }
}
