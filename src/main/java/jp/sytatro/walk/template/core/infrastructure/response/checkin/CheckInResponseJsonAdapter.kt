/*
 * Reads and writes CheckInResponse as a JSON object with Moshi's streaming JsonReader and
 * JsonWriter. The constructor looks up one delegate adapter per field type from the given Moshi
 * instance. fromJson matches each key against a fixed option table by index, fills local
 * variables, and then builds the response. toJson writes all eight names in that same order
 * through the same delegates.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [CheckInResponse].
 */
public class CheckInResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckInResponse>() {
  /**
   * The order of these names fixes the indices selectName returns in fromJson. Reordering them
   * without changing the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reward_type",
      "reward",
      "tid",
      "checked_in",
      "zenmetro_t_hc_agreement",
      "welcia_member",
      "check_in_spot_id",
      "external_link")

  /**
   * One String adapter serves both reward_type and tid. The third argument only names the property
   * for Moshi's error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rewardType")

  private val nullableCheckedInRewardResponseAdapter: JsonAdapter<CheckedInRewardResponse?> =
      moshi.adapter(CheckedInRewardResponse::class.java, emptySet(), "reward")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can be returned as null instead of
   * failing on a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "checkedIn")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "checkInSpotId")

  private val nullableExternalLinkResponseAdapter: JsonAdapter<ExternalLinkResponse?> =
      moshi.adapter(ExternalLinkResponse::class.java, emptySet(), "externalLink")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckInResponse").append(')')
      }

  /**
   * Every field starts as null and stays null when its key is absent, so a missing key and an
   * explicit null give the same result. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CheckInResponse {
    var rewardType: String? = null
    var reward: CheckedInRewardResponse? = null
    var tId: String? = null
    var checkedIn: Boolean? = null
    var zenmetroTHCAgreement: Boolean? = null
    var welciaMember: Boolean? = null
    var checkInSpotId: Long? = null
    var externalLink: ExternalLinkResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewardType = nullableStringAdapter.fromJson(reader)
        1 -> reward = nullableCheckedInRewardResponseAdapter.fromJson(reader)
        2 -> tId = nullableStringAdapter.fromJson(reader)
        3 -> checkedIn = nullableBooleanAdapter.fromJson(reader)
        4 -> zenmetroTHCAgreement = nullableBooleanAdapter.fromJson(reader)
        5 -> welciaMember = nullableBooleanAdapter.fromJson(reader)
        6 -> checkInSpotId = nullableLongAdapter.fromJson(reader)
        7 -> externalLink = nullableExternalLinkResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra server fields don't stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckInResponse(
        rewardType = rewardType,
        reward = reward,
        tId = tId,
        checkedIn = checkedIn,
        zenmetroTHCAgreement = zenmetroTHCAgreement,
        welciaMember = welciaMember,
        checkInSpotId = checkInSpotId,
        externalLink = externalLink
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These names match the option table, in the same order.
    writer.name("reward_type")
    nullableStringAdapter.toJson(writer, value_.rewardType)
    writer.name("reward")
    nullableCheckedInRewardResponseAdapter.toJson(writer, value_.reward)
    writer.name("tid")
    nullableStringAdapter.toJson(writer, value_.tId)
    writer.name("checked_in")
    nullableBooleanAdapter.toJson(writer, value_.checkedIn)
    writer.name("zenmetro_t_hc_agreement")
    nullableBooleanAdapter.toJson(writer, value_.zenmetroTHCAgreement)
    writer.name("welcia_member")
    nullableBooleanAdapter.toJson(writer, value_.welciaMember)
    writer.name("check_in_spot_id")
    nullableLongAdapter.toJson(writer, value_.checkInSpotId)
    writer.name("external_link")
    nullableExternalLinkResponseAdapter.toJson(writer, value_.externalLink)
    writer.endObject()
  }
}
