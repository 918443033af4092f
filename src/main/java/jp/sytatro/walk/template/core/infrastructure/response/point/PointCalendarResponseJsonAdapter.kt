/*
 * Converts PointCalendarResponse to and from a JSON object with title, target_month, image_mapping
 * and dates. The constructor gets one String adapter, which serves both title and target_month,
 * and two list adapters. Their element types are built with Types.newParameterizedType, so Moshi
 * resolves an adapter for each element type. fromJson fills nullable locals while reading names in
 * any order, then checks that all four are present. toJson writes them in the order listed.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PointCalendarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointCalendarResponse>() {

    /**
     * selectName returns positions in this list: 0 title, 1 target_month, 2 image_mapping, 3
     * dates. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "target_month",
        "image_mapping",
        "dates"
    )

    /**
     * Reused for both title and target_month.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            setOf(), "title")

    /**
     * Passing only the List class would lose the element type, so the parameterized
     * List<PointCalendarImageMappingResponse> is requested instead.
     */
    private val listOfPointCalendarImageMappingResponseAdapter:
            JsonAdapter<List<PointCalendarImageMappingResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                PointCalendarImageMappingResponse::class.java), setOf(), "imageMapping")

    private val listOfPointCalendarDateResponseAdapter: JsonAdapter<List<PointCalendarDateResponse>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            PointCalendarDateResponse::class.java), setOf(), "dates")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "PointCalendarResponse)"

    override fun fromJson(reader: JsonReader): PointCalendarResponse {
        var title: String? = null
        var targetMonth: String? = null
        var imageMapping: List<PointCalendarImageMappingResponse>? = null
        var dates: List<PointCalendarDateResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                // The first argument is the Kotlin property name and the second the JSON name, so
                // errors show both targetMonth and target_month.
                1 -> targetMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "targetMonth", "target_month", reader)
                // An empty JSON array is accepted and gives an empty list; only null is rejected.
                2 -> imageMapping = listOfPointCalendarImageMappingResponseAdapter.fromJson(
                    reader) ?: throw Util.unexpectedNull("imageMapping", "image_mapping", reader)
                3 -> dates = listOfPointCalendarDateResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("dates", "dates", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four fields left null after the scan was absent from the JSON, and
        // missingProperty reports it.
        return PointCalendarResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            targetMonth = targetMonth ?: throw Util.missingProperty("targetMonth",
                "target_month", reader),
            imageMapping = imageMapping ?: throw Util.missingProperty("imageMapping",
                "image_mapping", reader),
            dates = dates ?: throw Util.missingProperty("dates", "dates", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: PointCalendarResponse?) {
        if (response == null) {
            // A null response is rejected; nullable values need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("target_month")
        stringAdapter.toJson(writer, response.targetMonth)
        writer.name("image_mapping")
        listOfPointCalendarImageMappingResponseAdapter.toJson(writer, response.imageMapping)
        writer.name("dates")
        listOfPointCalendarDateResponseAdapter.toJson(writer, response.dates)
        writer.endObject()
    }
}
