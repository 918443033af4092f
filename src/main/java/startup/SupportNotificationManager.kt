package startup

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import javax.inject.Inject
import jp.co.zenmetro.thealthcare.R

/**
 * Creates the notification channels of the background work that posts without creating its own:
 * rally achievements (FitnessService) and finished step-history downloads
 * (HistoryDataDownloadService). Walk creates the general and step-count channels.
 */
class SupportNotificationManager @Inject constructor(private val context: Context) {

    fun initialize() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(
            NotificationChannel(
                context.getString(R.string.rally_channel_id),
                context.getString(R.string.rally_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        notificationManager.createNotificationChannel(
            NotificationChannel(
                context.getString(R.string.download_complete_channel_id),
                context.getString(R.string.download_complete_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
        )
    }
}
