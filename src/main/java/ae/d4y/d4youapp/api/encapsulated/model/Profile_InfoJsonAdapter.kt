/*
 * Converts Profile.Info to and from a JSON object with Moshi. Each property is handed to an
 * adapter that is fetched once from the Moshi instance when this class is built. fromJson reads
 * keys in any order into local nullable holders, matching each key by its index in the options
 * table. After the object is closed, it checks the required values and builds the Profile.Info.
 * toJson writes the same 25 keys in one fixed order. The instance holds only these adapters and
 * the options, which are assigned once, so one adapter object can serve every call.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

class Profile_InfoJsonAdapter(moshi: Moshi) : JsonAdapter<Profile.Info>() {
  /**
   * The position of each name here is the index that selectName returns, and the branches in
   * fromJson are keyed on those indices. For example, "gender" is 4 and "invites" is 24. Inserting
   * a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "birthday", "name", "postsCount",
      "gender", "status", "hasVip", "city", "country", "lastLocation", "deletionDt", "verified",
      "friends", "checkIn", "sub", "rating", "identity", "showOnMap", "privacySettings",
      "isOnlyFriendVisible", "isBlocked", "isVisible", "currency", "isFriend", "invites")

  /**
   * This one primitive long adapter is shared by userId, friends, checkIn, sub and rating, even
   * though it is labelled with "userId" when fetched.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "birthday")

  /**
   * Non-null string adapter used by name, status and identity. A JSON null read through it comes
   * back as null, and the caller turns that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "postsCount")

  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasVip")

  private val nullableCityAdapter: JsonAdapter<City?> = moshi.adapter(City::class.java, emptySet(),
      "city")

  private val nullableCountryAdapter: JsonAdapter<Country?> =
      moshi.adapter(Country::class.java, emptySet(), "country")

  private val nullableLatLngAdapter: JsonAdapter<LatLng?> =
      moshi.adapter(LatLng::class.java, emptySet(), "lastLocation")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "deletionDt")

  /**
   * javaObjectType asks for the boxed Boolean, so this adapter can return null, unlike the
   * primitive booleanAdapter. It serves verified, isBlocked, isVisible and isFriend.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "verified")

  private val showOnMapTypeAdapter: JsonAdapter<ShowOnMapType> =
      moshi.adapter(ShowOnMapType::class.java, emptySet(), "showOnMap")

  /**
   * Same String type as stringAdapter but typed nullable, and used only for currency, where null
   * is allowed.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  private val nullableInvitesAdapter: JsonAdapter<Profile.Invites?> =
      moshi.adapter(Profile.Invites::class.java, emptySet(), "invites")

  /**
   * The capacity 34 is exactly the length of the text: 21 for "GeneratedJsonAdapter(", 12 for
   * "Profile.Info" and 1 for ")".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Profile.Info").append(')')
  }

  override fun fromJson(reader: JsonReader): Profile.Info {
    // Every holder starts as null. After the loop, null means the key was absent, or for an
    // optional property that it was absent or explicitly null.
    var userId: Long? = null
    var birthday: LocalDate? = null
    var name: String? = null
    var postsCount: Int? = null
    var gender: Gender? = null
    var status: String? = null
    var hasVip: Boolean? = null
    var city: City? = null
    var country: Country? = null
    var lastLocation: LatLng? = null
    var deletionDt: ZonedDateTime? = null
    var verified: Boolean? = null
    var friends: Long? = null
    var checkIn: Long? = null
    var sub: Long? = null
    var rating: Long? = null
    var identity: String? = null
    var showOnMap: ShowOnMapType? = null
    var privacySettings: Int? = null
    var isOnlyFriendVisible: Boolean? = null
    var isBlocked: Boolean? = null
    var isVisible: Boolean? = null
    var currency: String? = null
    var isFriend: Boolean? = null
    var invites: Profile.Invites? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matched name and returns its index, or returns -1 without consuming
      // an unknown name. If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // For a required property, an explicit JSON null fails at once with unexpectedNull. This
        // is a different error from the missingProperty raised later when the key is absent.
        0 -> userId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userId", "userId", reader)
        // Optional property: whether the value is JSON null or the key is absent, birthday stays
        // null with no error.
        1 -> birthday = nullableLocalDateAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> postsCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("postsCount", "postsCount", reader)
        4 -> gender = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
            reader)
        // status reuses the non-null string adapter, so unlike currency it cannot be null.
        5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        6 -> hasVip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVip",
            "hasVip", reader)
        7 -> city = nullableCityAdapter.fromJson(reader)
        8 -> country = nullableCountryAdapter.fromJson(reader)
        9 -> lastLocation = nullableLatLngAdapter.fromJson(reader)
        10 -> deletionDt = nullableZonedDateTimeAdapter.fromJson(reader)
        11 -> verified = nullableBooleanAdapter.fromJson(reader)
        12 -> friends = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("friends",
            "friends", reader)
        13 -> checkIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkIn",
            "checkIn", reader)
        // sub is required like the other long counters, so null or absence is an error.
        14 -> sub = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
        15 -> rating = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        16 -> identity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity",
            "identity", reader)
        // showOnMap is required, so whatever its adapter returns for unrecognised input reaches
        // this null check.
        17 -> showOnMap = showOnMapTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("showOnMap", "showOnMap", reader)
        18 -> privacySettings = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("privacySettings", "privacySettings", reader)
        19 -> isOnlyFriendVisible = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isOnlyFriendVisible", "isOnlyFriendVisible", reader)
        // isBlocked through invites are all optional and go through nullable adapters, so they
        // never throw for null.
        20 -> isBlocked = nullableBooleanAdapter.fromJson(reader)
        21 -> isVisible = nullableBooleanAdapter.fromJson(reader)
        22 -> currency = nullableStringAdapter.fromJson(reader)
        23 -> isFriend = nullableBooleanAdapter.fromJson(reader)
        24 -> invites = nullableInvitesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must run first because selectName left the unknown name unread. skipValue
          // then discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before any required value is checked, so a missing key is
    // reported only after the whole object has been read.
    reader.endObject()
    // Required values are checked in argument order, so the first missing one is reported. For
    // example, if both name and gender are absent, the error names "name".
    return Profile.Info(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        birthday = birthday,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        postsCount = postsCount ?: throw Util.missingProperty("postsCount", "postsCount", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        hasVip = hasVip ?: throw Util.missingProperty("hasVip", "hasVip", reader),
        city = city,
        country = country,
        lastLocation = lastLocation,
        deletionDt = deletionDt,
        verified = verified,
        friends = friends ?: throw Util.missingProperty("friends", "friends", reader),
        checkIn = checkIn ?: throw Util.missingProperty("checkIn", "checkIn", reader),
        sub = sub ?: throw Util.missingProperty("sub", "sub", reader),
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
        showOnMap = showOnMap ?: throw Util.missingProperty("showOnMap", "showOnMap", reader),
        privacySettings = privacySettings ?: throw
            Util.missingProperty("privacySettings", "privacySettings", reader),
        isOnlyFriendVisible = isOnlyFriendVisible ?: throw
            Util.missingProperty("isOnlyFriendVisible", "isOnlyFriendVisible", reader),
        isBlocked = isBlocked,
        isVisible = isVisible,
        currency = currency,
        isFriend = isFriend,
        invites = invites
    )
  }

  /**
   * The properties are written in the same order as the options table, so the output can be read
   * back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: Profile.Info?) {
    // This adapter rejects a null Profile.Info outright. Callers wanting null support wrap it with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("birthday")
    // A null birthday is passed to the nullable adapter. Whether the key then appears with a JSON
    // null depends on the writer's serializeNulls setting.
    nullableLocalDateAdapter.toJson(writer, value_.birthday)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("postsCount")
    intAdapter.toJson(writer, value_.postsCount)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("hasVip")
    booleanAdapter.toJson(writer, value_.hasVip)
    writer.name("city")
    nullableCityAdapter.toJson(writer, value_.city)
    writer.name("country")
    nullableCountryAdapter.toJson(writer, value_.country)
    writer.name("lastLocation")
    nullableLatLngAdapter.toJson(writer, value_.lastLocation)
    writer.name("deletionDt")
    nullableZonedDateTimeAdapter.toJson(writer, value_.deletionDt)
    writer.name("verified")
    // verified is optional, so a null value follows the same rule as birthday, while the required
    // booleans above are always written as true or false.
    nullableBooleanAdapter.toJson(writer, value_.verified)
    writer.name("friends")
    longAdapter.toJson(writer, value_.friends)
    writer.name("checkIn")
    longAdapter.toJson(writer, value_.checkIn)
    writer.name("sub")
    longAdapter.toJson(writer, value_.sub)
    writer.name("rating")
    longAdapter.toJson(writer, value_.rating)
    writer.name("identity")
    stringAdapter.toJson(writer, value_.identity)
    writer.name("showOnMap")
    showOnMapTypeAdapter.toJson(writer, value_.showOnMap)
    writer.name("privacySettings")
    intAdapter.toJson(writer, value_.privacySettings)
    writer.name("isOnlyFriendVisible")
    booleanAdapter.toJson(writer, value_.isOnlyFriendVisible)
    writer.name("isBlocked")
    nullableBooleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("isVisible")
    nullableBooleanAdapter.toJson(writer, value_.isVisible)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("isFriend")
    nullableBooleanAdapter.toJson(writer, value_.isFriend)
    writer.name("invites")
    // invites is the last key written, matching its last place in the options table.
    nullableInvitesAdapter.toJson(writer, value_.invites)
    // endObject closes the object opened by beginObject, so every key between them belongs to this
    // single Profile.Info object.
    writer.endObject()
  }
}
