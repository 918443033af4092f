/*
 * Reads and writes CheckActiveRallyResponse, whose only key is "result". Unlike the required
 * fields of the neighbouring adapters, result is optional. Neither a JSON null nor a missing key
 * raises an error, and either one leaves result null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckActiveRallyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckActiveRallyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableCheckActiveRallyResultResponseAdapter:
            JsonAdapter<CheckActiveRallyResultResponse?>
            = moshi.adapter(CheckActiveRallyResultResponse::class.java,
        emptySet(), "result")

    override fun fromJson(reader: JsonReader): CheckActiveRallyResponse {
        // Stays null when "result" never appears, and the constructor receives that null
        // unchanged.
        var result: CheckActiveRallyResultResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    result = nullableCheckActiveRallyResultResponseAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the unknown name, so both the name
                    // and its value are skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CheckActiveRallyResponse(
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckActiveRallyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // The key is always written; the value, null or not, goes to the same adapter used for
        // reading.
        nullableCheckActiveRallyResultResponseAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CheckActiveRallyResponse").append(')')
        }
    }
}
