/*
 * Reads and writes MissionAnswerRequest as a JSON object with one required key, selected_options,
 * which holds an array of numbers. fromJson scans the keys and fails if the list is null or
 * absent. toJson writes that single key through the same list adapter.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [MissionAnswerRequest].
 */
class MissionAnswerRequestJsonAdapter(
    moshi: Moshi,
  ) : JsonAdapter<MissionAnswerRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selected_options")

  /**
   * Types.newParameterizedType builds the List<Long> type with boxed Long elements, because list
   * elements cannot be primitive.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java,
      Long::class.javaObjectType), emptySet(), "selectedOptions")

  override fun fromJson(reader: JsonReader): MissionAnswerRequest {
    // Stays null until the key is read, and a repeated key keeps the last list.
    var selectedOptions: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> selectedOptions = listOfLongAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("selectedOptions", "selected_options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped together with its whole value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted; only an absent key fails here.
    return MissionAnswerRequest(
        selectedOptions = selectedOptions ?:
            throw Util.missingProperty("selectedOptions", "selected_options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MissionAnswerRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selected_options")
    listOfLongAdapter.toJson(writer, value.selectedOptions)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MissionAnswerRequest").append(')') }
}
