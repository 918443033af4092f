/*
 * Converts RallyCategoryProgressResponse to and from a JSON object with display_type,
 * completed_sheets and not_completed_sheets. fromJson reads the keys in any order into nullable
 * locals and skips unknown keys with their values. It builds the response only after endObject, so
 * every field must have appeared. A JSON null for any field throws during the loop, and an absent
 * field throws when the response is built. An empty array is accepted as an empty list. toJson
 * writes the three keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class RallyCategoryProgressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RallyCategoryProgressResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("display_type",
      "completed_sheets", "not_completed_sheets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "displayType")

    /**
     * One adapter serves both list fields because they share the element type
     * RallyCategorySheetResponse; each array element is parsed by Moshi's adapter for that type.
     */
    private val listOfRallyCategorySheetResponseAdapter: JsonAdapter<List<RallyCategorySheetResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
      RallyCategorySheetResponse::class.java), emptySet(), "completedSheetNames")

    /**
     * 51 is 21 for "GeneratedJsonAdapter(", 29 for "RallyCategoryProgressResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RallyCategoryProgressResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RallyCategoryProgressResponse {
        var displayType: String? = null
        var completedSheetNames: List<RallyCategorySheetResponse>? = null
        var notCompletedSheetNames: List<RallyCategorySheetResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("displayType", "display_type", reader)
                // If completed_sheets appears twice, the last array wins.
                1 -> completedSheetNames = listOfRallyCategorySheetResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("completedSheetNames", "completed_sheets", reader)
                2 -> notCompletedSheetNames = listOfRallyCategorySheetResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("notCompletedSheetNames", "not_completed_sheets", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws missingProperty naming both the Kotlin property and the JSON key, for
        // example notCompletedSheetNames and not_completed_sheets.
        return RallyCategoryProgressResponse(
            displayType = displayType ?: throw Util.missingProperty("displayType", "display_type", reader),
            completedSheetNames = completedSheetNames ?: throw Util.missingProperty("completedSheetNames",
                "completed_sheets", reader),
            notCompletedSheetNames = notCompletedSheetNames ?: throw Util.missingProperty("notCompletedSheetNames",
                "not_completed_sheets", reader),
        )
    }

    /**
     * Null input throws instead of writing null; use nullSafe() on this adapter to allow it.
     */
    override fun toJson(writer: JsonWriter, response: RallyCategoryProgressResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_type")
        stringAdapter.toJson(writer, response.displayType)
        writer.name("completed_sheets")
        listOfRallyCategorySheetResponseAdapter.toJson(writer, response.completedSheetNames)
        writer.name("not_completed_sheets")
        listOfRallyCategorySheetResponseAdapter.toJson(writer, response.notCompletedSheetNames)
        writer.endObject()
    }
}
