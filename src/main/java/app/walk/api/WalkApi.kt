/*
 * Declares the server endpoints the app calls as a Retrofit interface, with one suspend method per
 * endpoint. Each method ties an HTTP verb and a relative path to typed parameters and a typed
 * Response. A Retrofit instance builds the implementation, so the base URL, body converter and any
 * headers come from how that instance is set up, and these relative paths resolve against that
 * base URL. Each method returns Response rather than the bare body, so HTTP error statuses come
 * back as a Response to inspect through isSuccessful and code, while transport failures are thrown
 * from the suspend call. Paths are grouped by service prefix, such as api, walk/api, mission/api,
 * point/api, coupon/api and ishicome/api.
 */
package app.walk.api

import jp.sytatro.walk.template.core.infrastructure.request.BenefitCodeRegistrationRequest
import jp.sytatro.walk.template.core.infrastructure.request.CampaignRallyCheckPointImpressionRequest
import jp.sytatro.walk.template.core.infrastructure.request.CampaignRallyImpressionRequest
import jp.sytatro.walk.template.core.infrastructure.request.CheckInBannerEventRequest
import jp.sytatro.walk.template.core.infrastructure.request.CheckInBannerImpressionRequest
import jp.sytatro.walk.template.core.infrastructure.request.CpeEventRequest
import jp.sytatro.walk.template.core.infrastructure.request.FriendReferralRegistrationRequest
import jp.sytatro.walk.template.core.infrastructure.request.InAppMessageAccessRequest
import jp.sytatro.walk.template.core.infrastructure.request.PrimeRequest
import jp.sytatro.walk.template.core.infrastructure.request.QuestionAnswerReviewRequest
import jp.sytatro.walk.template.core.infrastructure.request.SelectActiveRallyRequest
import jp.sytatro.walk.template.core.infrastructure.request.SelectCampaignRallyRequest
import jp.sytatro.walk.template.core.infrastructure.request.StartMissionVideoRewardRequest
import jp.sytatro.walk.template.core.infrastructure.request.UpdateAccountRequest
import jp.sytatro.walk.template.core.infrastructure.request.UpdateActiveRallyRequest
import jp.sytatro.walk.template.core.infrastructure.request.UserLogEventsRequest
import jp.sytatro.walk.template.core.infrastructure.response.account.ApplicationInfoResponse
import jp.sytatro.walk.template.core.infrastructure.response.account.BenefitCodeRegistrationResponse
import jp.sytatro.walk.template.core.infrastructure.response.account.UserResponse
import jp.sytatro.walk.template.core.infrastructure.response.checkin.CheckInResponse
import jp.sytatro.walk.template.core.infrastructure.response.checkin.CheckInSpotsResponse
import jp.sytatro.walk.template.core.infrastructure.response.checkin.GeofenceSpotResponse
import jp.sytatro.walk.template.core.infrastructure.response.coupon.CouponListResponse
import jp.sytatro.walk.template.core.infrastructure.response.coupon.CouponResponse
import jp.sytatro.walk.template.core.infrastructure.response.firstcall.FirstCallConsultationDetailResponse
import jp.sytatro.walk.template.core.infrastructure.response.firstcall.FirstCallConsultationsResponse
import jp.sytatro.walk.template.core.infrastructure.response.firstcall.FirstCallPostConsultationResponse
import jp.sytatro.walk.template.core.infrastructure.response.firstcall.FirstCallPostFirstCallAnswersReplyResponse
import jp.sytatro.walk.template.core.infrastructure.response.friendreferral.FriendReferralRegistrationResponse
import jp.sytatro.walk.template.core.infrastructure.response.friendreferral.ReferralResponse
import jp.sytatro.walk.template.core.infrastructure.response.information.InformationResponse
import jp.sytatro.walk.template.core.infrastructure.response.mission.CampaignMissionResponse
import jp.sytatro.walk.template.core.infrastructure.response.mission.MissionAnswerRequest
import jp.sytatro.walk.template.core.infrastructure.response.mission.MissionDetailResponse
import jp.sytatro.walk.template.core.infrastructure.response.mission.MissionImpressionResponse
import jp.sytatro.walk.template.core.infrastructure.response.point.PointAgcodExchangeResponse
import jp.sytatro.walk.template.core.infrastructure.response.point.PointAgcodExchangesResponse
import jp.sytatro.walk.template.core.infrastructure.response.point.PointCalendarResponse
import jp.sytatro.walk.template.core.infrastructure.response.point.PointHistoryResponse
import jp.sytatro.walk.template.core.infrastructure.response.point.PointInfoResponse
import jp.sytatro.walk.template.core.infrastructure.response.point.PointMileExchangeResponse
import jp.sytatro.walk.template.core.infrastructure.response.question.QuestionSearchResponse
import jp.sytatro.walk.template.core.infrastructure.response.question.QuestionsDetailResponse
import jp.sytatro.walk.template.core.infrastructure.response.question.QuestionsHistoryResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.ActiveRallySheetResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.CampaignRallyCheckPointImpressionResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.CampaignRallyResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.CheckActiveRallyResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.RallyCategoryResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.RallyListResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.RallyResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.UpdateRallyResponse
import jp.sytatro.walk.template.core.infrastructure.response.zalletix.ZalleTixStatusResponse
import jp.sytatro.walk.template.core.infrastructure.response.specialdeals.AffiliateAdvertisementResponse
import jp.sytatro.walk.template.core.infrastructure.response.user_consent.UserConsentsResponse
import jp.sytatro.walk.template.core.infrastructure.response.video_reward.CompleteVideoRewardResponse
import jp.sytatro.walk.template.core.infrastructure.response.video_reward.StartVideoRewardResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods have no bodies, because Retrofit reads the annotations at runtime. Renaming a Kotlin
 * parameter changes nothing on the wire, but editing an annotation value changes the request that
 * is sent.
 */
