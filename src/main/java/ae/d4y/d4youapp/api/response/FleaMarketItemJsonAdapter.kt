/*
 * Converts one flea-market listing between JSON and FleaMarketItem using Moshi. fromJson reads the
 * object's keys once, matches each key to a position in options, and passes the value to one of
 * the type adapters built in the constructor. It then builds the item and throws if a required key
 * was absent. toJson writes all twenty keys back under the same JSON names and in the same order,
 * so fromJson can read its output. Each call keeps its values in local variables.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class FleaMarketItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FleaMarketItem>() {
  /**
   * The key order here sets the index that selectName returns in fromJson: 0 is "id", 5 is
   * "cat_id" and 19 is "currency". Inserting or reordering a key means renumbering the when
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "descr",
      "price", "phone", "cat_id", "type", "user_id", "lat", "lon", "address", "city", "country",
      "city_id", "country_id", "watch_count", "date", "cat", "photos", "currency")

  /**
   * One Int adapter serves id, user_id and watch_count. The last argument only labels the lookup
   * in Moshi's error messages, so "id" does not limit where the adapter is used.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by the seven required string fields: title, descr, price, phone, type, lat and lon.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used only for cat_id. Long::class.java is the primitive type here, unlike the boxed type
   * behind nullableLongAdapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "catId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * javaObjectType requests the boxed Long so the adapter can carry null. It serves city_id,
   * country_id and date.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "cityId")

  private val nullableFleaMarketCatAdapter: JsonAdapter<FleaMarketCat?> =
      moshi.adapter(FleaMarketCat::class.java, emptySet(), "cat")

  /**
   * newParameterizedType keeps the element type of the list, which a plain List class literal
   * would lose.
   */
  private val listOfFleaMarketPhotosAdapter: JsonAdapter<List<FleaMarketPhotos>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FleaMarketPhotos::class.java),
      emptySet(), "photos")

  /**
   * The capacity of 36 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 14 for
   * "FleaMarketItem" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FleaMarketItem").append(')') }

  override fun fromJson(reader: JsonReader): FleaMarketItem {
    // Every field starts as null, so after the loop a null means the key never appeared. If a key
    // is repeated in the input, the later value overwrites the earlier one.
    var id: Int? = null
    var title: String? = null
    var descr: String? = null
    var price: String? = null
    var phone: String? = null
    var catId: Long? = null
    var type: String? = null
    var userId: Int? = null
    var lat: String? = null
    var lon: String? = null
    var address: String? = null
    var city: String? = null
    var country: String? = null
    var cityId: Long? = null
    var countryId: Long? = null
    var watchCount: Int? = null
    var date: Long? = null
    var cat: FleaMarketCat? = null
    var photos: List<FleaMarketPhotos>? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For input such as {"cat_id": 7}, selectName returns 5 and catId becomes 7. Any name not
      // listed in options returns -1.
      when (reader.selectName(options)) {
        // A required field throws unexpectedNull when its adapter yields null, so an explicit JSON
        // null fails here. An absent key is caught later by missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        2 -> descr = stringAdapter.fromJson(reader) ?: throw unexpectedNull("descr", "descr", reader)
        3 -> price = stringAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
        4 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone",
            reader)
        5 -> catId = longAdapter.fromJson(reader) ?: throw unexpectedNull("catId", "cat_id", reader)
        6 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        7 -> userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id",
            reader)
        8 -> lat = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
        9 -> lon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon", reader)
        // Nullable fields accept JSON null and end up null whether the key was null or missing.
        10 -> address = nullableStringAdapter.fromJson(reader)
        11 -> city = nullableStringAdapter.fromJson(reader)
        12 -> country = nullableStringAdapter.fromJson(reader)
        13 -> cityId = nullableLongAdapter.fromJson(reader)
        14 -> countryId = nullableLongAdapter.fromJson(reader)
        15 -> watchCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("watchCount",
            "watch_count", reader)
        16 -> date = nullableLongAdapter.fromJson(reader)
        17 -> cat = nullableFleaMarketCatAdapter.fromJson(reader)
        18 -> photos = listOfFleaMarketPhotosAdapter.fromJson(reader) ?: throw unexpectedNull("photos",
            "photos", reader)
        19 -> currency = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    // The loop exits only when hasNext is false, so endObject consumes the closing brace and
    // leaves the reader just past this item.
    reader.endObject()
    // Missing keys surface here. If "photos" never appeared, photos is still null and
    // missingProperty("photos", "photos", reader) is thrown, naming the Kotlin property and then
    // the JSON key. Optional fields pass through as null.
    return FleaMarketItem(
        id = id ?: throw missingProperty("id", "id", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        descr = descr ?: throw missingProperty("descr", "descr", reader),
        price = price ?: throw missingProperty("price", "price", reader),
        phone = phone ?: throw missingProperty("phone", "phone", reader),
        catId = catId ?: throw missingProperty("catId", "cat_id", reader),
        type = type ?: throw missingProperty("type", "type", reader),
        userId = userId ?: throw missingProperty("userId", "user_id", reader),
        lat = lat ?: throw missingProperty("lat", "lat", reader),
        lon = lon ?: throw missingProperty("lon", "lon", reader),
        address = address,
        city = city,
        country = country,
        cityId = cityId,
        countryId = countryId,
        watchCount = watchCount ?: throw missingProperty("watchCount", "watch_count", reader),
        date = date,
        cat = cat,
        photos = photos ?: throw missingProperty("photos", "photos", reader),
        currency = currency
    )
  }

  /**
   * A null item is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FleaMarketItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These names must match the strings in options, because fromJson reads them back. catId and
    // userId are written under their JSON keys cat_id and user_id.
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("descr")
    stringAdapter.toJson(writer, value_.descr)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("cat_id")
    longAdapter.toJson(writer, value_.catId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("lat")
    stringAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    stringAdapter.toJson(writer, value_.lon)
    // Nullable fields are always given a name here. Whether a null value is written or its name
    // dropped depends on the writer's serializeNulls setting.
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("city_id")
    nullableLongAdapter.toJson(writer, value_.cityId)
    writer.name("country_id")
    nullableLongAdapter.toJson(writer, value_.countryId)
    writer.name("watch_count")
    intAdapter.toJson(writer, value_.watchCount)
    writer.name("date")
    nullableLongAdapter.toJson(writer, value_.date)
    writer.name("cat")
    nullableFleaMarketCatAdapter.toJson(writer, value_.cat)
    writer.name("photos")
    listOfFleaMarketPhotosAdapter.toJson(writer, value_.photos)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
