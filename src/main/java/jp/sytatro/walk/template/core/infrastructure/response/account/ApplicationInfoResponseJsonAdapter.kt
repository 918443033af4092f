/*
 * Converts between a JSON object and ApplicationInfoResponse, using one nested adapter per
 * property, each taken from the Moshi instance once at construction. fromJson reads the object key
 * by key, matching each name against options and storing the decoded value in a local. It builds
 * the response only after the whole object has been consumed. Every key except campaign_rally is
 * required and may not be null, while campaign_rally may be null or absent. toJson writes the same
 * ten keys, in the same order as options.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jp.sytatro.walk.template.core.infrastructure.response.in_app_message.InAppMessageResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.CampaignResourceResponse
import com.squareup.moshi.internal.Util

public class ApplicationInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationInfoResponse>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must match the
   * numbered branches in fromJson: index 0 is user, 5 is campaign_rally and 9 is cpe_events.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "bonus",
      "client_version_status", "mission", "in_app_messages", "campaign_rally", "referral",
      "video_ads", "banner_ads", "cpe_events")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

  private val bonusAdapter: JsonAdapter<Bonus> = moshi.adapter(Bonus::class.java, emptySet(),
      "bonus")

  /**
   * One String adapter is enough because client_version_status is the only string property; a null
   * result from it is rejected in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientVersionStatus")

  private val missionResponseAdapter: JsonAdapter<MissionResponse> =
      moshi.adapter(MissionResponse::class.java, emptySet(), "mission")

  /**
   * Built from the parameterized type List<InAppMessageResponse>, so each array element is decoded
   * by the element type's own adapter.
   */
  private val listOfInAppMessageResponseAdapter:
      JsonAdapter<List<InAppMessageResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      InAppMessageResponse::class.java), emptySet(), "inAppMessages")

  /**
   * Unlike every other adapter here, its declared type is nullable, because campaign_rally is the
   * one property whose null is kept rather than rejected.
   */
  private val nullableCampaignResourceResponseAdapter: JsonAdapter<CampaignResourceResponse?> =
      moshi.adapter(CampaignResourceResponse::class.java, emptySet(), "campaignResourceResponse")

  private val referralResponseAdapter: JsonAdapter<ReferralResponse> =
      moshi.adapter(ReferralResponse::class.java, emptySet(), "referral")

  private val videoAdsResponseAdapter: JsonAdapter<VideoAdsResponse> =
      moshi.adapter(VideoAdsResponse::class.java, emptySet(), "videoAds")

  private val bannerAdsResponseAdapter: JsonAdapter<BannerAdsResponse> =
      moshi.adapter(BannerAdsResponse::class.java, emptySet(), "bannerAds")

  private val cpeEventsResponseAdapter: JsonAdapter<CpeEventsResponse> =
      moshi.adapter(CpeEventsResponse::class.java, emptySet(), "cpeEvents")

  override fun fromJson(reader: JsonReader): ApplicationInfoResponse {
    // Each local starts as null, meaning its key has not been read yet; a required key still null
    // after the loop is reported as missing.
    var user: User? = null
    var bonus: Bonus? = null
    var clientVersionStatus: String? = null
    var mission: MissionResponse? = null
    var inAppMessages: List<InAppMessageResponse>? = null
    var campaignResourceResponse: CampaignResourceResponse? = null
    var referral: ReferralResponse? = null
    var videoAds: VideoAdsResponse? = null
    var bannerAds: BannerAdsResponse? = null
    var cpeEvents: CpeEventsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. Example: {"user":
      // null} fails in branch 0 with unexpectedNull, while {} gets through the loop and fails at
      // construction with missingProperty for user.
      when (reader.selectName(options)) {
        0 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)

        1 -> bonus = bonusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus", "bonus",
            reader)

        2 -> clientVersionStatus = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("clientVersionStatus", "client_version_status", reader)

        3 -> mission = missionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mission",
            "mission", reader)

        4 -> inAppMessages = listOfInAppMessageResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("inAppMessages", "in_app_messages", reader)

        // There is no null check here, so a JSON null and an absent key both leave
        // campaignResourceResponse null.
        5 -> campaignResourceResponse =
            nullableCampaignResourceResponseAdapter.fromJson(reader)

        6 -> referral = referralResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referral", "referral", reader)

        7 -> videoAds = videoAdsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("videoAds", "video_ads", reader)

        8 -> bannerAds = bannerAdsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bannerAds", "banner_ads", reader)

        9 -> cpeEvents = cpeEventsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cpeEvents", "cpe_events", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader lands on the next key;
          // unrecognised keys are therefore ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before validation, so missing-property errors are
    // raised only after the whole object has been read.
    reader.endObject()
    // Required values are checked in argument order, so when several keys are missing the error
    // names the first of them in this list, user before bonus and so on.
    return ApplicationInfoResponse(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        bonus = bonus ?: throw Util.missingProperty("bonus", "bonus", reader),
        clientVersionStatus = clientVersionStatus ?: throw Util.missingProperty("clientVersionStatus",
            "client_version_status", reader),
        mission = mission ?: throw Util.missingProperty("mission", "mission", reader),
        inAppMessages = inAppMessages ?: throw Util.missingProperty("inAppMessages",
            "in_app_messages", reader),
        campaignResourceResponse = campaignResourceResponse,
        referral = referral ?: throw Util.missingProperty("referral", "referral", reader),
        videoAds = videoAds ?: throw Util.missingProperty("videoAds", "video_ads", reader),
        bannerAds = bannerAds ?: throw Util.missingProperty("bannerAds", "banner_ads", reader),
        cpeEvents = cpeEvents ?: throw Util.missingProperty("cpeEvents", "cpe_events", reader)
    )
  }

  /**
   * Writes all ten keys in a fixed order; the reader accepts keys in any order, so this order only
   * shapes the output text.
   */
  override fun toJson(writer: JsonWriter, value_: ApplicationInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("bonus")
    bonusAdapter.toJson(writer, value_.bonus)
    writer.name("client_version_status")
    stringAdapter.toJson(writer, value_.clientVersionStatus)
    writer.name("mission")
    missionResponseAdapter.toJson(writer, value_.mission)
    writer.name("in_app_messages")
    listOfInAppMessageResponseAdapter.toJson(writer, value_.inAppMessages)
    // The JSON key campaign_rally differs from the property name campaignResourceResponse. A null
    // value goes to the nullable adapter, and whether the key then appears in the output depends
    // on the writer's serializeNulls setting.
    writer.name("campaign_rally")
    nullableCampaignResourceResponseAdapter.toJson(writer, value_.campaignResourceResponse)
    writer.name("referral")
    referralResponseAdapter.toJson(writer, value_.referral)
    writer.name("video_ads")
    videoAdsResponseAdapter.toJson(writer, value_.videoAds)
    writer.name("banner_ads")
    bannerAdsResponseAdapter.toJson(writer, value_.bannerAds)
    writer.name("cpe_events")
    cpeEventsResponseAdapter.toJson(writer, value_.cpeEvents)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length of the result: 21 characters for the prefix, 23 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApplicationInfoResponse").append(')') }
}
