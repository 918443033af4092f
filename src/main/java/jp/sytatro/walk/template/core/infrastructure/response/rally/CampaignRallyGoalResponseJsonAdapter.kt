/*
 * Parses and writes CampaignRallyGoalResponse as a JSON object with the keys id, display and
 * reward. Nested objects are handed to the Moshi adapters for CampaignRallyDisplayResponse and
 * CampaignRallyRewardResponse, so their own rules apply inside. fromJson reads keys in any order
 * into nullable locals and checks the required ones only once the object is closed. toJson emits
 * the three keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignRallyGoalResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampaignRallyGoalResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display", "reward")

    /**
     * Requested for the primitive long type, matching the non-null id property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val campaignRallyDisplayResponseAdapter:
        JsonAdapter<CampaignRallyDisplayResponse> =
        moshi.adapter(
            CampaignRallyDisplayResponse::class.java,
            emptySet(),
            "display",
        )

    private val nullableCampaignRallyRewardResponseAdapter:
        JsonAdapter<CampaignRallyRewardResponse?> =
        moshi.adapter(
            CampaignRallyRewardResponse::class.java,
            emptySet(),
            "reward",
        )

    override fun fromJson(reader: JsonReader): CampaignRallyGoalResponse {
        // Every local starts as null so that an absent key can be detected after the loop.
        var id: Long? = null
        var display: CampaignRallyDisplayResponse? = null
        var reward: CampaignRallyRewardResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An id sent as JSON null throws unexpectedNull immediately instead of falling
                // back to a default.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> display =
                    campaignRallyDisplayResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("display", "display", reader)
                // Reward may be null or absent; either way it stays null without an error.
                2 -> reward = nullableCampaignRallyRewardResponseAdapter.fromJson(reader)
                // Unknown key: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object with only display and reward fails here with missingProperty for
        // id.
        return CampaignRallyGoalResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            display =
                display ?: throw Util.missingProperty("display", "display", reader),
            reward = reward,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CampaignRallyGoalResponse?,
    ) {
        // Direct null values are refused, so callers must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("display")
        campaignRallyDisplayResponseAdapter.toJson(writer, value.display)

        writer.name("reward")
        nullableCampaignRallyRewardResponseAdapter.toJson(writer, value.reward)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampaignRallyGoalResponse)"
}
