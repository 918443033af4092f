/*
 * Reads and writes a PointInfoResponse through Moshi. The total is required and non-null. The
 * expiring list is delegated to a List adapter that Moshi builds from the element type, which in
 * turn uses the adapter for PointInfoExpiringResponse for each entry. fromJson accepts keys in any
 * order and skips unknown ones. toJson writes total first and then expiring.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PointInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "expiring")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "total")

    /**
     * The parameterized List type lets Moshi pick a list adapter for each element; a JSON null for
     * the whole list yields null, not an empty list.
     */
    private val nullableListOfPointInfoExpiringResponseAdapter: JsonAdapter<List<PointInfoExpiringResponse>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            PointInfoExpiringResponse::class.java), emptySet(), "expiring")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PointInfoResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): PointInfoResponse {
        var total: Long? = null
        var expiring: List<PointInfoExpiringResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                // Unlike total, a null or absent expiring list is allowed and stays null.
                1 -> expiring = nullableListOfPointInfoExpiringResponseAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
              }
      }
      reader.endObject()

        // Only total is checked for presence; for example, {"total":5} alone yields total 5 with
        // expiring null.
        return PointInfoResponse(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            expiring = expiring
        )
    }

    override fun toJson(writer: JsonWriter, response: PointInfoResponse?) {
        if (response == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, response.total)
        writer.name("expiring")
        // A null list is passed on to the delegate, and the writer's null handling decides how it
        // appears in the output.
        nullableListOfPointInfoExpiringResponseAdapter.toJson(writer, response.expiring)
        writer.endObject()
    }
}
