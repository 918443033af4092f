/*
 * Maps the review object between JSON and FirstCallConsultationDetailReviewResponse, and all three
 * keys are required. fromJson fills locals as keys arrive, skips unknown keys and reports any
 * missing key once the object closes. toJson writes consultant_name, score and comment in that
 * order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirstCallConsultationDetailReviewResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FirstCallConsultationDetailReviewResponse>() {

    /**
     * The index order here drives the when in fromJson: 0 is consultant_name, 1 is score and 2 is
     * comment.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "consultant_name",
        "score",
        "comment",
    )

    /**
     * One String adapter serves both consultant_name and comment, and the last argument names only
     * the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "consultantName"
    )
    /**
     * score must be a whole number within Int range, or the read fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "score"
    )

    override fun toString(): String = "GeneratedJsonAdapter(FirstCallConsultationDetailReviewResponse)"

    override fun fromJson(reader: JsonReader): FirstCallConsultationDetailReviewResponse {
        var consultantName: String? = null
        var score: Int? = null
        var comment: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consultantName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consultantName", "consultant_name", reader)
                1 -> score = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("score", "score", reader)
                2 -> comment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comment", "comment", reader)
                -1 -> {
                    // The name is skipped before the value so the reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"consultant_name":"A","score":5} throws Util.missingProperty for comment.
        // Adding "comment":null instead fails earlier, in the loop, with Util.unexpectedNull.
        return FirstCallConsultationDetailReviewResponse(
            consultantName = consultantName ?: throw Util.missingProperty("consultantName", "consultant_name", reader),
            score = score ?: throw Util.missingProperty("score", "score", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        )
    }

    override fun toJson(writer: JsonWriter, response: FirstCallConsultationDetailReviewResponse?) {
        // A null review cannot be written directly; the adapter has to be wrapped with nullSafe()
        // first.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("consultant_name")
        stringAdapter.toJson(writer, response.consultantName)
        writer.name("score")
        intAdapter.toJson(writer, response.score)
        writer.name("comment")
        stringAdapter.toJson(writer, response.comment)
        writer.endObject()
    }
}
