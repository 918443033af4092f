/*
 * Reads and writes the JSON object for a checkpoint check bonus, mapping check_bonus_image to an
 * optional thumbnail and amount to a required Long. fromJson puts each known key into a local,
 * skips any other key, and builds the response only after the closing brace, so a missing amount
 * is reported at that point. toJson writes both keys back in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 周遊：チェックポイントチェックボーナス
 */
internal class CheckPointCheckBonusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckPointCheckBonusResponse>() {
    /**
     * selectName returns 0 for check_bonus_image, 1 for amount and -1 for any other key, and these
     * indices must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("check_bonus_image", "amount")

    private val nullableThumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse?> =
        moshi.adapter<ThumbnailImageResponse?>(
            ThumbnailImageResponse::class.java,
            emptySet(),
            "checkBonusImage",
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CheckPointCheckBonusResponse {
        var checkBonusImage: ThumbnailImageResponse? = null
        var amount: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkBonusImage = nullableThumbnailImageResponseAdapter.fromJson(reader)

                // A JSON null amount fails here at once, while an absent amount fails later when
                // the response is built; if a key repeats, the last value wins.
                1 -> amount =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckPointCheckBonusResponse(
            checkBonusImage = checkBonusImage,
            amount =
                amount
                    ?: throw Util.missingProperty("amount", "amount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckPointCheckBonusResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("check_bonus_image")
        // The image key is always written, even when checkBonusImage is null.
        nullableThumbnailImageResponseAdapter.toJson(writer, value.checkBonusImage)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("CheckPointCheckBonusResponse").append(')')
        }
}
