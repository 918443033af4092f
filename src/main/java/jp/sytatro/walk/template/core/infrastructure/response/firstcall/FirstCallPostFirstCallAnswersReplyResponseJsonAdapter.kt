/*
 * Converts FirstCallPostFirstCallAnswersReplyResponse, which carries a single id string, to and
 * from JSON with Moshi. Reading skips unknown keys, rejects a JSON null id at once and rejects a
 * missing id after the object ends, while writing always emits exactly one id key.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirstCallPostFirstCallAnswersReplyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirstCallPostFirstCallAnswersReplyResponse>() {

  /**
   * Index 0 is the only match selectName can return here; any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"FirstCallPostFirstCallAnswersReplyResponse"})"

  override fun toJson(writer: JsonWriter, value_: FirstCallPostFirstCallAnswersReplyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): FirstCallPostFirstCallAnswersReplyResponse {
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
    // Reached only after endObject, so a body like {"other":1} fails here with missingProperty for
    // id.
    return FirstCallPostFirstCallAnswersReplyResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }
}