interface WalkApi {
    /**
     * getUser, updateAccount and deleteAccount share the path api/user, and only the HTTP verb
     * chooses between reading, partly updating and removing the user.
     */
    @GET(value = "api/user")
    suspend fun getUser(): Response<UserResponse>

    /**
     * The UpdateAccountRequest is serialized by the configured converter as the request body, and
     * the reply is decoded into the same UserResponse type that getUser returns.
     */
    @PATCH(value = "api/user")
    suspend fun updateAccount(@Body request: UpdateAccountRequest): Response<UserResponse>

    /**
     * This DELETE carries no body, so the id goes in the query string: id 42 gives api/user?id=42.
     */
    @DELETE(value = "api/user")
    suspend fun deleteAccount(@Query(value = "id") id: Long): Response<Unit>

    /**
     * Every argument becomes a query parameter written with toString. For example, os "android",
     * version "1.2.0" and true give os=android&version=1.2.0&issue_bonus=true.
     */
    @GET(value = "api/dashboard")
    suspend fun getApplicationInfo(
        @Query(value = "os") os: String,
        @Query(value = "version") version: String,
        @Query(value = "issue_bonus") issueBonus: Boolean,
    ): Response<ApplicationInfoResponse>

    @GET(value = "api/information")
    suspend fun getInformation(): Response<InformationResponse>

    @POST(value = "api/benefit_codes")
    suspend fun registerBenefitCode(
        @Body request: BenefitCodeRegistrationRequest,
    ): Response<BenefitCodeRegistrationResponse>

    /**
     * Mission video rewards send a StartMissionVideoRewardRequest body, while the daily variant
     * below sends none. Both return StartVideoRewardResponse.
     */
    @POST(value = "api/video_ads")
    suspend fun startVideoReward(
        @Body request: StartMissionVideoRewardRequest,
    ): Response<StartVideoRewardResponse>

    @POST(value = "api/daily_video_ads")
    suspend fun startDailyVideoReward(): Response<StartVideoRewardResponse>

