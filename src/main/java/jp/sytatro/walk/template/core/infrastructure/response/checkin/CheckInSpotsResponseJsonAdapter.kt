/*
 * Reads and writes the check-in spots payload as a JSON object with five keys, each tied to one
 * CheckInSpotsResponse property. The constructor builds the key table and four list adapters from
 * the given Moshi once, and both directions reuse them. Decoding gathers values into nullable
 * locals while keys arrive in any order, then builds the response only after the object is closed.
 * It fails if a required list is absent or null, and only banners may be missing or null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckInSpotsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckInSpotsResponse>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for checked_in_spots up to 4 for
     * banners, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "checked_in_spots",
            "spots_within_check_in_range",
            "spots_out_of_check_in_range",
            "check_in_spot_pins",
            "banners",
        )
    /**
     * Shared by checked_in_spots and spots_out_of_check_in_range, since both hold
     * CheckInSpotResponse elements; the field name passed names only the first of the two.
     */
    private val listOfCheckInSpotResponseAdapter: JsonAdapter<List<CheckInSpotResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckInSpotResponse::class.java,
            ),
            emptySet(),
            "checkedInSpots",
        )
    private val listOfCheckInSpotWithRewardResponseAdapter: JsonAdapter<List<CheckInSpotWithRewardResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckInSpotWithRewardResponse::class.java,
            ),
            emptySet(),
            "checkInSpots",
        )
    private val listOfCheckInSpotPinResponseAdapter: JsonAdapter<List<CheckInSpotPinResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckInSpotPinResponse::class.java,
            ),
            emptySet(),
            "checkInSpotPins",
        )
    /**
     * Typed nullable because banners may be null; fromJson keeps a null result from it instead of
     * failing.
     */
    private val nullableListOfCheckInBannerResponseAdapter: JsonAdapter<List<CheckInBannerResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckInBannerResponse::class.java,
            ),
            emptySet(),
            "checkInBanners",
        )

    override fun toJson(
        writer: JsonWriter,
        response: CheckInSpotsResponse?,
    ) {
        // A null response is rejected when writing; callers that need null output must wrap this
        // adapter with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the key table, each through the adapter for its
        // element type.
        writer.beginObject()
        writer.name("checked_in_spots")
        listOfCheckInSpotResponseAdapter.toJson(writer, response.checkedInSpots)
        writer.name("spots_within_check_in_range")
        listOfCheckInSpotWithRewardResponseAdapter.toJson(
            writer,
            response.checkInSpots,
        )
        writer.name("spots_out_of_check_in_range")
        listOfCheckInSpotResponseAdapter.toJson(writer, response.nearByStores)
        writer.name("check_in_spot_pins")
        listOfCheckInSpotPinResponseAdapter.toJson(
            writer,
            response.checkInSpotPins,
        )
        // Banners are passed on even when null, so how a null list appears is left to that adapter
        // and the writer.
        writer.name("banners")
        nullableListOfCheckInBannerResponseAdapter.toJson(
            writer,
            response.checkInBanners,
        )
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CheckInSpotsResponse {
        reader.beginObject()
        // Locals start null so that after the loop a null means the key never appeared; a repeated
        // key overwrites the earlier value.
        var checkedInSpots: List<CheckInSpotResponse>? = null
        var checkInSpots: List<CheckInSpotWithRewardResponse>? = null
        var nearByStores: List<CheckInSpotResponse>? = null
        var checkInSpotPins: List<CheckInSpotPinResponse>? = null
        var checkInBanners: List<CheckInBannerResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name missing from the key table is dropped along with its whole value, so
                    // extra fields do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required list fails here at once with
                // unexpectedNull, before the rest of the object is read.
                0 ->
                    checkedInSpots =
                        listOfCheckInSpotResponseAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "checkedInSpots",
                            "checked_in_spots",
                            reader,
                        )
                1 ->
                    checkInSpots =
                        listOfCheckInSpotWithRewardResponseAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "checkInSpots",
                            "spots_within_check_in_range",
                            reader,
                        )
                2 ->
                    nearByStores =
                        listOfCheckInSpotResponseAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "nearByStores",
                            "spots_out_of_check_in_range",
                            reader,
                        )
                3 ->
                    checkInSpotPins =
                        listOfCheckInSpotPinResponseAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "checkInSpotPins",
                            "check_in_spot_pins",
                            reader,
                        )
                // No null check: a JSON null and an absent key both leave checkInBanners null.
                4 -> checkInBanners = nullableListOfCheckInBannerResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required list that never appeared raises missingProperty. The arguments are checked in
        // order, so an object holding only banners fails on checked_in_spots.
        return CheckInSpotsResponse(
            checkedInSpots =
                checkedInSpots
                    ?: throw Util.missingProperty("checkedInSpots", "checked_in_spots", reader),
            checkInSpots =
                checkInSpots
                    ?: throw Util.missingProperty("checkInSpots", "spots_within_check_in_range", reader),
            nearByStores =
                nearByStores
                    ?: throw Util.missingProperty("nearByStores", "spots_out_of_check_in_range", reader),
            checkInSpotPins =
                checkInSpotPins
                    ?: throw Util.missingProperty("checkInSpotPins", "check_in_spot_pins", reader),
            checkInBanners = checkInBanners,
        )
    }

    /**
     * Label shown when the adapter is printed, naming the type it handles.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckInSpotsResponse)"
    }
}
