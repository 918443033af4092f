/*
 * Converts a PointMileExchangeResponse to and from a JSON object with five snake_case keys, using
 * one String adapter and one Long adapter that Moshi supplies at construction. fromJson reads keys
 * in any order into nullable locals and builds the response only after the object closes. A
 * missing key or an explicit null therefore raises an error rather than falling back to a default.
 * toJson writes all five keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointMileExchangeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointMileExchangeResponse>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering these
     * strings would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "message",
        "paid_mile_amount",
        "current_mile_amount",
        "acquired_t_point_amount",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * The name passed here only labels the adapter; the same instance reads and writes all three
     * amount fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "paidMileAmount")

    override fun toJson(writer: JsonWriter, value_: PointMileExchangeResponse?) {
        // A null value is rejected; callers must wrap the adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("paid_mile_amount")
        longAdapter.toJson(writer, value_.paidMileAmount)
        writer.name("current_mile_amount")
        longAdapter.toJson(writer, value_.currentMileAmount)
        writer.name("acquired_t_point_amount")
        longAdapter.toJson(writer, value_.acquiredTPointAmount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PointMileExchangeResponse {
        reader.beginObject()
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var status: String? = null
        var message: String? = null
        var paidMileAmount: Long? = null
        var currentMileAmount: Long? = null
        var acquiredTPointAmount: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with the Kotlin property and the JSON key;
                // if a key repeats, the later value overwrites the earlier one.
                0 ->
                    status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                1 ->
                    message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                2 ->
                    paidMileAmount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paidMileAmount", "paid_mile_amount", reader)
                3 ->
                    currentMileAmount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currentMileAmount", "current_mile_amount", reader)
                4 ->
                    acquiredTPointAmount = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("acquiredTPointAmount", "acquired_t_point_amount", reader)
                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // must be skipped before its value; extra keys are thus ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object lacking "message" reaches this point with message still null and
        // throws missingProperty.
        return PointMileExchangeResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            paidMileAmount =
                paidMileAmount ?: throw Util.missingProperty("paidMileAmount", "paid_mile_amount", reader),
            currentMileAmount =
                currentMileAmount ?: throw Util.missingProperty("currentMileAmount", "current_mile_amount", reader),
            acquiredTPointAmount = acquiredTPointAmount ?:
                throw Util.missingProperty("acquiredTPointAmount", "acquired_t_point_amount", reader),
        )

    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PointMileExchangeResponse").append(')')
    }
}
