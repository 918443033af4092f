/*
 * Handles OneSignal push notifications: ones arriving in the foreground are shown unchanged, and
 * opened ones are routed to screens by their launch URL. Both callbacks do their work in
 * coroutines launched on this handler's own Job and report exceptions to Crashlytics. An opened
 * notification's URL is matched to a NotificationKind by substring, and its path segments become
 * IDs. A back stack of activity intents from the Navigator is then started, while an unmatched
 * kind or an unusable path opens the launcher activity instead.
 */
package app.navigation

import android.app.TaskStackBuilder
import android.content.Context
import android.net.Uri
import app.model.SearchEntry
import app.walk.MenuItem2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import jp.sytatro.walk.template.core.domain.value.FirstCallDetailSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationHandler(
    private val context: Context,
    private val appNavigator: Navigator,
) : OneSignal.OSNotificationWillShowInForegroundHandler, OneSignal.OSNotificationOpenedHandler,
    CoroutineScope {
    private val job: Job = Job()

    /**
     * The context holds only this Job and no dispatcher, so launched coroutines run on
     * Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext
        get() = job

    override fun notificationWillShowInForeground(event: OSNotificationReceivedEvent?) {
        launch(coroutineContext) {
            try {
                // Completing with the received notification displays it as is; a null event does
                // nothing.
                event?.complete(event.notification)
            } catch (e: Exception) {
                Timber.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        launch(coroutineContext) {
            try {
                // A missing notification or launch URL yields null and takes the first branch.
                val notification = result.notification?.launchURL?.let { Uri.parse(it) }

                when {
                    notification == null -> {
                        // Nothing to open.
                    }
                    NotificationKind.findByUri(notification) == NotificationKind.FirstcallAnswerReceived -> {
                        // Empty pieces are dropped, so "/abc/123/" gives ["abc", "123"], used as
                        // the two PushSource values.
                        val segments = notification.path?.split("/")
                            ?.filter { it.isNotEmpty() } ?: emptyList()

                        if (segments.size != 2) {
                            context.startActivity(appNavigator.newLauncherActivity())
                        } else {
                            // MyPage sits under the detail screen, so Back from the detail returns
                            // to MyPage.
                            TaskStackBuilder.create(context)
                                .addNextIntent(appNavigator.newAppActivityIntent(MenuItem2.MyPage))
                                .addNextIntent(appNavigator.newFirstCallDetailIntent(
                                    FirstCallDetailSource.PushSource(segments[0], segments[1]))
                                )
                                .startActivities()
                        }
                    }
                    NotificationKind.findByUri(notification) == NotificationKind.IshicomeAnsewerReceived -> {
                        // Only the first non-empty segment is used, so "/42/x" gives 42; a
                        // non-numeric segment throws and ends in the catch below without opening
                        // anything.
                        val ishicomId = notification.path?.split("/")
                            ?.firstOrNull { it.isNotEmpty() }?.toLong()

                        if (ishicomId == null) {
                            context.startActivity(appNavigator.newLauncherActivity())
                        } else {
                            // The map and then the search screen are stacked above MyPage.
                            TaskStackBuilder.create(context)
                                .addNextIntent(appNavigator.newAppActivityIntent(MenuItem2.MyPage))
                                .addNextIntent(appNavigator.newMapIntent())
                                .addNextIntent(appNavigator.newLaunchIntent(SearchEntry.Search(ishicomId)))
                                .startActivities()
                        }
                    }
                    else -> {
                        context.startActivity(appNavigator.newLauncherActivity())
                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    enum class NotificationKind(private val path: String) {
        IshicomeAnsewerReceived("ishicome-answer-received"),
        FirstcallAnswerReceived("firstcall-answer-received");

        val key: String
            get() = path

        companion object {
            fun findByUri(uri: Uri): NotificationKind? {
                val uriText = uri.toString()
                // Kinds are tried in declaration order, and a key may appear anywhere in the full
                // URI text, not only in its path.
                return values().firstOrNull { uriText.contains(it.key) }
            }
        }
    }
}
