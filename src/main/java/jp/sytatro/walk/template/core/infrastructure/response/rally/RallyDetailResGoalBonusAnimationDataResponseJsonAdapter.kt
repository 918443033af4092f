/*
 * Serializes RallyDetailResGoalBonusAnimationDataResponse to and from a JSON object, using the
 * same three keys and the same one-pass, fail-on-null approach as the checkpoint adapter. Keys are
 * resolved by index through a shared options table. Values collect in locals during the read, and
 * the response is constructed only once the whole object has been consumed. Writing emits type,
 * footstep_animation_url and coin_animation_url in that order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RallyDetailResGoalBonusAnimationDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RallyDetailResGoalBonusAnimationDataResponse>() {
    /**
     * The index order of this table drives the when branches in fromJson and must stay in step
     * with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "footstep_animation_url",
        "coin_animation_url",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RallyDetailResGoalBonusAnimationDataResponse {
        var type: String? = null
        var footstepAnimationUrl: String? = null
        var coinAnimationUrl: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws immediately, so no partly
                    // filled response is ever returned.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    footstepAnimationUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footstepAnimationUrl", "footstep_animation_url", reader)
                }
                2 -> {
                    coinAnimationUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coinAnimationUrl", "coin_animation_url", reader)
                }
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Missing keys are detected only here, after endObject, so the error reports the first
        // absent key in constructor order: type, then footstep_animation_url, then
        // coin_animation_url.
        return RallyDetailResGoalBonusAnimationDataResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            footstepAnimationUrl = footstepAnimationUrl ?: throw Util.missingProperty("footstepAnimationUrl", "footstep_animation_url", reader),
            coinAnimationUrl = coinAnimationUrl ?: throw Util.missingProperty("coinAnimationUrl", "coin_animation_url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RallyDetailResGoalBonusAnimationDataResponse?,
    ) {
        // A null value is refused outright; callers must wrap the adapter with nullSafe() to write
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("footstep_animation_url")
        stringAdapter.toJson(writer, value_.footstepAnimationUrl)
        writer.name("coin_animation_url")
        stringAdapter.toJson(writer, value_.coinAnimationUrl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(66) {
            append("GeneratedJsonAdapter(").append("RallyDetailResGoalBonusAnimationDataResponse")
                .append(')')
        }
}
