/*
 * Reads and writes UserResponse as a JSON object by hand, matching the four keys through one
 * options table and handing each value to a nullable String or Double adapter taken from the Moshi
 * instance at construction. Every field is nullable, so a missing key and an explicit null both
 * leave that field null, and unknown keys are skipped.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResponse>() {
  /**
   * Index order here must match the when branches in fromJson: "sex" is 0, "birthday" 1, "height"
   * 2, "weight" 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sex", "birthday", "height",
      "weight")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sex")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can come back as null rather than a
   * primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "height")

  override fun fromJson(reader: JsonReader): UserResponse {
    var sex: String? = null
    var birthday: String? = null
    var height: Double? = null
    var weight: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching options index or -1; if a key repeats, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> sex = nullableStringAdapter.fromJson(reader)
        1 -> birthday = nullableStringAdapter.fromJson(reader)
        2 -> height = nullableDoubleAdapter.fromJson(reader)
        3 -> weight = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left after this object for whatever reads next.
    reader.endObject()
    return UserResponse(
        sex = sex,
        birthday = birthday,
        height = height,
        weight = weight
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    // Null fields are fine, but a null object itself is rejected here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sex")
    nullableStringAdapter.toJson(writer, value_.sex)
    writer.name("birthday")
    nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("height")
    nullableDoubleAdapter.toJson(writer, value_.height)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }

  /**
   * The capacity 34 is the exact length of the result, GeneratedJsonAdapter(UserResponse).
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserResponse").append(')')
  }
}
