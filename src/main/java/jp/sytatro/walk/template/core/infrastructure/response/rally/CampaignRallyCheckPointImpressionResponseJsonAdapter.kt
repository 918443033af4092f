/*
 * Reads and writes CampaignRallyCheckPointImpressionResponse as a JSON object by hand. The options
 * list fixes the key indexes, so selectName returns 0 for check_bonus_image and 1 for amount.
 * fromJson fills local slots per key and then builds the response. toJson writes both keys back in
 * the same order. Nested image values go through the Moshi adapter for ThumbnailImageResponse.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignRallyCheckPointImpressionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampaignRallyCheckPointImpressionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("check_bonus_image", "amount")

    private val nullableThumbnailImageResponseAdapter:
        JsonAdapter<ThumbnailImageResponse?> =
        moshi.adapter(
            ThumbnailImageResponse::class.java,
            emptySet(),
            "checkBonusImage",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CampaignRallyCheckPointImpressionResponse {
        var checkBonusImage: ThumbnailImageResponse? = null
        // Kept nullable so that an absent key can be told apart from a real value, since 0 is a
        // legal amount.
        var amount: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkBonusImage = nullableThumbnailImageResponseAdapter.fromJson(reader)
                // An explicit JSON null for amount fails at once, while a null image is accepted.
                1 -> amount =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                // Unknown key: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing amount throws here, after the whole object has been consumed; a missing image
        // simply stays null.
        return CampaignRallyCheckPointImpressionResponse(
            checkBonusImage = checkBonusImage,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CampaignRallyCheckPointImpressionResponse?,
    ) {
        // Callers that may hold null must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("check_bonus_image")
        nullableThumbnailImageResponseAdapter.toJson(writer, value.checkBonusImage)

        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampaignRallyCheckPointImpressionResponse)"
}
