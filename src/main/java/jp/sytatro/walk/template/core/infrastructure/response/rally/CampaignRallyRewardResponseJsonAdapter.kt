/*
 * Reads and writes a CampaignRallyRewardResponse as a JSON object with "type" and "content" keys.
 * Each value is decoded by an adapter obtained from Moshi and held in a local until the object
 * ends, and then the response is built. Serialisation writes type first and then content.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CampaignRallyRewardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CampaignRallyRewardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The adapter is requested for the sealed base type, so the coupon or mile subclass that comes
   * back is whatever this Moshi-supplied adapter chooses.
   */
  private val campaignRallyRewardContentResponseAdapter: JsonAdapter<CampaignRallyRewardResponse.CampaignRallyRewardContentResponse> =
      moshi.adapter(CampaignRallyRewardResponse.CampaignRallyRewardContentResponse::class.java, emptySet(),
      "content")

  /**
   * The length is 21 for "GeneratedJsonAdapter(", plus 27 for the class name, plus 1 for ")",
   * which gives 49.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CampaignRallyRewardResponse").append(')') }

  override fun fromJson(reader: JsonReader): CampaignRallyRewardResponse {
    var type: String? = null
    var content: CampaignRallyRewardResponse.CampaignRallyRewardContentResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected at once rather than being left as an absent value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> content = campaignRallyRewardContentResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be discarded along with the name so that the reader stays positioned
          // on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so a missing key is only reported once the whole object has
    // been read.
    return CampaignRallyRewardResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CampaignRallyRewardResponse?) {
    // Nulls are refused; callers that need them must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("content")
    campaignRallyRewardContentResponseAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
