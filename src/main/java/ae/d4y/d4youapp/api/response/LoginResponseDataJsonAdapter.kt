/*
 * Converts LoginResponseData to and from a JSON object whose four keys are all required:
 * account_verified, date, key and user. fromJson stores each recognised key in a nullable local
 * and then checks and builds the result after the closing brace is consumed. The user value is
 * passed to a separate adapter for LoginResponseData.User, so its shape is defined there. toJson
 * writes the keys back in the same order that options lists them.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LoginResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponseData>() {
    /**
     * The when branches in fromJson depend on this order: account_verified is 0, date is 1, key is
     * 2 and user is 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_verified", "date", "key", "user")

    /**
     * The snake_case JSON key account_verified maps to the camelCase property accountVerified, as
     * the options list and the error calls show.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "accountVerified")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    private val userAdapter: JsonAdapter<LoginResponseData.User> =
            moshi.adapter<LoginResponseData.User>(LoginResponseData.User::class.java, emptySet(),
            "user")

    public override fun toString(): kotlin.String {
        // Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
        // parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("LoginResponseData").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): LoginResponseData {
         var accountVerified: kotlin.Int? = null
         var date: kotlin.Long? = null
         var key: kotlin.String? = null
         var user: LoginResponseData.User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys hit the -1 branch, which discards both the name and its whole value,
            // nested objects included, so extra server fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    accountVerified = intAdapter.fromJson(reader)
                    if (accountVerified == null) {
                        throw Util.unexpectedNull("accountVerified", "account_verified", reader)
                    }
                }
                1 -> {
                    date = longAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                2 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                3 -> {
                    // The reader is handed to the nested adapter, which consumes the complete user
                    // object before control returns to this loop.
                    user = userAdapter.fromJson(reader)
                    if (user == null) {
                        throw Util.unexpectedNull("user", "user", reader)
                    }
                }
    
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields are required, so an object that omits any of them throws missingProperty
        // even though every listed key was valid; the checks run in field order, so the first
        // missing one is reported.
        var result0 = LoginResponseData(
            accountVerified = accountVerified ?: throw Util.missingProperty("accountVerified",
                    "account_verified", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
        return result0
    }

    public override fun toJson(writer: JsonWriter, value_: LoginResponseData?) {
        // A null LoginResponseData can only be written through a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_verified")
        intAdapter.toJson(writer, value_.accountVerified)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
