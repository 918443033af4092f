/*
 * Reads and writes a PointInfoExpiringResponse as a two-key JSON object through Moshi. fromJson
 * collects both keys in any order, skips unknown ones, and then requires both to be present.
 * toJson writes expiry and then amount. The date text is kept as a plain string here and is only
 * parsed later by toEntity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointInfoExpiringResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointInfoExpiringResponse>() {
    /**
     * Index 0 is expiry and index 1 is amount, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("expiry", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "expiry")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "amount")

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("PointInfoExpiringResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): PointInfoExpiringResponse {
        var expiry: String? = null
        var amount: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here rather than leaving the local null, so a
                // null after the loop can only mean the key was absent.
                0 -> expiry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry",
                        "expiry", reader)
                1 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping unknown pairs lets extra server fields pass without error.
                  reader.skipValue()
                }
              }
      }
      reader.endObject()

        // A missing expiry or amount throws missingProperty with both the property and JSON names.
        return PointInfoExpiringResponse(
            expiry = expiry ?: throw Util.missingProperty("expiry", "expiry", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: PointInfoExpiringResponse?) {
        if (response == null) {
          // Writing a null element is refused here; a list of these entries holding null would
          // fail at this point.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expiry")
        stringAdapter.toJson(writer, response.expiry)
        writer.name("amount")
        longAdapter.toJson(writer, response.amount)
        writer.endObject()
    }
}
