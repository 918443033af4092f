/*
 * Hands every received intent unchanged to GeofenceTransitionsJobIntentService's work queue, which
 * decodes the geofencing event.
 */
package jp.sytatro.walk.template.core.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import jp.sytatro.walk.template.core.presentation.service.GeofenceTransitionsJobIntentService

class GeofenceBroadcastReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    GeofenceTransitionsJobIntentService.enqueue(context, intent)
  }
}