    /**
     * The Long id fills {id} and is URL-encoded, so id 7 becomes api/video_ads/7. The daily pair
     * below uses the api/daily_video_ads prefix with the same shape.
     */
    @PATCH(value = "api/video_ads/{id}")
    suspend fun completeVideoReward(@Path(value = "id") id: Long): Response<CompleteVideoRewardResponse>

    @PATCH(value = "api/daily_video_ads/{id}")
    suspend fun completeDailyVideoReward(@Path(value = "id") id: Long): Response<CompleteVideoRewardResponse>

    /**
     * Cancelling is a PATCH on a cancel sub-path rather than a DELETE, and it returns no body.
     */
    @PATCH(value = "api/video_ads/{id}/cancel")
    suspend fun cancelVideoReward(@Path(value = "id") id: Long): Response<Unit>

    @PATCH(value = "api/daily_video_ads/{id}/cancel")
    suspend fun cancelDailyVideoReward(@Path(value = "id") id: Long): Response<Unit>

    /**
     * One path serves three verbs: GET reads the status, and the POST and DELETE below send no
     * body and get none back.
     */
    @GET(value = "api/t_hc_agreement")
    suspend fun getZalleTixStatus(): Response<ZalleTixStatusResponse>

    @POST(value = "api/t_hc_agreement")
    suspend fun postHealthCheckAgreement(): Response<Unit>

    @DELETE(value = "api/t_hc_agreement")
    suspend fun deleteHealthCheckAgreement(): Response<Unit>

    /**
     * This POST has no body or parameters, and the result comes back as a
     * PointMileExchangeResponse.
     */
    @POST(value = "api/mile_exchange")
    suspend fun exchangeMile(): Response<PointMileExchangeResponse>

    @GET(value = "api/referral")
    suspend fun getReferral(): Response<ReferralResponse>

    @POST(value = "api/referral")
    suspend fun registerFriendReferral(
        @Body request: FriendReferralRegistrationRequest,
    ): Response<FriendReferralRegistrationResponse>

    /**
     * This is a POST with no body and no parameters, returning no body.
     */
    @POST(value = "api/welcia_membership")
    suspend fun registerStoreMembership(): Response<Unit>

    /**
     * The reply is decoded as a list of items rather than a wrapper object.
     */
    @GET(value = "api/affiliate_advertisements")
    suspend fun getAffiliateAdvertisements(): Response<List<AffiliateAdvertisementResponse>>

    /**
     * This id is an Int, while most other path ids in this interface are Long.
     */
    @POST(value = "api/affiliate_advertisements/{id}/impression")
    suspend fun recordAffiliateAdvertisementImpression(@Path(value = "id") id: Int): Response<Unit>

    /**
     * The path starts with google_iap_subscription rather than one of the .../api prefixes, so it
     * resolves to a different place under the base URL than the other calls.
     */
    @POST(value = "google_iap_subscription/receipts")
    suspend fun postPrimeReceipt(@Body request: PrimeRequest): Response<Unit>

    /**
     * The HTTP verb here is PATCH, even though the method name says post.
     */
    @PATCH(value = "api/cpe_events")
    suspend fun postCpeEvent(@Body request: CpeEventRequest): Response<Unit>

    @POST(value = "user_log/api/events")
    suspend fun postUserLogEvents(@Body request: UserLogEventsRequest): Response<Unit>

    @GET(value = "inchiesta/api/policy_consents")
    suspend fun getUserConsents(): Response<UserConsentsResponse>

    @POST(value = "inchiesta/api/policy_consents/{id}/accept")
    suspend fun acceptPolicyConsent(@Path(value = "id") id: Long): Response<Unit>

    /**
     * Both coordinates are query parameters written with toString, so 35.68 and 139.76 give
     * latitude=35.68&longitude=139.76. getGeofenceSpots below takes the same pair on the pushables
     * sub-path.
     */
    @GET(value = "walk/api/check_in_spots")
    suspend fun getCheckInSpots(
        @Query(value = "latitude") latitude: Double,
        @Query(value = "longitude") longitude: Double,
    ): Response<CheckInSpotsResponse>

