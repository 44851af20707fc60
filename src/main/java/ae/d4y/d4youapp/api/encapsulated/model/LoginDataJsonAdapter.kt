/*
 * Converts LoginData to and from a JSON object with Moshi, handing each field to a per-type
 * adapter that is looked up once from the Moshi instance at construction. fromJson reads keys in
 * any order into local holders and skips unknown keys. It then rejects the object if any of the
 * six required fields was absent or null. toJson writes all eight keys in a fixed order, passing
 * the two optional values through their nullable adapters.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER FOR [LoginData]
 *  - safely maps nullable JSON keys ("orientationId","accountVerified")
 *    without throwing when they are null or missing.
 */
class LoginDataJsonAdapter(moshi: Moshi) : JsonAdapter<LoginData>() {

    // Known JSON keys
    private val options = JsonReader.Options.of(
        "token",
        "wallet",
        "likeLimit",
        "messagesLimit",
        "mail",
        "popularity",
        "orientationId",
        "accountVerified"
    )

    // JsonAdapter Types
    private val flopiTokenAdapter  : JsonAdapter<FlopiToken>     = moshi.adapter(FlopiToken::class.java,      emptySet(), "token")
    private val walletAdapter      : JsonAdapter<Wallet>         = moshi.adapter(Wallet::class.java,          emptySet(), "wallet")
    /**
     * One primitive int adapter is shared by likeLimit and messagesLimit; the field name given
     * here is only the label Moshi uses in lookup error messages.
     */
    private val intAdapter         : JsonAdapter<Int>            = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "likeLimit")
    private val stringAdapter      : JsonAdapter<String>         = moshi.adapter(String::class.java,          emptySet(), "mail")
    private val userPopularityAdapter: JsonAdapter<UserPopularity> = moshi.adapter(UserPopularity::class.java, emptySet(), "popularity")

    // These two may be missing entirely... or null…
    private val nullableStringAdapter : JsonAdapter<String?>     = moshi.adapter(String::class.java,  emptySet(), "orientationId")
    /**
     * javaObjectType requests the boxed Boolean type, so this adapter can return null for a JSON
     * null instead of demanding a true or false value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>    = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "accountVerified")

    override fun toString(): String = "GeneratedJsonAdapter(LoginData)"

    override fun fromJson(reader: JsonReader): LoginData {
        // beginObject fails unless the next token opens an object, so a JSON array or null at this
        // position is rejected before any key is read.
        reader.beginObject()

        // Required‐field holders
        var tokenVal       : FlopiToken?     = null
        var walletVal      : Wallet?         = null
        var likeLimitVal   : Int?            = null
        var messagesLimitVal: Int?           = null
        var mailVal        : String?         = null
        var popularityVal  : UserPopularity? = null

        // Optional fields—default to null if not seen
        var orientationIdVal : String?  = null
        var accountVerifiedVal: Boolean? = null

        // Iterate over each JSON key in the object
        while (reader.hasNext()) {
            // selectName returns the position of the matched key in options, so each branch number
            // must stay in step with the order of keys listed there. A repeated key runs its
            // branch again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {

                0 -> { // "token"
                    // A token key that is present with a JSON null value throws here, which is a
                    // different error from the missing-key error raised after the loop.
                    tokenVal = flopiTokenAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                }

                1 -> { // "wallet"
                    walletVal = walletAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("wallet", "wallet", reader)
                }

                2 -> { // "likeLimit"
                    likeLimitVal = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("likeLimit", "likeLimit", reader)
                }

                3 -> { // "messagesLimit"
                    messagesLimitVal = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messagesLimit", "messagesLimit", reader)
                }

                4 -> { // "mail"
                    mailVal = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mail", "mail", reader)
                }

                5 -> { // "popularity"
                    popularityVal = userPopularityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("popularity", "popularity", reader)
                }

                6 -> { // "orientationId" (nullable)
                    // There is no null check here, so an explicit JSON null and an absent key both
                    // leave orientationIdVal null, and LoginData cannot tell the two apart.
                    orientationIdVal = nullableStringAdapter.fromJson(reader)
                }

                7 -> { // "accountVerified" (nullable)
                    accountVerifiedVal = nullableBooleanAdapter.fromJson(reader)
                }

                else -> {
                    // Skip any key we don’t recognize
                    reader.skipName()
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped. For "extra":[1,2] this drops the key and the
                    // whole array, and the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        // The required checks run only after the whole object has been consumed, so required keys
        // may appear anywhere. For example, if mail is absent, the loop ends normally and the mail
        // check below throws.
        reader.endObject()

        // Ensure each required field was present
        if (tokenVal        == null) throw Util.missingProperty("token",       "token",       reader)
        if (walletVal       == null) throw Util.missingProperty("wallet",      "wallet",      reader)
        if (likeLimitVal    == null) throw Util.missingProperty("likeLimit",   "likeLimit",   reader)
        if (messagesLimitVal== null) throw Util.missingProperty("messagesLimit","messagesLimit",reader)
        if (mailVal         == null) throw Util.missingProperty("mail",        "mail",        reader)
        if (popularityVal   == null) throw Util.missingProperty("popularity",  "popularity",  reader)

        // Construct and return the result
        return LoginData(
            token            = tokenVal!!,
            wallet           = walletVal!!,
            likeLimit        = likeLimitVal!!,
            messagesLimit    = messagesLimitVal!!,
            mail             = mailVal!!,
            popularity       = popularityVal!!,
            orientationId    = orientationIdVal,      // may be null or missing in JSON
            accountVerified  = accountVerifiedVal     // may be null or missing in JSON
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Output order is fixed by the sequence of calls below, not by the key order seen when
        // reading.
        writer.beginObject()

        // “token”
        writer.name("token")
        flopiTokenAdapter.toJson(writer, value_.token)

        // “wallet”
        writer.name("wallet")
        walletAdapter.toJson(writer, value_.wallet)

        // “likeLimit”
        writer.name("likeLimit")
        intAdapter.toJson(writer, value_.likeLimit)

        // “messagesLimit”
        writer.name("messagesLimit")
        intAdapter.toJson(writer, value_.messagesLimit)

        // “mail”
        writer.name("mail")
        stringAdapter.toJson(writer, value_.mail)

        // “popularity”
        writer.name("popularity")
        userPopularityAdapter.toJson(writer, value_.popularity)

        // “orientationId” (nullable)
        writer.name("orientationId")
        // A null orientationId is still handed to the adapter, so whether the key appears in the
        // output follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.orientationId)

        // “accountVerified” (nullable)
        writer.name("accountVerified")
        nullableBooleanAdapter.toJson(writer, value_.accountVerified)

        writer.endObject()
    }
}
