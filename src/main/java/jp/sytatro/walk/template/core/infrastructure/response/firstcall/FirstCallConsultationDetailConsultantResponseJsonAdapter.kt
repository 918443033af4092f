/*
 * Converts a consultant JSON object to and from FirstCallConsultationDetailConsultantResponse. The
 * fields "id", "name" and "sex" are required and non-null, while "speciality" and "icon_url" may
 * be absent or null. fromJson gathers values into nullable locals as keys arrive in any order.
 * After endObject it throws for any required field that never appeared. Three adapters split the
 * work: a non-null String adapter, a nullable String adapter and an Int adapter. toJson writes the
 * five keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FirstCallConsultationDetailConsultantResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirstCallConsultationDetailConsultantResponse>() {
  /**
   * Indices 0 to 4 map to id, name, speciality, icon_url and sex in the when branches of fromJson,
   * so this order must match them.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "name", "speciality", "icon_url", "sex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "speciality")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sex")

  public override fun fromJson(reader: JsonReader):
      FirstCallConsultationDetailConsultantResponse {
    var id: String? = null
    var name: String? = null
    var speciality: String? = null
    var iconUrl: String? = null
    // This is boxed as Int? so that a missing "sex" stays null and can be told apart from a real
    // code of 0.
    var sex: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field throws here, naming both the Kotlin and the JSON
        // name.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // The optional fields take missing and null alike, so both cases give null.
        2 -> speciality = nullableStringAdapter.fromJson(reader)
        3 -> iconUrl = nullableStringAdapter.fromJson(reader)
        4 -> sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"1","name":"A","sex":2} gives speciality = null, iconUrl = null and sex =
    // 2, but dropping "sex" throws missingProperty.
    return FirstCallConsultationDetailConsultantResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        speciality = speciality,
        iconUrl = iconUrl,
        sex = sex ?: throw Util.missingProperty("sex", "sex", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      response: FirstCallConsultationDetailConsultantResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, response.id)
    writer.name("name")
    stringAdapter.toJson(writer, response.name)
    writer.name("speciality")
    nullableStringAdapter.toJson(writer, response.speciality)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, response.iconUrl)
    writer.name("sex")
    intAdapter.toJson(writer, response.sex)
    writer.endObject()
  }

  /**
   * Capacity 67 is 21 for the prefix, 45 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(")
      append("FirstCallConsultationDetailConsultantResponse")
      append(')')
    }
}
