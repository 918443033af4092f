/*
 * Decides after a point exchange whether to show the Play in-app review and, if so, launches it
 * and logs an analytics event. initialize must run first: it sets the lateinit config, analytics
 * and manager fields and starts two asynchronous requests, a Remote Config fetch and a review-info
 * request whose result lands in reviewInfo. requestReview then checks the remote flag, has the
 * data source record the exchange, and only when both allow it starts the review flow, suspending
 * the caller until an answer is ready. All coroutines run in the class's own SupervisorJob scope.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import app.data.source.PhotoDataSource
import dto.PointExchangeType
import app.model.AnalyticsEvent
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import jp.co.zenmetro.thealthcare.R

@Suppress("SpellCheckingInspection")
class InAppReview(
    private val context: Context,
    private val reviewRepository : PhotoDataSource
) : CoroutineScope {

    private lateinit var manager : ReviewManager
    /**
     * The scope's context holds only this job and no dispatcher, so coroutines launched here run
     * on Dispatchers.Default.
     */
    private val job = SupervisorJob()
    /**
     * Stays null until requestReviewFlow succeeds; if requestReview reaches the flow before that,
     * it resolves to false.
     */
    private var reviewInfo : ReviewInfo? = null
    private lateinit var config : FirebaseRemoteConfig
    private lateinit var firebaseAnalytics : FirebaseAnalytics

    override val coroutineContext: CoroutineContext get() = job

    /**
     * Calling requestReview before this throws UninitializedPropertyAccessException on config.
     */
    fun initialize(activity: Activity) {
        firebaseAnalytics = Firebase.analytics
        initRemoteConfig(activity)
        initReviewManager()
    }

    private fun initRemoteConfig(activity: Activity) {
        config = Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                // Allows at most one fetch per 3600 seconds, one hour; in between, the cached
                // values are used.
                minimumFetchIntervalInSeconds = 3600
            })
            // Values from this resource answer getBoolean until a fetch has been activated.
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
        // The listener is tied to the activity, and a failed fetch is only recorded in
        // Crashlytics, leaving defaults or earlier activated values in effect.
        config.fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (!task.isSuccessful) { task.exception?.let(FirebaseCrashlytics.getInstance()::recordException) }
        }
    }

    private fun initReviewManager() {
        // The review-info request starts here so the info can be ready before any exchange; its
        // result arrives later through onReviewInfoRequested.
        manager = ReviewManagerFactory.create(context)
            .apply { requestReviewFlow().addOnCompleteListener(::onReviewInfoRequested) }
    }

    private fun onReviewInfoRequested(request: Task<ReviewInfo>) {
        if (request.isSuccessful)
            reviewInfo = request.result
        else
            request.exception?.let(FirebaseCrashlytics.getInstance()::recordException)
    }

    // The check runs in this scope; the caller resumes once it has an answer.
    suspend fun requestReview(activity: Activity, code: PointExchangeType) : Boolean = suspendCoroutine { continuation ->
        launch(coroutineContext) {
            with(config) {
                val enabled = getBoolean(AppConfig.REVIEW_FEATURE_ENABLED)
                // When the feature is off, recordExchangeAndCheckReview is never called.
                if (!enabled) {
                    continuation.resume(false)
                    return@launch
                }
                val requested = reviewRepository.recordExchangeAndCheckReview(code)
                // The result is true only when recordExchangeAndCheckReview returns true and
                // reviewInfo is already set.
                continuation.resume(if (requested) { startReviewFlow(activity, code) } else false)
            }
        }
    }

    /**
     * Resolves to false at once while reviewInfo is still null, without touching manager.
     */
    private suspend fun startReviewFlow(activity : Activity, code: PointExchangeType): Boolean = suspendCoroutine { continuation ->
        reviewInfo?.let { info ->
            manager.launchReviewFlow(activity, info).addOnCompleteListener { _ ->
                val reviewShown: AnalyticsEvent = AnalyticsEvent.ReviewEvent.Shown(code)
                with(firebaseAnalytics) {
                    logEvent(reviewShown.name, reviewShown.params)
                }
                // Resumes with true on any completion of the launch task, success or failure,
                // after logging the Shown event with the exchange code.
                continuation.resume(true)
            }
        } ?: continuation.resume(false)
    }
}
