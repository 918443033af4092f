/*
 * Wires the app's networking for Dagger. One shared Moshi instance decodes every polymorphic
 * response by its "type" field, and that same instance feeds both the error parser and the lenient
 * Retrofit converter inside the API caller. The API caller gets its tokens from the auth state
 * source provided here, which is backed by the singleton token store. Both the API base and the
 * OAuth endpoints come from baseUrl(), so one system property redirects all of them.
 */
package app.di

import android.content.Context
import android.net.Uri
import app.auth.AuthStateRepository
import app.model.CodeType
import app.model.RewardType
import app.model.RewardType2
import app.model.SurveyType
import app.network.ApiServiceCaller
import app.network.AuthenticatedRetrofitFactory
import app.walk.api.WalkApi
import app.walk.api.WalkErrorParser
import auth.AuthStateSource
import authstore.AuthStateStore
import authstore.DefaultAuthStateStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dto.BonusType
import javax.inject.Singleton
import jp.sytatro.walk.template.core.domain.entity.WalkError
import jp.sytatro.walk.template.core.domain.entity.WalkErrorAdapter
import jp.sytatro.walk.template.core.infrastructure.response.checkin.CheckInRewardResponse
import jp.sytatro.walk.template.core.infrastructure.response.checkin.CheckedInRewardResponse
import jp.sytatro.walk.template.core.infrastructure.response.coupon.RewardResponse
import jp.sytatro.walk.template.core.infrastructure.response.in_app_message.InAppMessageResponse
import jp.sytatro.walk.template.core.infrastructure.response.mission.MissionDetailResponse
import jp.sytatro.walk.template.core.infrastructure.response.mission.MissionRewardResponse
import jp.sytatro.walk.template.core.infrastructure.response.rally.CampaignRallyRewardResponse
import java.net.URL
import app.appauth.AppAuthConfiguration2
import okhttp3.OkHttpClient
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class AppModule {
    /**
     * Each PolymorphicJsonAdapterFactory reads the "type" label of a JSON object and picks the
     * subclass registered for it, so the enum values used as labels must match the server's
     * strings exactly. No fallback is registered, so an unknown label makes decoding fail with a
     * JsonDataException. For example, a task object whose type equals SurveyType.Quiz.value
     * becomes a QuizTaskResponse. Each factory is scoped to its own base class, so CheckIn and
     * CheckedIn rewards can reuse the same RewardType labels without clashing.
     * KotlinJsonAdapterFactory goes last because Moshi consults factories in the order they were
     * added, which leaves the reflective one as the fallback.
     */
    @Singleton
    @Provides
    fun provideMoshi(): Moshi =
        Moshi
            .Builder()
            .add(
                PolymorphicJsonAdapterFactory
                    .of(
                        MissionDetailResponse.TaskResponse::class.java,
                        "type",
                    ).withSubtype(
                        MissionDetailResponse.TaskResponse.QuizTaskResponse::class.java,
                        SurveyType.Quiz.value,
                    ).withSubtype(
                        MissionDetailResponse.TaskResponse.EnqueteTaskResponse::class.java,
                        SurveyType.Enquete.value,
                    ),
            ).add(
                PolymorphicJsonAdapterFactory
                    .of(
                        MissionDetailResponse.SubmissionDetailResponse::class.java,
                        "type",
                    ).withSubtype(
                        MissionDetailResponse.SubmissionDetailResponse.QuizSubmissionResponse::class
                            .java,
                        SurveyType.Quiz.value,
                    ).withSubtype(
                        MissionDetailResponse.SubmissionDetailResponse.EnqueteSubmissionResponse::class
                            .java,
                        SurveyType.Enquete.value,
                    ),
            ).add(
                PolymorphicJsonAdapterFactory
                    .of(
                        MissionRewardResponse::class.java,
                        "type",
                    ).withSubtype(
                        MissionRewardResponse.MissionRewardMileResponse::class.java,
                        RewardType2.Mile.value,
                    ).withSubtype(
                        MissionRewardResponse.MissionRewardCouponResponse::class.java,
                        RewardType2.Coupon.value,
                    ),
            ).add(
                PolymorphicJsonAdapterFactory
                    .of(
                        InAppMessageResponse.MessageResponse::class.java,
                        "type",
                    ).withSubtype(
                        InAppMessageResponse.MessageResponse.SimpleMessageResponse::class.java,
                        BonusType.Simple.key,
                    ).withSubtype(
                        InAppMessageResponse.MessageResponse.FirstDownloadBonusResponse::class.java,
                        BonusType.FirstDownLoadBonus.key,
                    ),
            ).add(
                PolymorphicJsonAdapterFactory
                    .of(
                        CampaignRallyRewardResponse.CampaignRallyRewardContentResponse::class.java,
                        "type",
                    ).withSubtype(
                        CampaignRallyRewardResponse.CampaignRallyRewardContentResponse.CampaignRallyRewardContentMileResponse::class
                            .java,
                        dto.RewardType.Mile.key,
                    ).withSubtype(
                        CampaignRallyRewardResponse.CampaignRallyRewardContentResponse.CampaignRallyRewardContentCouponResponse::class
                            .java,
                        dto.RewardType.Coupon.key,
                    ),
            ).add(
                PolymorphicJsonAdapterFactory
                    .of(
                        RewardResponse::class.java,
                        "type",
                    ).withSubtype(
                        RewardResponse.JanCodeRewardResponse::class.java,
                        CodeType.JanCode.value,
                    ).withSubtype(
                        RewardResponse.FixedUrlRewardResponse::class.java,
                        CodeType.FixedUrl.value,
                    ).withSubtype(
                        RewardResponse.UniqueCodeRewardResponse::class.java,
                        CodeType.UniqueCode.value,
                    ).withSubtype(
                        RewardResponse.ImageRewardResponse::class.java,
                        CodeType.Image.value,
                    ),
            ).add(
                PolymorphicJsonAdapterFactory
                    .of(
                        CheckInRewardResponse::class.java,
                        "type",
                    ).withSubtype(
                        CheckInRewardResponse.CheckInMileRewardResponse::class.java,
                        RewardType.Mile.value,
                    ).withSubtype(
                        CheckInRewardResponse.CheckInCouponRewardResponse::class.java,
                        RewardType.Coupon.value,
                    ),
            ).add(
                PolymorphicJsonAdapterFactory
                    .of(
                        CheckedInRewardResponse::class.java,
                        "type",
                    ).withSubtype(
                        CheckedInRewardResponse.CheckedInMileRewardResponse::class.java,
                        RewardType.Mile.value,
                    ).withSubtype(
                        CheckedInRewardResponse.CheckedInCouponRewardResponse::class.java,
                        RewardType.Coupon.value,
                    ),
            ).add(
                WalkErrorAdapter(),
            ).add(
                KotlinJsonAdapterFactory(),
            ).build()

    /**
     * Takes its adapter from the singleton Moshi above, so error bodies are read with the same set
     * of registered adapters as successful responses.
     */
    @Singleton
    @Provides
    fun provideWalkErrorAdapter(moshi: Moshi): WalkErrorParser =
        WalkErrorParser(moshi.adapter(WalkError::class.java))

    /**
     * Built once per component: the base URL and the converter are fixed at creation, while
     * ApiServiceCaller fetches a token for each call.
     */
    @Singleton
    @Provides
    fun provideApiServiceCaller(
        moshi: Moshi,
        tokenProvider: AuthStateSource,
        okHttpClient: OkHttpClient,
    ): ApiServiceCaller {
        // baseUrl() is read only here, so changing the system property later does not move this
        // client. A malformed value makes URL throw MalformedURLException while the graph is being
        // built. The lenient converter lets Moshi accept JSON that strict parsing would reject.
        val authenticatedRetrofitFactory =
            AuthenticatedRetrofitFactory(
                tokenProvider = tokenProvider,
                baseUrl =
                    URL(
                        baseUrl(),
                    ),
                okHttpClient = okHttpClient,
                retrofitCustomization = {
                    it.addConverterFactory(
                        MoshiConverterFactory
                            .create(moshi)
                            .asLenient(),
                    )
                },
            )
        // ApiServiceCaller casts every service it creates to WalkApi, so the class passed here has
        // to be WalkApi or a subtype of it.
        return ApiServiceCaller(
            WalkApi::class.java,
            authenticatedRetrofitFactory,
        )
    }

    /**
     * Singleton, so every consumer of AuthStateSource, including the Retrofit factory, shares one
     * repository over the token store from provideTokenStore.
     */
    @Singleton
    @Provides
    fun provideTokenProvider(
        context: Context,
        tokenStore: AuthStateStore,
    ): AuthStateSource =
        AuthStateRepository(
            context,
            "dummy",
            tokenStore,
        )

    /**
     * Unscoped, so each injection builds a new configuration and reads baseUrl() again. With a
     * base of "B/", the endpoints become "B/oauth/authorize" and "B/oauth/token", which relies on
     * the base ending in "/".
     */
    @Provides
    fun provideOAuthConfig(): AppAuthConfiguration2 =
        AppAuthConfiguration2(
            Uri.parse(baseUrl() + "oauth/authorize"),
            Uri.parse(baseUrl() + "oauth/token"),
            Uri.parse("exampleapp://oauth-callback"),
            "com.example.walk",
            "dummy",
            listOf("thealthcare"),
            customTabsToolbarColor = null,
        )

    /**
     * Singleton, so the token source and every other user read and write the same stored auth
     * state.
     */
    @Singleton
    @Provides
    fun provideTokenStore(context: Context): AuthStateStore = DefaultAuthStateStore(context)

    companion object {
        /**
         * The system property that points the app at another server, such as the local
         * replacement in stubs/; its value ends in "/".
         */
        const val BASE_URL_PROPERTY = "walk.api.baseUrl"

        // Reads the property on every call without caching it; when the property is unset, the
        // built-in default server is used.
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: "https://app.example/"
    }
}
