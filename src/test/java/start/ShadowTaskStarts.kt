package start

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Robolectric's instrumentation, which also takes the activities that a context (not an activity)
 * starts together, as a TaskStackBuilder does: the top one starts, and the driver keeps the stack
 * so that the ones under it start when the user goes back to them, as the system does. Set in
 * robolectric.properties.
 */
@Implements(Instrumentation::class)
class ShadowTaskStarts : ShadowInstrumentation() {

    @Implementation
    fun execStartActivitiesAsUser(
        who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?, intents: Array<Intent>, options: Bundle?, userId: Int,
    ): Int {
        stacks += intents.toList()
        execStartActivity(who, contextThread, token, target, intents.last(), -1, options)
        return 0
    }

    companion object {
        /** The stacks started together, bottom first, until the driver starts their top. */
        val stacks = mutableListOf<List<Intent>>()
    }
}
