/*
 * Reads and writes SuccessfulLogin as a JSON object with the keys "loginData" and "profileInfo".
 * Each value is delegated to an adapter obtained from the Moshi instance, and unknown keys are
 * skipped. Both properties are required: an explicit null fails at its key, and a missing key
 * fails after the object closes.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuccessfulLoginJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuccessfulLogin>() {
  /**
   * An index of 0 or 1 from selectName picks the branch in fromJson, and -1 marks an unrecognised
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginData", "profileInfo")

  private val loginDataAdapter: JsonAdapter<LoginData> = moshi.adapter(LoginData::class.java, emptySet(),
      "loginData")

  private val infoAdapter: JsonAdapter<Profile.Info> = moshi.adapter(Profile.Info::class.java, emptySet(),
      "profileInfo")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SuccessfulLogin").append(')')
  }

  override fun fromJson(reader: JsonReader): SuccessfulLogin {
    var loginData: LoginData? = null
    var profileInfo: Profile.Info? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, before the missing-property check after the loop.
        0 -> loginData = loginDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginData", "loginData",
            reader)
        1 -> profileInfo = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileInfo", "profileInfo",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local at this point means the key never appeared. If a key is repeated, its last
    // value wins.
    return SuccessfulLogin(
        loginData = loginData ?: throw Util.missingProperty("loginData", "loginData", reader),
        profileInfo = profileInfo ?: throw Util.missingProperty("profileInfo", "profileInfo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuccessfulLogin?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginData")
    loginDataAdapter.toJson(writer, value_.loginData)
    writer.name("profileInfo")
    infoAdapter.toJson(writer, value_.profileInfo)
    writer.endObject()
  }
}
