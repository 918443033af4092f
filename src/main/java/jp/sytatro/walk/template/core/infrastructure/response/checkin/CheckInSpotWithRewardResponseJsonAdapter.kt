/*
 * Reads and writes CheckInSpotWithRewardResponse as a JSON object with eight keys: the six spot
 * fields plus reward_type and the nested reward object. The adapters are resolved from Moshi once,
 * at construction. A single String adapter serves name, address and reward_type. fromJson scans
 * the keys into nullable locals until the object ends, then checks them in declaration order
 * before it calls the constructor.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInSpotWithRewardResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckInSpotWithRewardResponse>() {
    /**
     * Writing a null response is rejected outright. The caller must wrap the adapter with
     * nullSafe() if the value may be null.
     */
    public override fun toJson(writer: JsonWriter, value_: CheckInSpotWithRewardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        // reward_type is written as a plain string, next to the reward object, and is not derived
        // from it.
        writer.name("reward_type")
        stringAdapter.toJson(writer, value_.rewardType)
        // The nested reward object is written by the adapter Moshi supplies for
        // CheckInRewardResponse, inside this object's braces.
        writer.name("reward")
        checkInRewardResponseAdapter.toJson(writer,
                value_.reward)
        writer.name("double_miles")
        booleanAdapter.toJson(writer, value_.doubleMiles)
        writer.endObject()
    }

    /**
     * Keys may arrive in any order. A repeated key keeps its last value. Parsing throws rather
     * than returning an object with any field unset.
     */
    public override fun fromJson(reader: JsonReader): CheckInSpotWithRewardResponse {
        var id: Long? = null
        var name: String? = null
        var distance: Int? = null
        var address: String? = null
        var iconImage: CheckInSpotIconImageResponse? = null
        var rewardType: String? = null
        var reward: CheckInRewardResponse? = null
        var doubleMiles: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index comes from options, 0 for id through 7 for double_miles. -1 means the key
            // is not known.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key, even when the ignored value is a nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    // An explicit null for a key that is present is an error, reported separately
                    // from a missing key in the checks after the loop.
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
                        throw Util.unexpectedNull("iconImage", "icon_image", reader)
                    }
                }
                5 -> {
                    rewardType = stringAdapter.fromJson(reader)
                    if (rewardType == null) {
                        // Kotlin and JSON names differ here, rewardType against reward_type, and
                        // both go into the error message.
                        throw Util.unexpectedNull("rewardType", "reward_type", reader)
                    }
                }
                6 -> {
                    // The whole reward sub-object is consumed by its own adapter before the loop
                    // moves to the next key.
                    reward = checkInRewardResponseAdapter.fromJson(reader)
                    if (reward == null) {
                        throw Util.unexpectedNull("reward", "reward", reader)
                    }
                }
                7 -> {
                    doubleMiles = booleanAdapter.fromJson(reader)
                    if (doubleMiles == null) {
                        throw Util.unexpectedNull("doubleMiles", "double_miles", reader)
                    }
                }
                else -> {
                }
            }
        }
        // Checks that the object closed properly before any missing-field check runs.
        reader.endObject()
        var result: CheckInSpotWithRewardResponse
        // Absent keys are tested in declaration order, so the first one missing is the one
        // reported. For example, a payload lacking reward and double_miles fails on reward.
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
                            if (rewardType == null) {
                                throw Util.missingProperty("rewardType",
                                        "reward_type", reader)
                            } else {
                                var tmp_rewardType: String = rewardType
                                if (reward == null) {
                                    throw Util.missingProperty("reward", "reward", reader)
                                } else {
                                    var tmp_reward: CheckInRewardResponse = reward
                                    if (doubleMiles == null) {
                                        throw Util.missingProperty("doubleMiles",
                                                "double_miles", reader)
                                    } else {
                                        var tmp_doubleMiles: Boolean = doubleMiles
                                        // The arguments are positional and must stay in the
                                        // constructor's order. rewardType and reward are both
                                        // placed between iconImage and doubleMiles.
                                        result =
                                                CheckInSpotWithRewardResponse(
                                                    tmp_id,
                                                    tmp_name,
                                                    tmp_distance,
                                                    tmp_address,
                                                    tmp_iconImage,
                                                    tmp_rewardType,
                                                    tmp_reward,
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
        }
    }

    public override fun toString(): String {
        // The capacity of 51 is the exact output length: 21 for the prefix, 29 for the class name
        // and 1 for the closing parenthesis.
        val result = StringBuilder(51)
        result.append("GeneratedJsonAdapter(").append("CheckInSpotWithRewardResponse").append(')')
        return result.toString()
    }

    /**
     * The order of these entries fixes the branch numbers in fromJson, so inserting a key means
     * renumbering every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "distance",
            "address",
            "icon_image",
            "reward_type",
            "reward",
            "double_miles")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by name, address and reward_type. The label names only the first property that uses
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "distance")

    private val checkInSpotIconImageResponseAdapter:
            JsonAdapter<CheckInSpotIconImageResponse> =
            moshi.adapter(CheckInSpotIconImageResponse::class.java , emptySet(), "iconImage")

    /**
     * Moshi supplies the adapter for the nested reward object, so its JSON shape is defined by
     * that adapter and not here.
     */
    private val checkInRewardResponseAdapter:
            JsonAdapter<CheckInRewardResponse> =
            moshi.adapter(CheckInRewardResponse::class.java , emptySet(), "reward")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "doubleMiles")
}