    @GET(value = "walk/api/check_in_spots/pushables")
    suspend fun getGeofenceSpots(
        @Query(value = "latitude") latitude: Double,
        @Query(value = "longitude") longitude: Double,
    ): Response<GeofenceSpotResponse>

    @FormUrlEncoded
    @POST(value = "walk/api/check_in_spots/{check_in_spot_id}/check_in")
    suspend fun checkInAtSpot(
        @Path(value = "check_in_spot_id") id: Long,
        @Field(value = "latitude") latitude: Double,
        @Field(value = "longitude") longitude: Double,
        @Field(value = "procedure") shouldProceed: Boolean,
    ): Response<CheckInResponse>

    /**
     * The spot id goes in the URL, and the impression data is sent as the converted body.
     */
    @POST(value = "walk/api/check_in_spots/{check_in_spot_id}/impression")
    suspend fun recordCheckInSpotImpression(
        @Path(value = "check_in_spot_id") id: Long,
        @Body request: CheckInBannerImpressionRequest,
    ): Response<Unit>

    @POST(value = "walk/api/check_in_spot_ad_banners/{check_in_spot_ad_banner_id}/event")
    suspend fun postCheckInBannerEvent(
        @Path(value = "check_in_spot_ad_banner_id") bannerId: Long,
        @Body request: CheckInBannerEventRequest,
    ): Response<Unit>

    /**
     * time_zone is passed through exactly as the caller gives it. getPointDashboard and
     * getPointCalendar take the same parameter.
     */
    @GET(value = "walk/api/rally")
    suspend fun getRally(@Query(value = "time_zone") timeZone: String): Response<RallyResponse>

    /**
     * Selecting a rally returns the same RallyResponse type as getRally.
     */
    @POST(value = "walk/api/rally")
    suspend fun selectActiveRally(@Body request: SelectActiveRallyRequest): Response<RallyResponse>

    /**
     * checkActiveRally and updateActiveRally take the same UpdateActiveRallyRequest. The check
     * POSTs to rally/check and returns a CheckActiveRallyResponse, while the update PATCHes
     * walk/api/rally and returns an UpdateRallyResponse.
     */
    @POST(value = "walk/api/rally/check")
    suspend fun checkActiveRally(
        @Body request: UpdateActiveRallyRequest,
    ): Response<CheckActiveRallyResponse>

    @PATCH(value = "walk/api/rally")
    suspend fun updateActiveRally(
        @Body request: UpdateActiveRallyRequest,
    ): Response<UpdateRallyResponse>

    @GET(value = "walk/api/step_rally/campaigns")
    suspend fun getCampaignRallies(): Response<List<CampaignRallyResponse>>

    @GET(value = "walk/api/step_rally/sheets/categories")
    suspend fun getRallyCategories(): Response<List<RallyCategoryResponse>>

    /**
     * Paging uses count and offset: with count 20, the first page is offset 0 and the second is
     * offset 20.
     */
    @GET(value = "walk/api/step_rally/sheets")
    suspend fun getRallySheets(
        @Query(value = "category_id") categoryId: Long,
        @Query(value = "count") count: Int,
        @Query(value = "offset") offset: Int,
    ): Response<List<RallyListResponse>>

    /**
     * The campaign id goes in the path and the selection details go in the body. The reply reuses
     * RallyResponse, like getRally.
     */
    @POST(value = "walk/api/step_rally/campaigns/{id}")
    suspend fun selectCampaignRally(
        @Path(value = "id") id: Long,
        @Body request: SelectCampaignRallyRequest,
    ): Response<RallyResponse>

    @GET(value = "walk/api/step_rally/sheets/{id}")
    suspend fun getActiveRallySheet(@Path(value = "id") id: Long): Response<ActiveRallySheetResponse>

    @POST(value = "walk/api/step_rally/campaigns/{campaign_id}/impression")
    suspend fun recordCampaignRallyImpression(
        @Path(value = "campaign_id") campaignId: Long,
        @Body request: CampaignRallyImpressionRequest,
    ): Response<Unit>

