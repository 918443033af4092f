/*
 * Converts FirstCallConsultationsResponse, a page of consultations plus a has_next_page flag, to
 * and from JSON with Moshi. The list adapter is obtained from Moshi for
 * List<FirstCallConsultationResponse>, so each element goes through whatever adapter Moshi
 * supplies for that element type. Both keys are required and must be non-null when reading.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FirstCallConsultationsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirstCallConsultationsResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("has_next_page", "consultations")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasNextPage")

  /**
   * Built with Types.newParameterizedType because List<FirstCallConsultationResponse> cannot be
   * named as a plain class at runtime; without it the element type would be lost to erasure.
   */
  private val listOfFirstCallConsultationResponseAdapter: JsonAdapter<List<FirstCallConsultationResponse>>
      = moshi.adapter<List<FirstCallConsultationResponse>>(Types.newParameterizedType(List::class.java,
      FirstCallConsultationResponse::class.java), emptySet(), "consultations")

  override fun toString(): String = "GeneratedJsonAdapter(${"FirstCallConsultationsResponse"})"

  /**
   * Throws on a null value; otherwise writes has_next_page and then consultations.
   */
  override fun toJson(writer: JsonWriter, value_: FirstCallConsultationsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_next_page")
    booleanAdapter.toJson(writer, value_.hasNextPage)
    writer.name("consultations")
    listOfFirstCallConsultationResponseAdapter.toJson(writer, value_.consultations)
    writer.endObject()
  }

  /**
   * An empty consultations array yields an empty list and passes, while a JSON null or an absent
   * key throws; unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): FirstCallConsultationsResponse {
    var hasNextPage: Boolean? = null
    var consultations: List<FirstCallConsultationResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hasNextPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNextPage",
              "has_next_page", reader)
        }
        1 -> {
          consultations = listOfFirstCallConsultationResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("consultations", "consultations", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, hasNextPage is checked first and is the one named in the error.
    return FirstCallConsultationsResponse(
        hasNextPage = hasNextPage ?: throw Util.missingProperty("hasNextPage", "has_next_page",
            reader),
        consultations = consultations ?: throw Util.missingProperty("consultations", "consultations",
            reader)
    )
  }
}
