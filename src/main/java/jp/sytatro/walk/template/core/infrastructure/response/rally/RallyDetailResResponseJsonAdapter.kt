/*
 * Converts between the rally detail JSON object and RallyDetailResResponse using Moshi's streaming
 * reader and writer. fromJson walks the object key by key and matches each key against options. It
 * hands each value to one of five delegate adapters, which are built once in the constructor from
 * the supplied Moshi. Values collect in local nullable variables, and the response is built only
 * after the object closes. toJson writes the same twelve snake_case keys back in a fixed order, so
 * fromJson can read its output again.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no state beyond the key table and the delegate adapters, all fixed at construction, so one
 * instance serves repeated reads and writes.
 */
class RallyDetailResResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RallyDetailResResponse>() {
    /**
     * The position of each key is the index selectName returns: type is 0 and
     * mile_achievement_images is 11, matching the when branches in fromJson. Inserting a key
     * anywhere but the end shifts every later index, so the branches would have to be renumbered
     * with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "background_image",
            "player_icon_image",
            "title_image",
            "checkpoint_text_color",
            "checkpoint_step_count_color",
            "checkpoint_border_color",
            "checkpoint_icon_color",
            "start_background_color",
            "checkpoint_metadata",
            "step_achievement_images",
            "mile_achievement_images"
        )

    /**
     * The field name passed here does not tie this adapter to type alone; the same instance reads
     * and writes all six string properties, type and the five colour values.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Shared by the background, player icon and title image keys, each of which decodes to a
     * ThumbnailImageResponse.
     */
    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
        moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "backgroundImage")

    /**
     * Reads the array under checkpoint_metadata; Types.newParameterizedType supplies the element
     * type, which List::class.java alone would lose to erasure.
     */
    private val listOfRallyDetailMataDataResponseAdapter: JsonAdapter<List<RallyDetailMataDataResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RallyDetailMataDataResponse::class.java,
            ),
            emptySet(),
            "checkPointImages"
        )

    /**
     * Element adapter for step_achievement_images arrays, built the same parameterized way.
     */
    private val listOfRallyStepAchievementImagesResponseAdapter: JsonAdapter<List<RallyStepAchievementImagesResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RallyStepAchievementImagesResponse::class.java,
            ),
            emptySet(),
            "stepAchievementImages"
        )

    /**
     * Same construction for mile_achievement_images arrays.
     */
    private val listOfRallyMileAchievementImagesResponseAdapter: JsonAdapter<List<RallyMileAchievementImagesResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RallyMileAchievementImagesResponse::class.java,
            ),
            emptySet(),
            "mileAchievementImages"
        )

    /**
     * Gives the adapter a readable label when it is printed or logged.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(${"RallyDetailResResponse"})"

    /**
     * Accepts keys in any order. Each property has two separate null checks. An explicit JSON null
     * throws at once inside its branch, while an absent key leaves the local null and throws only
     * when the constructor arguments are evaluated after endObject. If a key appears twice, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RallyDetailResResponse {
        // Null here means the key has not been seen yet; none may still be null when the object
        // ends.
        var type: String? = null
        var backgroundImage: ThumbnailImageResponse? = null
        var playerIconImage: ThumbnailImageResponse? = null
        var titleImage: ThumbnailImageResponse? = null
        var checkpointTextColor: String? = null
        var checkpointStepCountColor: String? = null
        var checkpointBorderColor: String? = null
        var checkpointIconColor: String? = null
        var startBackgroundColor: String? = null
        var checkPointImages: List<RallyDetailMataDataResponse>? = null
        var stepAchievementImages: List<RallyStepAchievementImagesResponse>? = null
        var mileAchievementImages: List<RallyMileAchievementImagesResponse>? = null

        // The next token must be an object start; an array or primitive here makes the reader
        // throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key only on a match. For example, "checkpoint_metadata" is
            // the tenth option, so it returns 9 and fills checkPointImages.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is still pending after selectName, so skipName must consume
                    // it before skipValue discards its value, including nested objects or arrays.
                    // Unknown keys are therefore ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                // type must be a non-null JSON string; null throws with both the property name and
                // the JSON key in the error.
                0 -> {
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    backgroundImage =
                        thumbnailImageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "backgroundImage",
                                "background_image",
                                reader,
                            )
                }

                2 -> {
                    playerIconImage =
                        thumbnailImageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "playerIconImage",
                                "player_icon_image",
                                reader,
                            )
                }

                3 -> {
                    titleImage =
                        thumbnailImageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "titleImage",
                                "title_image",
                                reader,
                            )
                }

                4 -> {
                    checkpointTextColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "checkpointTextColor",
                                "checkpoint_text_color",
                                reader
                            )
                }

                5 -> {
                    checkpointStepCountColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "checkpointStepCountColor",
                                "checkpoint_step_count_color",
                                reader
                            )
                }

                6 -> {
                    checkpointBorderColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "checkpointBorderColor",
                                "checkpoint_border_color",
                                reader
                            )
                }

                7 -> {
                    checkpointIconColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "checkpointIconColor",
                                "checkpoint_icon_color",
                                reader
                            )
                }

                8 -> {
                    startBackgroundColor =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "startBackgroundColor",
                                "start_background_color",
                                reader
                            )
                }

                // The JSON key checkpoint_metadata fills the property named checkPointImages, so
                // the Kotlin name and the key differ here; error messages report both.
                9 -> {
                    checkPointImages =
                        listOfRallyDetailMataDataResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "checkPointImages",
                                "checkpoint_metadata",
                                reader
                            )
                }

                10 -> {
                    stepAchievementImages =
                        listOfRallyStepAchievementImagesResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "stepAchievementImages",
                                "step_achievement_images",
                                reader
                            )
                }

                11 -> {
                    mileAchievementImages =
                        listOfRallyMileAchievementImagesResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "mileAchievementImages",
                                "mile_achievement_images",
                                reader
                            )
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object for the caller.
        reader.endObject()
        // Each elvis here catches a key that never appeared. When several are missing, the first
        // in argument order, starting with type, is the one reported.
        return RallyDetailResResponse(
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader
            ),
            backgroundImage = backgroundImage ?: throw Util.missingProperty(
                "backgroundImage",
                "background_image",
                reader
            ),
            playerIconImage = playerIconImage ?: throw Util.missingProperty(
                "playerIconImage",
                "player_icon_image",
                reader
            ),
            titleImage = titleImage ?: throw Util.missingProperty(
                "titleImage",
                "title_image",
                reader
            ),
            checkpointTextColor = checkpointTextColor ?: throw Util.missingProperty(
                "checkpointTextColor",
                "checkpoint_text_color",
                reader
            ),
            checkpointStepCountColor = checkpointStepCountColor ?: throw Util.missingProperty(
                "checkpointStepCountColor",
                "checkpoint_step_count_color",
                reader
            ),
            checkpointBorderColor = checkpointBorderColor ?: throw Util.missingProperty(
                "checkpointBorderColor",
                "checkpoint_border_color",
                reader
            ),
            checkpointIconColor = checkpointIconColor ?: throw Util.missingProperty(
                "checkpointIconColor",
                "checkpoint_icon_color",
                reader
            ),
            startBackgroundColor = startBackgroundColor ?: throw Util.missingProperty(
                "startBackgroundColor",
                "start_background_color",
                reader
            ),
            checkPointImages = checkPointImages ?: throw Util.missingProperty(
                "checkPointImages",
                "checkpoint_metadata",
                reader
            ),
            stepAchievementImages = stepAchievementImages ?: throw Util.missingProperty(
                "stepAchievementImages",
                "step_achievement_images",
                reader
            ),
            mileAchievementImages = mileAchievementImages ?: throw Util.missingProperty(
                "mileAchievementImages",
                "mile_achievement_images",
                reader
            ),
        )
    }

    /**
     * Writes every property unconditionally; all are non-null types, so no key is ever omitted or
     * written as null.
     */
    override fun toJson(writer: JsonWriter, value_: RallyDetailResResponse?) {
        // A null response is refused rather than written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key strings written here must stay identical to the entries in options, or toJson
        // output would no longer read back into the same fields.
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("background_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.backgroundImage)
        writer.name("player_icon_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.playerIconImage)
        writer.name("title_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.titleImage)
        writer.name("checkpoint_text_color")
        stringAdapter.toJson(writer, value_.checkpointTextColor)
        writer.name("checkpoint_step_count_color")
        stringAdapter.toJson(writer, value_.checkpointStepCountColor)
        writer.name("checkpoint_border_color")
        stringAdapter.toJson(writer, value_.checkpointBorderColor)
        writer.name("checkpoint_icon_color")
        stringAdapter.toJson(writer, value_.checkpointIconColor)
        writer.name("start_background_color")
        stringAdapter.toJson(writer, value_.startBackgroundColor)
        // The checkPointImages list goes out under checkpoint_metadata, mirroring branch 9 of
        // fromJson.
        writer.name("checkpoint_metadata")
        listOfRallyDetailMataDataResponseAdapter.toJson(writer, value_.checkPointImages)
        writer.name("step_achievement_images")
        listOfRallyStepAchievementImagesResponseAdapter.toJson(
            writer,
            value_.stepAchievementImages
        )
        writer.name("mile_achievement_images")
        listOfRallyMileAchievementImagesResponseAdapter.toJson(
            writer,
            value_.mileAchievementImages
        )
        // Closes the object after all twelve names and values have been written.
        writer.endObject()
    }
}
