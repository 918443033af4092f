/*
 * Reads and writes ContinuousLoginResponse with Moshi and enforces that count and stamp_animation
 * are present and non-null. Values are first collected into nullable locals while the keys are
 * scanned. Only after the object closes are the required ones checked and the instance built. A
 * present-but-null value and an absent key throw different errors.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContinuousLoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContinuousLoginResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "stamp_animation",
      "acquired_mile")

  /**
   * A primitive int adapter is used for count. The elvis check after each read still turns a null
   * result into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "count")

  private val stampAnimationResponseAdapter: JsonAdapter<StampAnimationResponse> =
      moshi.adapter(StampAnimationResponse::class.java, emptySet(), "stampAnimation")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "acquiredMile")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ContinuousLoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): ContinuousLoginResponse {
    reader.beginObject()
    // The local is nullable even though the property is not, so a key that never appeared can be
    // told apart after the loop.
    var count: Int? = null
    var stampAnimation: StampAnimationResponse? = null
    var acquiredMile: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"count": null, ...} throws unexpectedNull here, naming both count and the JSON
        // key, before the rest of the object is read.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> stampAnimation = stampAnimationResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stampAnimation", "stamp_animation", reader)
        // acquired_mile may be absent or null, and both give null.
        2 -> acquiredMile = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContinuousLoginResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        stampAnimation = stampAnimation ?: throw Util.missingProperty("stampAnimation",
            "stamp_animation", reader),
        acquiredMile = acquiredMile
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContinuousLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    // Writes keys in options order. A null acquiredMile goes to the nullable adapter.
    intAdapter.toJson(writer, value_.count)
    writer.name("stamp_animation")
    stampAnimationResponseAdapter.toJson(writer, value_.stampAnimation)
    writer.name("acquired_mile")
    nullableIntAdapter.toJson(writer, value_.acquiredMile)
    writer.endObject()
  }
}
