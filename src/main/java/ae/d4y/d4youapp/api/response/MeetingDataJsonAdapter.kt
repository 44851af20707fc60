/*
 * Converts a JSON object into a MeetingData and back using Moshi. fromJson reads the object key by
 * key. It matches each name against the options table and decodes the value through one of the
 * shared per-type adapters into a local holder. It then builds the result one of two ways,
 * depending on whether isAdmin was present. toJson writes the fields back under the same JSON keys
 * in a fixed order. The only mutable state is the cached reflective constructor, so one instance
 * can serve many parses.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every nested adapter is resolved up front in the constructor, so if no adapter can be made for
 * ImageMeeting or UserMeeting, creating this adapter fails instead of a later parse.
 */
class MeetingDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeetingData>() {
    /**
     * selectName returns a key's position in this list, so branches 0 to 14 below rely on this
     * exact order; inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count_subscribers",
        "id", "name", "description", "date_start", "time_start", "location", "lat", "lon",
        "image", "allow_comments", "status", "user_id", "isAdmin", "user")

    /**
     * Shared by count_subscribers, allow_comments and status; the last argument only labels the
     * adapter in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "countSubscribers")

    /**
     * Reused for id, date_start, time_start and user_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Reused for name, description and location.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Uses the boxed Double type so lat and lon can hold a JSON null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "lat")

    /**
     * Nullable, so an image of null or no image key leaves the field null.
     */
    private val nullableImageMeetingAdapter: JsonAdapter<ImageMeeting?> =
        moshi.adapter(ImageMeeting::class.java, emptySet(), "image")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isAdmin")

    private val userMeetingAdapter: JsonAdapter<UserMeeting> = moshi.adapter(UserMeeting::class.java,
        emptySet(), "user")