    /**
     * This path has two segments filled in, so campaign 3 and checkpoint 2 give
     * walk/api/step_rally/campaigns/3/2/impression. Unlike the other impression calls, this one
     * decodes a response body.
     */
    @POST(value = "walk/api/step_rally/campaigns/{campaign_id}/{checkpoint_index}/impression")
    suspend fun recordCampaignRallyCheckPointImpression(
        @Path(value = "campaign_id") campaignId: Long,
        @Path(value = "checkpoint_index") checkPointIndex: Long,
        @Body request: CampaignRallyCheckPointImpressionRequest,
    ): Response<CampaignRallyCheckPointImpressionResponse>

    /**
     * page is an Int here, while getCoupons and the question lists take a Long page.
     */
    @GET(value = "mission/api/campaign_missions")
    suspend fun getCampaignMissions(@Query(value = "page") page: Int): Response<List<CampaignMissionResponse>>

    @GET(value = "mission/api/missions/{id}")
    suspend fun getMissionDetail(@Path(value = "id") id: Long): Response<MissionDetailResponse>

    /**
     * MissionAnswerRequest is imported from the response package but is sent as the body. The
     * reply is the same MissionDetailResponse type that getMissionDetail returns.
     */
    @POST(value = "mission/api/missions/{id}/answer")
    suspend fun answerMission(
        @Path(value = "id") id: Long,
        @Body request: MissionAnswerRequest,
    ): Response<MissionDetailResponse>

    /**
     * This is a POST with only the path id, yet it decodes a MissionImpressionResponse, unlike
     * most impression calls, which return Unit.
     */
    @POST(value = "mission/api/campaign_missions/{id}/impression")
    suspend fun recordMissionImpression(@Path(value = "id") id: Long): Response<MissionImpressionResponse>

    /**
     * The access call sends an InAppMessageAccessRequest body, while the impression call below
     * sends only the id.
     */
    @POST(value = "in_app_message/api/messages/{id}/access")
    suspend fun accessInAppMessage(
        @Path(value = "id") id: Long,
        @Body request: InAppMessageAccessRequest,
    ): Response<Unit>

    @POST(value = "in_app_message/api/messages/{id}/impressions")
    suspend fun recordInAppMessageImpression(@Path(value = "id") id: Long): Response<Unit>

    @GET(value = "coupon/api/coupons")
    suspend fun getCoupons(@Query(value = "page") page: Long): Response<CouponListResponse>

    @GET(value = "coupon/api/coupons/{id}")
    suspend fun getCoupon(@Path(value = "id") id: Long): Response<CouponResponse>

    /**
     * Activation is a sub-resource of the coupon: POST returns the coupon as a CouponResponse, and
     * the DELETE below returns no body.
     */
    @POST(value = "coupon/api/coupons/{id}/activation")
    suspend fun activateCoupon(@Path(value = "id") id: Long): Response<CouponResponse>

    @DELETE(value = "coupon/api/coupons/{id}/activation")
    suspend fun deactivateCoupon(@Path(value = "id") id: Long): Response<Unit>

    /**
     * Retrofit leaves out a query parameter whose value is null. So a null beforeId sends count=20
     * alone, and 100 sends count=20&before_id=100.
     */
    @GET(value = "point/api/events")
    suspend fun getPointHistory(
        @Query(value = "count") count: Int,
        @Query(value = "before_id") beforeId: Long?,
    ): Response<List<PointHistoryResponse>>

    @GET(value = "point/api/dashboard")
    suspend fun getPointDashboard(@Query(value = "time_zone") timeZone: String): Response<PointInfoResponse>

    /**
     * A List query repeats its key once per element, so listOf("a", "b") gives
     * source_types=a&source_types=b. An empty list adds no source_types parameter at all.
     */
    @GET(value = "point/api/calendar")
    suspend fun getPointCalendar(
        @Query(value = "year") year: Int,
        @Query(value = "month") month: Int,
        @Query(value = "time_zone") timeZone: String,
        @Query(value = "source_types") sourceTypes: List<String>,
    ): Response<PointCalendarResponse>

