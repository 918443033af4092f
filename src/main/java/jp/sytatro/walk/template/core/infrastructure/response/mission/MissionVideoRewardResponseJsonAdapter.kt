/*
 * Reads and writes MissionVideoRewardResponse as a JSON object with a required boolean
 * "has_video_ad" and an optional boolean "viewed". The two fields use separate adapters so that
 * only viewed accepts JSON null. In fromJson a null has_video_ad fails at once and an absent one
 * fails after the object closes. viewed stays null when absent or null, which toEntity later reads
 * as already viewed.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissionVideoRewardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MissionVideoRewardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("has_video_ad", "viewed")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "hasVideoAd"
    )
    /**
     * javaObjectType asks for the boxed Boolean type, whose adapter lets JSON null through instead
     * of rejecting it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "viewed"
    )

    override fun toJson(writer: JsonWriter, value: MissionVideoRewardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("has_video_ad")
        booleanAdapter.toJson(writer, value.hasVideoAd)
        writer.name("viewed")
        nullableBooleanAdapter.toJson(writer, value.viewed)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MissionVideoRewardResponse {
        reader.beginObject()
        var hasVideoAd: Boolean? = null
        var viewed: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasVideoAd = booleanAdapter.fromJson(reader)
                    // The Boolean adapter can still return null for JSON null, so this check turns
                    // that into a clear error naming has_video_ad.
                    if (hasVideoAd == null) {
                        throw Util.unexpectedNull("hasVideoAd", "has_video_ad", reader)
                    }
                }
                // There is no null check here, so {"has_video_ad":true,"viewed":null} gives viewed
                // = null.
                1 -> viewed = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // has_video_ad is checked only after endObject, so {"viewed":false} fails here.
        return MissionVideoRewardResponse(
            hasVideoAd = hasVideoAd ?: throw Util.missingProperty("hasVideoAd", "has_video_ad", reader),
            viewed = viewed,
        )
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MissionVideoRewardResponse").append(')')
    }
}
