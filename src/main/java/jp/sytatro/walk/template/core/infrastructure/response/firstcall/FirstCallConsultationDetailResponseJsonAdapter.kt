/*
 * Reads and writes the top-level consultation detail object, mapping snake_case JSON keys to
 * FirstCallConsultationDetailResponse. fromJson gathers five values in locals while walking the
 * object and checks required keys only after the object ends. It decodes the messages array
 * through a list adapter whose elements go to whichever adapter Moshi resolves for
 * FirstCallConsultationDetailMessageResponse. toJson emits the same keys in a fixed order through
 * the same child adapters, so the key names match in both directions.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FirstCallConsultationDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FirstCallConsultationDetailResponse>() {

    /**
     * A key's position in this list is the index selectName returns and the when branch that
     * handles it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "consultant_type",
        "category",
        "messages",
        "chosen_consultant_id",
        "review",
    )

    /**
     * This primitive int adapter is shared by consultant_type and category, and a value that is
     * not a whole number in Int range makes the read fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "consultantType"
    )
    /**
     * MutableList::class.java is java.util.List at runtime, so Moshi supplies its collection
     * adapter here. An empty array yields an empty list, which still counts as present.
     */
    private val listOfFirstCallConsultationDetailMessageResponseAdapter:
        JsonAdapter<List<FirstCallConsultationDetailMessageResponse>> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, FirstCallConsultationDetailMessageResponse::class.java),
            emptySet(),
            "messages",
        )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "chosenConsultantId"
    )
    private val nullableFirstCallConsultationDetailReviewResponseAdapter: JsonAdapter<FirstCallConsultationDetailReviewResponse?> =
        moshi.adapter(FirstCallConsultationDetailReviewResponse::class.java, emptySet(), "review")

    override fun toString(): String = "GeneratedJsonAdapter(FirstCallConsultationDetailResponse)"

    override fun fromJson(reader: JsonReader): FirstCallConsultationDetailResponse {
        // A null in any of these locals means its key has not been seen yet.
        var consultantType: Int? = null
        var category: Int? = null
        var messages: List<FirstCallConsultationDetailMessageResponse>? = null
        var chosenConsultantId: String? = null
        var review: FirstCallConsultationDetailReviewResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consultantType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("consultantType", "consultant_type", reader)
                1 -> category = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                // A JSON null array is rejected here, unlike chosen_consultant_id and review,
                // which accept null.
                2 -> messages = listOfFirstCallConsultationDetailMessageResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)
                3 -> chosenConsultantId = nullableStringAdapter.fromJson(reader)
                4 -> review = nullableFirstCallConsultationDetailReviewResponseAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name was not consumed by selectName, so it is skipped first,
                    // then its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"consultant_type":1,"category":2,"messages":[]} builds a response with
        // empty messages and a null chosenConsultantId and review. Dropping "category" instead
        // throws Util.missingProperty for category.
        return FirstCallConsultationDetailResponse(
            consultantType = consultantType ?: throw Util.missingProperty("consultantType", "consultant_type", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
            chosenConsultantId = chosenConsultantId,
            review = review,
        )
    }

    override fun toJson(writer: JsonWriter, response: FirstCallConsultationDetailResponse?) {
        // A null root is refused here; wrapping with nullSafe() is needed to write one.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("consultant_type")
        intAdapter.toJson(writer, response.consultantType)
        writer.name("category")
        intAdapter.toJson(writer, response.category)
        writer.name("messages")
        // Each message is written through the element adapter in list order.
        listOfFirstCallConsultationDetailMessageResponseAdapter.toJson(writer, response.messages)
        writer.name("chosen_consultant_id")
        nullableStringAdapter.toJson(writer, response.chosenConsultantId)
        writer.name("review")
        nullableFirstCallConsultationDetailReviewResponseAdapter.toJson(writer, response.review)
        writer.endObject()
    }
}
