/*
 * Reads and writes UpdateRallyResponse as a JSON object in which point and rally are required
 * nested objects and campaign is optional. Each nested value goes to the adapter Moshi returns for
 * its type, so the inner objects are parsed there. This class only matches keys, skips unknown
 * ones and checks presence after the object closes. toJson writes the three keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateRallyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateRallyResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is point, 1 is rally and 2 is
     * campaign.
     */
    private val options = JsonReader.Options.of("point", "rally", "campaign")
    private val updatePointResponseAdapter: JsonAdapter<UpdatePointResponse> = moshi.adapter(UpdatePointResponse::class.java, emptySet(), "point")
    private val rallyResponseAdapter: JsonAdapter<RallyResponse> = moshi.adapter(RallyResponse::class.java, emptySet(), "rally")
    private val nullableCampaignRallyGoalResponseAdapter: JsonAdapter<CampaignRallyGoalResponse?> =
        moshi.adapter(CampaignRallyGoalResponse::class.java, emptySet(), "campaign")

    override fun fromJson(reader: JsonReader): UpdateRallyResponse {
        var point: UpdatePointResponse? = null
        var rally: RallyResponse? = null
        var campaign: CampaignRallyGoalResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the nested adapter turns a JSON null for point or rally into null, it is
                // rejected here with an error naming both the property and the JSON key.
                0 -> point = updatePointResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
                1 -> rally = rallyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rally", "rally", reader)
                2 -> campaign = nullableCampaignRallyGoalResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject. For example, an object with rally but no
        // point throws for point. Campaign needs no check because null is allowed.
        if (point == null) throw Util.missingProperty("point", "point", reader)
        if (rally == null) throw Util.missingProperty("rally", "rally", reader)

        return UpdateRallyResponse(point, rally, campaign)
    }

    override fun toJson(writer: JsonWriter, response: UpdateRallyResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        updatePointResponseAdapter.toJson(writer, response.point)
        writer.name("rally")
        rallyResponseAdapter.toJson(writer, response.rally)
        writer.name("campaign")
        nullableCampaignRallyGoalResponseAdapter.toJson(writer, response.campaign)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateRallyResponse)"
    }
}
