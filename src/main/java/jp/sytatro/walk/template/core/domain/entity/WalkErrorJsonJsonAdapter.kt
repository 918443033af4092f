/*
 * Reads and writes WalkErrorJson as a JSON object with the keys code, message, hint and errors.
 * fromJson puts each known key into a local variable and skips unknown keys. It builds the object
 * only after the closing brace, so keys may arrive in any order. code must be present and
 * non-null, while the other three stay null when missing or null. toJson writes the four names in
 * a fixed order and hands null values to the nullable adapters.
 */
package jp.sytatro.walk.template.core.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WalkErrorJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalkErrorJson>() {
  /**
   * Each name's index here is the case number that selectName returns below, so reordering these
   * strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "hint",
      "errors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * One adapter serves both message and hint, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Decodes errors as a list whose elements go through whatever adapter moshi resolves for
   * WalkErrorsJson.
   */
  private val nullableListAdapter: JsonAdapter<List<WalkErrorsJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WalkErrorsJson::class.java),
      emptySet(), "errors")

  override fun fromJson(reader: JsonReader): WalkErrorJson {
    reader.beginObject()
    var code: String? = null
    var message: String? = null
    var hint: String? = null
    var errors: List<WalkErrorsJson>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for code fails here, while a missing code fails only after the
          // loop ends.
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          hint = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          errors = nullableListAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are dropped along with their values, so extra fields in the body do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"E1"} yields WalkErrorJson("E1", null, null, null), while {"message":"x"}
    // throws the missing-property error for code.
    return WalkErrorJson(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message,
        hint = hint,
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value: WalkErrorJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value.hint)
    writer.name("errors")
    nullableListAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  /**
   * The capacity of 35 equals the length of "GeneratedJsonAdapter(WalkErrorJson)", which is 20 + 1
   * + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WalkErrorJson").append(')')
  }
}
