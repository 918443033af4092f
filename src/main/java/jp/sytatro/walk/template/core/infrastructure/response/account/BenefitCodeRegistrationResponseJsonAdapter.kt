/*
 * Reads and writes BenefitCodeRegistrationResponse as a JSON object with two required string keys,
 * benefit_type and message. A single String adapter serves both keys. fromJson matches each name
 * by its position in options and skips unknown keys. It rejects an explicit null as soon as it is
 * read, and a missing key only after the object is closed. toJson writes both keys in the same
 * order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BenefitCodeRegistrationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BenefitCodeRegistrationResponse>() {
  /**
   * Index 0 feeds benefitType and index 1 feeds message in fromJson, so reordering these names
   * requires reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("benefit_type", "message")

  /**
   * Shared by both string properties, so a null from either key is caught by the same
   * elvis-and-throw pattern in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "benefitType")

  public override fun fromJson(reader: JsonReader): BenefitCodeRegistrationResponse {
    var benefitType: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Duplicate keys are not rejected; the last value read for each name wins.
        0 -> benefitType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("benefitType",
            "benefit_type", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, the error names benefitType, since it is checked first.
    return BenefitCodeRegistrationResponse(
        benefitType = benefitType ?: throw Util.missingProperty("benefitType", "benefit_type",
            reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  /**
   * Both keys are always written, because neither property can be null.
   */
  public override fun toJson(writer: JsonWriter, value_: BenefitCodeRegistrationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("benefit_type")
    stringAdapter.toJson(writer, value_.benefitType)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity 53 is the exact length of the result: 21 for the prefix, 31 for the type name and
   * 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BenefitCodeRegistrationResponse").append(')') }
}
