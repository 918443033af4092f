/*
 * Converts mission detail objects to and from JSON for Moshi, mapping nineteen snake_case keys
 * onto the properties of MissionDetailResponse. Each property goes through a delegate adapter
 * taken from the Moshi instance at construction. toJson writes every key in one fixed order.
 * fromJson reads keys in any order into local variables and builds the object only after the
 * closing brace. The key table in options and the numbered branches in fromJson share one index
 * order, so the two must change together; ten properties are required and non-null, and the other
 * nine may be absent or null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.internal.Util

/**
 * Holds no mutable state besides the delegates built once in the constructor, so each call works
 * only on its own reader or writer and local variables.
 */
class MissionDetailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDetailResponse>() {
    /**
     * Key table matched by selectName in fromJson, where a key's position is the branch number it
     * reaches; for example task_type sits at position 10 and lands in branch 10. Appending a key
     * keeps existing numbers valid, but inserting one shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "title_image",
        "title_format",
        "id",
        "description",
        "description_for_result",
        "banner_image",
        "customized_banner_image_for_result",
        "available_period",
        "navigation",
        "task_type",
        "task",
        "submission",
        "reward",
        "reward_type",
        "prior_consent",
        "has_check_bonus",
        "shareable",
        "video_ad"
    )
    /**
     * The last argument only names the property in Moshi's error messages; this delegate serves
     * the nullable title alone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Serves both title_image and customized_banner_image_for_result, which may be null, while
     * banner_image uses the non-null delegate below.
     */
    private val nullableThumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse?> =
        moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "titleImage")
    /**
     * Shared by the five required string properties (title_format, description,
     * description_for_result, task_type, reward_type) despite the titleFormat label; their null
     * checks happen in fromJson, not in this delegate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "titleFormat")
    /**
     * Long::class.java is the primitive long type, so this reads a JSON number; a JSON null still
     * comes back as null and is rejected in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
        moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "bannerImage")
    private val nullableAvailablePeriodResponseAdapter: JsonAdapter<AvailablePeriodResponse?> =
        moshi.adapter(AvailablePeriodResponse::class.java, emptySet(), "availablePeriod")
    private val nullableWalkNavigationResponseAdapter: JsonAdapter<WalkNavigationResponse?> =
        moshi.adapter(WalkNavigationResponse::class.java, emptySet(), "navigation")
    private val taskResponseAdapter: JsonAdapter<MissionDetailResponse.TaskResponse> =
        moshi.adapter(MissionDetailResponse.TaskResponse::class.java, emptySet(), "task")
    private val nullableSubmissionDetailResponseAdapter: JsonAdapter<MissionDetailResponse.SubmissionDetailResponse?> =
        moshi.adapter(MissionDetailResponse.SubmissionDetailResponse::class.java, emptySet(), "submission")
    private val nullableMissionRewardResponseAdapter: JsonAdapter<MissionRewardResponse?> =
        moshi.adapter(MissionRewardResponse::class.java, emptySet(), "reward")
    private val nullablePriorConsentResponseAdapter: JsonAdapter<PriorConsentResponse?> =
        moshi.adapter(PriorConsentResponse::class.java, emptySet(), "priorConsent")
    /**
     * javaObjectType asks for the boxed Boolean so has_check_bonus can hold null, unlike the
     * primitive boolean delegate used for shareable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasCheckBonus")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "shareable")
    /**
     * video_ad is a required nested object, unlike reward, submission and prior_consent, which use
     * nullable delegates.
     */
    private val missionVideoRewardResponseAdapter: JsonAdapter<MissionVideoRewardResponse> =
        moshi.adapter(MissionVideoRewardResponse::class.java, emptySet(), "videoAd")

    /**
     * The capacity 43 is exactly the result length: 21 characters for the prefix with its opening
     * parenthesis, 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MissionDetailResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, response: MissionDetailResponse?) {
        // A null top-level value is refused rather than written as JSON null, so callers that may
        // pass null need the adapter wrapped with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table; a null nullable property is handed
        // to its delegate as null, so whether that key appears at all depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, response.title)
        writer.name("title_image")
        nullableThumbnailImageResponseAdapter.toJson(writer, response.titleImage)
        writer.name("title_format")
        stringAdapter.toJson(writer, response.titleFormat)
        writer.name("id")
        longAdapter.toJson(writer, response.id)
        writer.name("description")
        stringAdapter.toJson(writer, response.description)
        writer.name("description_for_result")
        stringAdapter.toJson(writer, response.descriptionForResult)
        writer.name("banner_image")
        thumbnailImageResponseAdapter.toJson(writer, response.bannerImage)
        writer.name("customized_banner_image_for_result")
        nullableThumbnailImageResponseAdapter.toJson(writer, response.customizedBannerImageForResult)
        writer.name("available_period")
        nullableAvailablePeriodResponseAdapter.toJson(writer, response.availablePeriod)
        writer.name("navigation")
        nullableWalkNavigationResponseAdapter.toJson(writer, response.navigation)
        writer.name("task_type")
        stringAdapter.toJson(writer, response.taskType)
        writer.name("task")
        taskResponseAdapter.toJson(writer, response.task)
        writer.name("submission")
        nullableSubmissionDetailResponseAdapter.toJson(writer, response.submission)
        writer.name("reward")
        nullableMissionRewardResponseAdapter.toJson(writer, response.reward)
        writer.name("reward_type")
        stringAdapter.toJson(writer, response.rewardType)
        writer.name("prior_consent")
        nullablePriorConsentResponseAdapter.toJson(writer, response.priorConsent)
        writer.name("has_check_bonus")
        nullableBooleanAdapter.toJson(writer, response.hasCheckBonus)
        writer.name("shareable")
        booleanAdapter.toJson(writer, response.shareable)
        writer.name("video_ad")
        missionVideoRewardResponseAdapter.toJson(writer, response.videoAd)
        writer.endObject()
    }

    /**
     * Reads one JSON object in two phases: the loop fills one local per property, and only after
     * endObject are required locals checked and the object built. A key sent twice keeps its last
     * value, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): MissionDetailResponse {
        // Every local starts as null so a missing key can be told apart from a present one; for
        // nullable properties both cases end up as null.
        var title: String? = null
        var titleImage: ThumbnailImageResponse? = null
        var titleFormat: String? = null
        var id: Long? = null
        var description: String? = null
        var descriptionForResult: String? = null
        var bannerImage: ThumbnailImageResponse? = null
        var customizedBannerImageForResult: ThumbnailImageResponse? = null
        var availablePeriod: AvailablePeriodResponse? = null
        var navigation: WalkNavigationResponse? = null
        var taskType: String? = null
        var task: MissionDetailResponse.TaskResponse? = null
        var submission: MissionDetailResponse.SubmissionDetailResponse? = null
        var reward: MissionRewardResponse? = null
        var rewardType: String? = null
        var priorConsent: PriorConsentResponse? = null
        var hasCheckBonus: Boolean? = null
        var shareable: Boolean? = null
        var videoAd: MissionVideoRewardResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table,
            // and consumes the name only on a match.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    titleImage = nullableThumbnailImageResponseAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit JSON null for a required property fails here at once, with the
                    // JSON path in the message, instead of waiting for the missing-key check.
                    titleFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "titleFormat",
                        "title_format",
                        reader
                    )
                }
                3 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                4 -> {
                    description =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                5 -> {
                    descriptionForResult =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "descriptionForResult",
                            "description_for_result",
                            reader
                        )
                }
                6 -> {
                    bannerImage =
                        thumbnailImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "bannerImage",
                            "banner_image",
                            reader
                        )
                }
                7 -> {
                    customizedBannerImageForResult =
                        nullableThumbnailImageResponseAdapter.fromJson(reader)
                }
                8 -> {
                    availablePeriod = nullableAvailablePeriodResponseAdapter.fromJson(reader)
                }
                9 -> {
                    navigation = nullableWalkNavigationResponseAdapter.fromJson(reader)
                }
                10 -> {
                    taskType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "taskType",
                        "task_type",
                        reader
                    )
                }
                11 -> {
                    task =
                        taskResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("task", "task", reader)
                }
                12 -> {
                    submission = nullableSubmissionDetailResponseAdapter.fromJson(reader)
                }
                13 -> {
                    reward = nullableMissionRewardResponseAdapter.fromJson(reader)
                }
                14 -> {
                    rewardType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardType", "reward_type", reader)
                }
                15 -> {
                    priorConsent = nullablePriorConsentResponseAdapter.fromJson(reader)
                }
                16 -> {
                    // has_check_bonus keeps null when sent as null or left out, so callers must
                    // handle null apart from false.
                    hasCheckBonus = nullableBooleanAdapter.fromJson(reader)
                }
                17 -> {
                    shareable =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shareable", "shareable", reader)
                }
                18 -> {
                    videoAd =
                        missionVideoRewardResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "videoAd",
                            "video_ad",
                            reader
                        )
                }
                -1 -> {
                    // Unknown keys are tolerated: the unmatched name and its whole value,
                    // including nested objects or arrays, are skipped so the loop stays at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader can continue with the token after this
        // object.
        reader.endObject()
        // A required local that is still null here means its key never appeared, which raises
        // missingProperty; for example a body without video_ad fails on the videoAd argument even
        // when every other key is valid. Nullable properties pass through unchanged.
        return MissionDetailResponse(
            title = title,
            titleImage = titleImage,
            titleFormat = titleFormat ?: throw Util.missingProperty("titleFormat", "title_format", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            descriptionForResult = descriptionForResult ?: throw Util.missingProperty(
                "descriptionForResult",
                "description_for_result",
                reader
            ),
            bannerImage = bannerImage ?: throw Util.missingProperty("bannerImage", "banner_image", reader),
            customizedBannerImageForResult = customizedBannerImageForResult,
            availablePeriod = availablePeriod,
            navigation = navigation,
            taskType = taskType ?: throw Util.missingProperty("taskType", "task_type", reader),
            task = task ?: throw Util.missingProperty("task", "task", reader),
            submission = submission,
            reward = reward,
            rewardType = rewardType ?: throw Util.missingProperty("rewardType", "reward_type", reader),
            priorConsent = priorConsent,
            hasCheckBonus = hasCheckBonus,
            shareable = shareable ?: throw Util.missingProperty("shareable", "shareable", reader),
            videoAd = videoAd ?: throw Util.missingProperty("videoAd", "video_ad", reader)
        )
    }
}
