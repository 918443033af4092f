/*
 * Converts between JSON objects with snake_case keys and
 * FirstCallConsultationDetailMessageResponse using Moshi's streaming reader and writer. fromJson
 * stores each field in a local as its key arrives and skips keys it does not know. It builds the
 * response only after the object closes, so missing required keys are reported at the end. toJson
 * writes the same five keys back in a fixed order, passing each value to a child adapter taken
 * from the Moshi instance at construction.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirstCallConsultationDetailMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FirstCallConsultationDetailMessageResponse>() {

    /**
     * selectName returns a position in this list, 0 to 4, so the when branches in fromJson must
     * stay in step with it if keys are added or reordered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "content",
        "attached_image_url",
        "timestamp",
        "consultant",
    )

    /**
     * This adapter is shared by id, content and timestamp, and the last argument names only the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "attachedImageUrl"
    )
    private val nullableFirstCallConsultationDetailConsultantResponseAdapter: JsonAdapter<FirstCallConsultationDetailConsultantResponse?> =
        moshi.adapter(
            FirstCallConsultationDetailConsultantResponse::class.java,
            emptySet(),
            "consultant",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FirstCallConsultationDetailMessageResponse)"

    override fun fromJson(reader: JsonReader): FirstCallConsultationDetailMessageResponse {
        // Each local stays null until its key is read, and a key that appears twice keeps its last
        // value.
        var id: String? = null
        var content: String? = null
        var attachedImageUrl: String? = null
        var timestamp: String? = null
        var consultant: FirstCallConsultationDetailConsultantResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                // A JSON null and an absent key both leave attachedImageUrl null without an error;
                // consultant behaves the same way.
                2 -> attachedImageUrl = nullableStringAdapter.fromJson(reader)
                3 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> consultant = nullableFirstCallConsultationDetailConsultantResponseAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so skipName must
                    // run before skipValue; for example, "extra":{...} is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys are checked only here, so {"id":"a","content":"hi"} fails on timestamp
        // through Util.missingProperty, while attached_image_url and consultant may be left out.
        return FirstCallConsultationDetailMessageResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            attachedImageUrl = attachedImageUrl,
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            consultant = consultant,
        )
    }

    override fun toJson(writer: JsonWriter, response: FirstCallConsultationDetailMessageResponse?) {
        // Only a non-null root is accepted, and callers who need null must wrap this adapter with
        // nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, response.id)
        writer.name("content")
        stringAdapter.toJson(writer, response.content)
        // For a null attachedImageUrl or consultant, Moshi's writer drops the pending name unless
        // serializeNulls is set, so the key disappears from the output.
        writer.name("attached_image_url")
        nullableStringAdapter.toJson(writer, response.attachedImageUrl)
        writer.name("timestamp")
        stringAdapter.toJson(writer, response.timestamp)
        writer.name("consultant")
        nullableFirstCallConsultationDetailConsultantResponseAdapter.toJson(writer, response.consultant)
        writer.endObject()
    }
}
