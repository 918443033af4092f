package app.navigation

import android.app.TaskStackBuilder
import android.content.Context
import android.net.Uri
import app.model.SearchEntry
import app.walk.MenuItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.u1_2
import com.onesignal.v1_2
import com.onesignal.x2_2
import hu.a2_2
import hu.x1_2
import jp.sytatro.walk.template.core.domain.value.FirstCallDetailSource
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import qv.a_2

class NotificationHandler(
    private val context: Context,
    private val appNavigator: Navigator,
) : x2_2.f0_2, x2_2.e0_2,
    CoroutineScope {
    private val job: x1_2 = a2_2.b()

    override val coroutineContext: CoroutineContext
        get() = job

    override fun a(event: v1_2?) {
        // Any exception from the event is logged and reported to Crashlytics rather than rethrown.
        launch(coroutineContext) {
            try {
                event?.b(event.c())
            } catch (e: Exception) {
                a_2.a.c(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    override fun c(result: u1_2) {
        launch(coroutineContext) {
            try {
                // A missing payload value yields null, and the first branch then does nothing.
                val notification = result.d()?.f()?.let { Uri.parse(it) }

                when {
                    notification == null -> {
                        // Nothing to open.
                    }
                    // Matching is by substring over the whole URI text, so the key may appear in
                    // the host, path or query.
                    NotificationKind.findByUri(notification) == NotificationKind.FirstcallAnswerReceived -> {
                        // Empty segments are dropped, so "/a/b/" gives [a, b]. Exactly two are
                        // needed to build the detail source.
                        val segments = notification.path?.split("/")
                            ?.filter { it.isNotEmpty() } ?: emptyList()

                        if (segments.size != 2) {
                            context.startActivity(appNavigator.newLauncherActivityDefault())
                        } else {
                            // MyPage sits below the detail screen, so Back from the detail lands
                            // there.
                            TaskStackBuilder.create(context)
                                .addNextIntent(appNavigator.newAppActivityIntent(MenuItem.MyPage))
                                .addNextIntent(appNavigator.newFirstCallDetailIntent(
                                    FirstCallDetailSource.PushSource(segments[0], segments[1]))
                                )
                                .startActivities()
                        }
                    }
                    NotificationKind.findByUri(notification) == NotificationKind.IshicomeAnsewerReceived -> {
                        // Only the first non-empty segment is used. A non-numeric segment throws
                        // NumberFormatException, which the catch below records.
                        val ishicomId = notification.path?.split("/")
                            ?.firstOrNull { it.isNotEmpty() }?.toLong()

                        if (ishicomId == null) {
                            context.startActivity(appNavigator.newLauncherActivityDefault())
                        } else {
                            // The back stack runs from search to map to MyPage.
                            TaskStackBuilder.create(context)
                                .addNextIntent(appNavigator.newAppActivityIntent(MenuItem.MyPage))
                                .addNextIntent(appNavigator.newMapIntent())
                                .addNextIntent(appNavigator.newLaunchIntent(SearchEntry.Search(ishicomId)))
                                .startActivities()
                        }
                    }
                    else -> {
                        context.startActivity(appNavigator.newLauncherActivityDefault())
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
                // If both keys appear in the URI, the order of values() decides which kind is
                // returned.
                return values().firstOrNull { uriText.contains(it.key) }
            }
        }
    }
}