    /**
     * Filled on the first parse that lacks isAdmin and reused afterwards. It is volatile so other
     * threads see the cached value; two threads racing on the first lookup each store an
     * equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MeetingData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"MeetingData"})"

    /**
     * Every holder starts null so that absence can be told apart from a value. Required fields are
     * checked twice: an explicit JSON null fails at read time, and a missing key fails at
     * construction time.
     */
    override fun fromJson(reader: JsonReader): MeetingData {
        var countSubscribers: Int? = null
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var dateStart: Long? = null
        var timeStart: Long? = null
        var location: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var image: ImageMeeting? = null
        var allowComments: Int? = null
        var status: Int? = null
        var userId: Long? = null
        // Starts as false only so the boxed parameter has a value in the reflective call. When the
        // key is absent, bit 13 stays set in mask1 and the constructor ignores this value in
        // favour of the default.
        var isAdmin: Boolean? = false
        // Holds one bit per constructor parameter, where a set bit asks for that parameter's
        // default. Only bit 13 (isAdmin, value 0x2000) is ever cleared, and only when the key is
        // read.
        var mask1 = 0xffff_ffff.toInt()
        var user: UserMeeting? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected; a later occurrence overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                // CountSubscribers field from count_subscribers
                0 -> {
                    countSubscribers = intAdapter.fromJson(reader)
                    // Catches an explicit null in the JSON; an absent key is caught later by
                    // missingProperty.
                    if (countSubscribers == null) {
                        throw Util.unexpectedNull(
                            "countSubscribers",
                            "count_subscribers",
                            reader
                        )
                    }
                }
                // Id field from id
                1 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    }
                }
                // Name field from name
                2 -> {
                    // An empty string passes; only null is rejected.
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }
                // Description field from description
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull(
                            "description",
                            "description", reader)
                    }
                }
                // DateStart field from date_start
                4 -> {
                    dateStart = longAdapter.fromJson(reader)
                    if (dateStart == null) {
                        throw Util.unexpectedNull(
                            "dateStart",
                            "date_start",
                            reader
                        )
                    }
                }
                // TimeStart field from time_start
                5 -> {
                    timeStart = longAdapter.fromJson(reader)
                    if (timeStart == null) {
                        throw Util.unexpectedNull(
                            "timeStart",
                            "time_start",
                            reader
                        )
                    }
                }
                // Location field from location
                6 -> {
                    location = stringAdapter.fromJson(reader)
                    if (location == null) {
                        throw Util.unexpectedNull(
                            "location",
                            "location",
                            reader
                        )
                    }
                }
                // Lat field from lat, but may be null
                7 -> {
                    // Both null and an absent key leave lat null, and the two cases cannot be told
                    // apart afterwards.
                    lat = nullableDoubleAdapter.fromJson(reader)
                }
                // Lon field from lon, but may be null
                8 -> {
                    lon = nullableDoubleAdapter.fromJson(reader)
                }
                // Image field from image, but may be null
                9 -> {
                    image = nullableImageMeetingAdapter.fromJson(reader)
                }
                // AllowComments field from allow_comments
                10 -> {
                    allowComments = intAdapter.fromJson(reader)
                    if (allowComments == null) {
                        throw Util.unexpectedNull(
                            "allowComments",
                            "allow_comments",
                            reader
                        )
                    }
                }
                // statusJoined field from status
                11 -> {
                    // The JSON key is status, but errors report the property name statusJoined.
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "statusJoined",
                            "status",
                            reader
                        )
                    }
                }
                // UserId field from user_id
                12 -> {
                    userId = longAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull(
                            "userId",
                            "user_id",
                            reader
                        )
                    }
                }
                // IsAdmin field from isAdmin
                13 -> {
                    // A number or string instead of true or false makes the boolean adapter throw
                    // before this check is reached.
                    isAdmin = booleanAdapter.fromJson(reader)
                    if (isAdmin == null) {
                        throw Util.unexpectedNull(
                            "isAdmin",
                            "isAdmin",
                            reader
                        )
                    } else {
                        // Example: 0xffffffff and 0xffffdfff gives 0xffffdfff, which is exactly
                        // the value tested after the loop.
                        mask1 = mask1 and 0xffffdfff.toInt()
                    }
                }
                // User field from user
                14 -> {
                    user = userMeetingAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull(
                            "user",
                            "user",
                            reader
                        )
                    }
                }
            }
        }
        // Consumes the closing brace. Property checks run only after the whole object is read, so
        // a malformed tail fails before any missing-field error.
        reader.endObject()
        // Example: with isAdmin present, mask1 equals 0xffffdfff and the primary constructor runs
        // directly. Without it, mask1 stays 0xffffffff and the reflective path is taken.
        if (mask1 == 0xffffdfff.toInt()) {
            // The cast of isAdmin below cannot fail, because this branch is reached only after
            // that key was read as non-null.
            return MeetingData(
                countSubscribers = countSubscribers ?: throw Util.missingProperty(
                    "countSubscribers",
                    "count_subscribers",
                    reader
                ),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                dateStart = dateStart ?: throw Util.missingProperty("dateStart", "date_start", reader),
                timeStart = timeStart ?: throw Util.missingProperty("timeStart", "time_start", reader),
                location = location ?: throw Util.missingProperty("location", "location", reader),
                lat = lat,
                lon = lon,
                image = image,
                allowComments = allowComments ?: throw Util.missingProperty("allowComments", "allow_comments", reader),
                statusJoined = status ?: throw Util.missingProperty("statusJoined", "status", reader),
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                isAdmin = isAdmin as Boolean,
                user = user ?: throw Util.missingProperty("user", "user", reader)
            )
        } else {
            // Looks up the Kotlin default-arguments constructor, which takes the normal parameters
            // plus an int mask and a marker. The types must follow MeetingData's declared
            // parameter order, so reordering its properties means updating this list.
            val localConstructor: Constructor<MeetingData> = this.constructorRef
                ?: MeetingData::class.java.getDeclaredConstructor(
                    Int::class.java, Long::class.java, String::class.java, String::class.java,
                    Long::class.java, Long::class.java, String::class.java, java.lang.Double::class.java,
                    java.lang.Double::class.java, ImageMeeting::class.java, Int::class.java, Int::class.java,
                    Long::class.java, Boolean::class.java, UserMeeting::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing mask tells the constructor which parameters to default, and null fills
            // the marker slot. Failures inside reflection surface as the exceptions thrown by
            // newInstance.
            return localConstructor.newInstance(
                countSubscribers ?: throw Util.missingProperty("countSubscribers", "count_subscribers", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                dateStart ?: throw Util.missingProperty("dateStart", "date_start", reader),
                timeStart ?: throw Util.missingProperty("timeStart", "time_start", reader),
                location ?: throw Util.missingProperty("location", "location", reader),
                lat,
                lon,
                image,
                allowComments ?: throw Util.missingProperty("allowComments", "allow_comments", reader),
                status ?: throw Util.missingProperty("statusJoined", "status", reader),
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                isAdmin,
                user ?: throw Util.missingProperty("user", "user", reader),
                mask1,
                null
            )
        }
    }

    /**
     * Rejects a null root instead of writing JSON null; callers that need null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MeetingData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property in the same order as options. lat, lon and image may be null, and
        // whether their keys then appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("count_subscribers")
        intAdapter.toJson(writer, value_.countSubscribers)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("date_start")
        longAdapter.toJson(writer, value_.dateStart)
        writer.name("time_start")
        longAdapter.toJson(writer, value_.timeStart)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value_.lon)
        writer.name("image")
        nullableImageMeetingAdapter.toJson(writer, value_.image)
        writer.name("allow_comments")
        intAdapter.toJson(writer, value_.allowComments)
        writer.name("status")
        intAdapter.toJson(writer, value_.statusJoined)
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("isAdmin")
        booleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("user")
        userMeetingAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
