/*
 * Reads and writes a CampaignRallyResponse as a JSON object with "status" and "campaign" keys,
 * handing each value to an adapter taken from the Moshi instance. fromJson walks the object's
 * keys, parks each decoded value in a local variable, and only builds the response once the whole
 * object has been consumed. toJson writes the two keys back in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CampaignRallyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CampaignRallyResponse>() {
  /**
   * selectName returns each name's index in this list, so "status" is 0 and "campaign" is 1,
   * matching the branches in fromJson; reordering here would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "campaign")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  private val campaignResourceResponseAdapter: JsonAdapter<CampaignResourceResponse> =
      moshi.adapter(CampaignResourceResponse::class.java, emptySet(), "campaign")

  /**
   * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", 21 for the
   * class name and 1 for the closing parenthesis gives 43.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CampaignRallyResponse").append(')') }

  override fun fromJson(reader: JsonReader): CampaignRallyResponse {
    var status: String? = null
    var campaign: CampaignResourceResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a missing key throws later as a missing
        // property, so the two cases report different errors.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> campaign = campaignResourceResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("campaign", "campaign", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next loop pass would try to read
          // that value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value has overwritten the earlier local, so the last one
    // wins.
    return CampaignRallyResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        campaign = campaign ?: throw Util.missingProperty("campaign", "campaign", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CampaignRallyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("campaign")
    campaignResourceResponseAdapter.toJson(writer, value_.campaign)
    writer.endObject()
  }
}