    /**
     * The amount travels in the query string of this POST rather than in a body, so 500 gives
     * agcod/api/exchanges?amount=500.
     */
    @POST(value = "agcod/api/exchanges")
    suspend fun exchangeAgcod(@Query(value = "amount") amount: Int): Response<PointAgcodExchangeResponse>

    /**
     * Same count and offset paging as getRallySheets. The list and single-item calls share the
     * agcod/api/exchanges base path.
     */
    @GET(value = "agcod/api/exchanges")
    suspend fun getPointAgcodExchanges(
        @Query(value = "count") count: Int,
        @Query(value = "offset") offset: Int,
    ): Response<PointAgcodExchangesResponse>

    @GET(value = "agcod/api/exchanges/{id}")
    suspend fun getPointAgcodExchange(@Path(value = "id") id: Long): Response<PointAgcodExchangeResponse>

    /**
     * content and speciality are RequestBody parts named by their annotations. The attachment is
     * an already-built MultipartBody.Part that carries its own name, which is why its annotation
     * value must stay empty. A null attachment leaves the part out. Response<Void> has no usable
     * body, so the outcome is read from the status.
     */
    @Multipart
    @POST(value = "ishicome/api/questions")
    suspend fun postQuestion(
        @Part(value = "content") content: RequestBody,
        @Part(value = "speciality") speciality: RequestBody,
        @Part(value = "") attachment: MultipartBody.Part?,
    ): Response<Void>

    @GET(value = "ishicome/api/questions/history")
    suspend fun getQuestionsHistory(@Query(value = "page") page: Long): Response<QuestionsHistoryResponse>

    /**
     * The query text is percent-encoded into the URL, so spaces and non-ASCII characters are
     * escaped.
     */
    @GET(value = "ishicome/api/questions/search")
    suspend fun searchQuestions(
        @Query(value = "query") query: String,
        @Query(value = "page") page: Long,
    ): Response<QuestionSearchResponse>

    @GET(value = "ishicome/api/questions/{id}")
    suspend fun getQuestionsDetail(@Path(value = "id") id: Long): Response<QuestionsDetailResponse>

    /**
     * The answer id goes in the path, and the review content is sent in the body.
     */
    @POST(value = "ishicome/api/answers/{id}/review")
    suspend fun reviewQuestionAnswer(
        @Path(value = "id") id: Long,
        @Body request: QuestionAnswerReviewRequest,
    ): Response<Unit>

    /**
     * Paging here is by an Int page number.
     */
    @GET(value = "first-call/api/consultations")
    suspend fun getFirstCallConsultations(@Query(value = "page") page: Int): Response<FirstCallConsultationsResponse>

    /**
     * The image part follows the same rule as in postQuestion: its annotation name stays empty, and
     * a null part (no image) is left out of the request.
     */
    @Multipart
    @POST(value = "first-call/api/consultations")
    suspend fun postFirstCallConsultation(
        @Part(value = "content") content: RequestBody,
        @Part(value = "consultant_type") consultantType: RequestBody,
        @Part(value = "category") category: RequestBody,
        @Part(value = "") attachedImage: MultipartBody.Part?,
    ): Response<FirstCallPostConsultationResponse>

    /**
     * The id is a String here, unlike the numeric ids elsewhere, and it is still percent-encoded
     * into the path.
     */
    @GET(value = "first-call/api/consultations/{id}")
    suspend fun getFirstCallConsultationDetail(
        @Path(value = "id") id: String,
    ): Response<FirstCallConsultationDetailResponse>

    /**
     * The id is a String here, and Retrofit percent-encodes it, so a "/" inside it stays within
     * one path segment. The image part keeps an empty annotation name and may be null.
     */
    @Multipart
    @POST(value = "first-call/api/answers/{id}/reply")
    suspend fun replyFirstCallAnswer(
        @Path(value = "id") id: String,
        @Part(value = "content") content: RequestBody,
        @Part(value = "") attachedImage: MultipartBody.Part?,
    ): Response<FirstCallPostFirstCallAnswersReplyResponse>

}
