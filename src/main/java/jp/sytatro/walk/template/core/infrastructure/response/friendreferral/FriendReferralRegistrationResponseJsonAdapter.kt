/*
 * Maps FriendReferralRegistrationResponse to and from a JSON object holding one string, message,
 * through a string adapter taken from Moshi. fromJson skips unknown names and throws if message is
 * null or never seen, and toJson writes that one field back.
 */
package jp.sytatro.walk.template.core.infrastructure.response.friendreferral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FriendReferralRegistrationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FriendReferralRegistrationResponse>() {
  /**
   * selectName returns 0 for message and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): FriendReferralRegistrationResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves message null, so this throws instead of building the response.
    return FriendReferralRegistrationResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: FriendReferralRegistrationResponse?) {
    // A null response is refused rather than written as JSON null.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
          )
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, response.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("FriendReferralRegistrationResponse").append(')')
    }
}
