/*
 * Converts between JSON objects with snake_case keys and CampaignMissionResponse, using one
 * delegate adapter per field type that Moshi supplies when the adapter is built. fromJson scans
 * the keys into local nullable variables and then builds the object. It fails when title_format,
 * id, task_type, thumbnail_image or reward_type is null or absent. toJson writes all ten keys in a
 * fixed order through the same delegates, and the adapter keeps no mutable state between calls.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [CampaignMissionResponse].
 */
class CampaignMissionResponseJsonAdapter(
    moshi: Moshi,
  ) : JsonAdapter<CampaignMissionResponse>() {
  /**
   * The key order fixes the indices that selectName returns, so the branches in fromJson must keep
   * this order; for example "task_type" is index 4 and "reward_type" is index 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "title_image",
      "title_format", "id", "task_type", "thumbnail_image", "available_period", "submission",
      "reward", "reward_type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  private val nullableThumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse?> =
      moshi.adapter<ThumbnailImageResponse?>(ThumbnailImageResponse::class.java, emptySet(),
      "titleImage")

  /**
   * One String adapter serves title_format, task_type and reward_type, and each caller treats a
   * null result as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "titleFormat")

  /**
   * Long::class.javaPrimitiveType asks for the primitive long adapter, but fromJson still holds id
   * as Long? so that it can tell when the key is absent.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
      moshi.adapter<ThumbnailImageResponse>(ThumbnailImageResponse::class.java, emptySet(),
      "thumbnailImage")

  private val nullableMissionListAvailablePeriodResponseAdapter:
      JsonAdapter<MissionListAvailablePeriodResponse?> =
      moshi.adapter<MissionListAvailablePeriodResponse?>(MissionListAvailablePeriodResponse::class.java,
      emptySet(), "availablePeriod")

  private val nullableSubmissionResponseAdapter: JsonAdapter<SubmissionResponse?> =
      moshi.adapter<SubmissionResponse?>(SubmissionResponse::class.java, emptySet(), "submission")

  private val nullableMissionRewardResponseAdapter: JsonAdapter<MissionRewardResponse?> =
      moshi.adapter<MissionRewardResponse?>(MissionRewardResponse::class.java, emptySet(), "reward")

  /**
   * Every field starts as null, so after the loop null means that the key never appeared, or that
   * a nullable key carried JSON null; a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): CampaignMissionResponse {
    var title: String? = null
    var titleImage: ThumbnailImageResponse? = null
    var titleFormat: String? = null
    var id: Long? = null
    var taskType: String? = null
    var thumbnailImage: ThumbnailImageResponse? = null
    var availablePeriod: MissionListAvailablePeriodResponse? = null
    var submission: SubmissionResponse? = null
    var reward: MissionRewardResponse? = null
    var rewardType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> titleImage = nullableThumbnailImageResponseAdapter.fromJson(reader)
        // An explicit null for a required key fails here, naming both the Kotlin property and the
        // JSON key, while an absent key is only caught after the loop.
        2 -> titleFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleFormat",
            "title_format", reader)
        3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        4 -> taskType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskType",
            "task_type", reader)
        5 -> thumbnailImage = thumbnailImageResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("thumbnailImage", "thumbnail_image", reader)
        6 -> availablePeriod = nullableMissionListAvailablePeriodResponseAdapter.fromJson(reader)
        7 -> submission = nullableSubmissionResponseAdapter.fromJson(reader)
        8 -> reward = nullableMissionRewardResponseAdapter.fromJson(reader)
        9 -> rewardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardType",
            "reward_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, which leaves
          // the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required property still null here never appeared, so missingProperty raises an error.
    // The arguments are evaluated in order, so an object holding only "id": 5 fails on
    // title_format first.
    return CampaignMissionResponse(
        title = title,
        titleImage = titleImage,
        titleFormat = titleFormat ?: throw Util.missingProperty("titleFormat", "title_format",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        taskType = taskType ?: throw Util.missingProperty("taskType", "task_type", reader),
        thumbnailImage = thumbnailImage ?: throw Util.missingProperty("thumbnailImage",
            "thumbnail_image", reader),
        availablePeriod = availablePeriod,
        submission = submission,
        reward = reward,
        rewardType = rewardType ?: throw Util.missingProperty("rewardType", "reward_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CampaignMissionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, each through the delegate used for reading,
    // so this output parses back through fromJson.
    writer.beginObject()
    writer.name("title")
    // Nullable fields are passed as they are, and the writer decides whether a null pair appears
    // in the output.
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("title_image")
    nullableThumbnailImageResponseAdapter.toJson(writer, value.titleImage)
    writer.name("title_format")
    stringAdapter.toJson(writer, value.titleFormat)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("task_type")
    stringAdapter.toJson(writer, value.taskType)
    writer.name("thumbnail_image")
    thumbnailImageResponseAdapter.toJson(writer, value.thumbnailImage)
    writer.name("available_period")
    nullableMissionListAvailablePeriodResponseAdapter.toJson(writer, value.availablePeriod)
    writer.name("submission")
    nullableSubmissionResponseAdapter.toJson(writer, value.submission)
    writer.name("reward")
    nullableMissionRewardResponseAdapter.toJson(writer, value.reward)
    writer.name("reward_type")
    stringAdapter.toJson(writer, value.rewardType)
    writer.endObject()
  }

  /**
   * The 45 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CampaignMissionResponse").append(')') }
}
