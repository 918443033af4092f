/*
 * Converts CheckInSpotResponse to and from a JSON object with the keys id, name, distance,
 * address, icon_image and double_miles. Each field type gets its own adapter, taken from the Moshi
 * instance when this adapter is built. toJson writes all six keys in a fixed order. fromJson
 * accepts the keys in any order and collects them into nullable locals, then checks each one
 * before it builds the response. The key table and the branch numbers in fromJson are matched by
 * position, so the two must change together.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInSpotResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckInSpotResponse>() {
    /**
     * A null value is refused with NullPointerException, so a caller that needs to write nulls
     * must wrap this adapter with nullSafe(). Every field is written; none are omitted.
     */
    public override fun toJson(writer: JsonWriter, value_: CheckInSpotResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names written here must stay identical to the entries in options, or a value
        // written by this adapter could not be read back by fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("icon_image")
        checkInSpotIconImageResponseAdapter.toJson(writer,
                value_.iconImage)
        writer.name("double_miles")
        booleanAdapter.toJson(writer, value_.doubleMiles)
        writer.endObject()
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one. Any failure throws, so a
     * partially filled response is never returned.
     */
    public override fun fromJson(reader: JsonReader): CheckInSpotResponse {
        var id: Long? = null
        var name: String? = null
        var distance: Int? = null
        var address: String? = null
        var iconImage: CheckInSpotIconImageResponse? = null
        var doubleMiles: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, from 0 for id through 5 for
            // double_miles, or -1 for a key that is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown key and its whole value, including nested objects or
                    // arrays, are consumed, so extra server fields are ignored and do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit JSON null for a key that is present fails here, separately from
                    // the missing-key check below. The error names both the Kotlin property and
                    // the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    distance = intAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                }
                3 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                4 -> {
                    iconImage =
                            checkInSpotIconImageResponseAdapter.fromJson(reader)
                    if (iconImage == null) {
                        // The Kotlin name iconImage and the JSON name icon_image differ, so both
                        // are passed, and the message can point to the offending key in the
                        // payload.
                        throw Util.unexpectedNull("iconImage", "icon_image", reader)
                    }
                }
                5 -> {
                    doubleMiles = booleanAdapter.fromJson(reader)
                    if (doubleMiles == null) {
                        throw Util.unexpectedNull("doubleMiles", "double_miles", reader)
                    }
                }
                else -> {
                }
            }
        }
        reader.endObject()
        var result: CheckInSpotResponse
        // The checks run in declaration order, so only the first absent key is reported. For
        // example, JSON that lacks both name and address fails on name.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else {
            var tmp_id: Long = id
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            } else {
                var tmp_name: String = name
                if (distance == null) {
                    throw Util.missingProperty("distance", "distance", reader)
                } else {
                    var tmp_distance: Int = distance
                    if (address == null) {
                        throw Util.missingProperty("address", "address", reader)
                    } else {
                        var tmp_address: String = address
                        if (iconImage == null) {
                            throw Util.missingProperty("iconImage",
                                    "icon_image", reader)
                        } else {
                            var tmp_iconImage: CheckInSpotIconImageResponse =
                                    iconImage
                            if (doubleMiles == null) {
                                throw Util.missingProperty("doubleMiles",
                                        "double_miles", reader)
                            } else {
                                var tmp_doubleMiles: Boolean = doubleMiles
                                // The arguments are positional and must follow the constructor's
                                // parameter order of CheckInSpotResponse.
                                result = CheckInSpotResponse(
                                    tmp_id,
                                    tmp_name,
                                    tmp_distance,
                                    tmp_address,
                                    tmp_iconImage,
                                    tmp_doubleMiles
                                )
                                return result
                            }
                        }
                    }
                }
            }
        }
    }

    public override fun toString(): String {
        // The capacity of 41 is the exact output length: 21 characters for the prefix, 19 for the
        // class name and 1 for the closing parenthesis.
        val result = StringBuilder(41)
        result.append("GeneratedJsonAdapter(").append("CheckInSpotResponse").append(')')
        return result.toString()
    }

    /**
     * Adding or reordering a key shifts every later index, and the numbered branches in fromJson
     * would then read values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "distance",
            "address",
            "icon_image",
            "double_miles")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * One String adapter serves both name and address. The label passed is the first property that
     * uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "distance")

    /**
     * The icon image is read and written as a nested JSON object by whatever adapter Moshi
     * provides for CheckInSpotIconImageResponse.
     */
    private val checkInSpotIconImageResponseAdapter:
            JsonAdapter<CheckInSpotIconImageResponse> =
            moshi.adapter(CheckInSpotIconImageResponse::class.java , emptySet(), "iconImage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "doubleMiles")
}
