/*
 * Reads and writes a BillingPurchase as a JSON object through Moshi, using seven fixed property
 * names. fromJson accepts the keys in any order and collects them into nullable locals, building
 * the object only after the whole object has been read. toJson writes the seven keys back in one
 * fixed order. Both directions share the per-type adapters taken from the Moshi instance at
 * construction.
 */
package ae.d4y.d4youapp.model.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingPurchaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BillingPurchase>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson match on
   * those positions, so reordering names without reordering the branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acknowledged", "orderId",
      "packageName", "productId", "purchaseState", "purchaseTime", "purchaseToken")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "acknowledged")

  /**
   * This one string adapter serves orderId, packageName, productId and purchaseToken.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "purchaseState")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "purchaseTime")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BillingPurchase").append(')') }

  /**
   * A key holding JSON null fails at once through unexpectedNull, while a key that never appears
   * fails after the object closes through missingProperty. If a key appears twice, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): BillingPurchase {
    var acknowledged: Boolean? = null
    var orderId: String? = null
    var packageName: String? = null
    var productId: String? = null
    var purchaseState: Int? = null
    var purchaseTime: Long? = null
    var purchaseToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options yields -1.
      when (reader.selectName(options)) {
        0 -> acknowledged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acknowledged", "acknowledged", reader)
        1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId", reader)
        2 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName", "packageName", reader)
        3 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
        4 -> purchaseState = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseState", "purchaseState", reader)
        5 -> purchaseTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseTime", "purchaseTime", reader)
        6 -> purchaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value lets an extra key, such as "developerPayload",
          // pass without stopping the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every one of the seven fields is required here, so input lacking only purchaseToken still
    // throws rather than building a partial purchase.
    return BillingPurchase(
        acknowledged = acknowledged ?: throw Util.missingProperty("acknowledged", "acknowledged",
            reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        packageName = packageName ?: throw Util.missingProperty("packageName", "packageName",
            reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        purchaseState = purchaseState ?: throw Util.missingProperty("purchaseState",
            "purchaseState", reader),
        purchaseTime = purchaseTime ?: throw Util.missingProperty("purchaseTime", "purchaseTime",
            reader),
        purchaseToken = purchaseToken ?: throw Util.missingProperty("purchaseToken",
            "purchaseToken", reader)
    )
  }

  /**
   * A null value is rejected, so callers that need nullable output must wrap this adapter with
   * nullSafe(). Keys are written in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: BillingPurchase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acknowledged")
    booleanAdapter.toJson(writer, value_.acknowledged)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("purchaseState")
    intAdapter.toJson(writer, value_.purchaseState)
    writer.name("purchaseTime")
    longAdapter.toJson(writer, value_.purchaseTime)
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value_.purchaseToken)
    writer.endObject()
  }
}
