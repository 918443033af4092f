package start

import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.ComponentName
import android.content.Intent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/**
 * Robolectric's job scheduler, which also keeps the work that the app enqueues (a JobIntentService's
 * intents), so that the driver runs it as the system does. Set in robolectric.properties.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class ShadowWorkQueue : ShadowJobScheduler.ShadowJobSchedulerImpl() {

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.add(job.service to work.intent)
        return super.enqueue(job, work)
    }

    companion object {
        /** The work not yet run: each job's service and the work's intent, in order. */
        val queued = mutableListOf<Pair<ComponentName, Intent>>()
    }
}
