/*
 * Converts FirstCallPostConsultationResponse, whose only property is an id string, to and from a
 * one-key JSON object with Moshi. Reading ignores every other key, throws as soon as id is JSON
 * null and throws after the object closes if id never appeared.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirstCallPostConsultationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirstCallPostConsultationResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(${"FirstCallPostConsultationResponse"})"

  /**
   * Writes exactly {"id": ...}; a null value throws instead of producing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: FirstCallPostConsultationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * If id appears twice the later value wins; a body such as {"id":"a","x":1} yields id a, with x
   * skipped.
   */
  override fun fromJson(reader: JsonReader): FirstCallPostConsultationResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FirstCallPostConsultationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }
}
