/*
 * Reads and writes the coupon reward as a JSON object for Moshi, with one key per constructor
 * property. fromJson matches each name against the options table by index and keeps each value in
 * a nullable local. It builds the data class only after endObject, throwing if a required key was
 * absent or null. toJson writes all six keys in a fixed order. The nested adapters are fetched
 * once from the Moshi instance at construction and reused on every call, and no state is kept
 * between calls.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.internal.Util

class CheckedInRewardResponse_CheckedInCouponRewardResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CheckedInRewardResponse.CheckedInCouponRewardResponse>() {

    /**
     * The index order here is what the when in fromJson relies on: 0 is type through 5 is
     * navigation, so reordering or inserting names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "coupon_id",
            "check_in_animation_url", "banner_image", "description", "navigation")

    /**
     * Shared by the three String properties: type, check_in_animation_url and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    /**
     * Built for the primitive long type, yet fromJson is read into a nullable Long, so a missing
     * coupon_id shows up as null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!,
            emptySet(), "couponId")

    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
            moshi.adapter<ThumbnailImageResponse>(ThumbnailImageResponse::class.java, emptySet(),
            "bannerImage")

    /**
     * Declared nullable: its null result is stored without a check, unlike every other property.
     */
    private val nullableWalkNavigationResponseAdapter: JsonAdapter<WalkNavigationResponse?> =
            moshi.adapter<WalkNavigationResponse?>(WalkNavigationResponse::class.java, emptySet(),
            "navigation")

    override fun fromJson(reader: JsonReader): CheckedInRewardResponse.CheckedInCouponRewardResponse {
        // Each local starts null, so after the loop a null means the key never appeared; a key
        // seen twice keeps its last value.
        var type: String? = null
        var couponId: Long? = null
        var checkInAnimationUrl: String? = null
        var bannerImage: ThumbnailImageResponse? = null
        var description: String? = null
        var navigation: WalkNavigationResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                // A required key that is present with a null value fails at once, naming both the
                // Kotlin property and the JSON key; for example {"type": null} throws here before
                // any later key is read.
                0 -> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                1 -> couponId = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("couponId", "coupon_id", reader)
                2 -> checkInAnimationUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("checkInAnimationUrl", "check_in_animation_url",
                                reader)
                3 -> bannerImage = thumbnailImageResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bannerImage", "banner_image", reader)
                4 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                // A JSON null and a missing key both leave navigation null.
                5 -> navigation = nullableWalkNavigationResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue its
                    // whole value, nested objects included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks below, so a missing property is only reported
        // after the whole object has been read.
        reader.endObject()
        // Checks run in constructor order, so an object holding only type and coupon_id fails on
        // check_in_animation_url first.
        return CheckedInRewardResponse.CheckedInCouponRewardResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                couponId = couponId ?: throw Util.missingProperty("couponId", "coupon_id", reader),
                checkInAnimationUrl = checkInAnimationUrl ?: throw
                        Util.missingProperty("checkInAnimationUrl", "check_in_animation_url",
                                reader),
                bannerImage = bannerImage ?: throw Util.missingProperty("bannerImage",
                        "banner_image", reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                navigation = navigation)
    }

    override fun toJson(writer: JsonWriter,
            value_: CheckedInRewardResponse.CheckedInCouponRewardResponse?) {
        // Only non-null values are accepted here; a nullable use needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("coupon_id")
        longAdapter.toJson(writer, value_.couponId)
        writer.name("check_in_animation_url")
        stringAdapter.toJson(writer, value_.checkInAnimationUrl)
        writer.name("banner_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.bannerImage)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("navigation")
        // The navigation key is written on every call, and a null value is passed to the nullable
        // adapter.
        nullableWalkNavigationResponseAdapter.toJson(writer, value_.navigation)
        writer.endObject()
    }

    /**
     * The number only presizes the builder; the result is the generated-adapter label around the
     * class name.
     */
    override fun toString(): String = buildString(75) {
            append("GeneratedJsonAdapter(").append("CheckedInRewardResponse.CheckedInCouponRewardResponse").append(')')
        }
}
