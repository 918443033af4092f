package mission

import android.content.Context

/**
 * Shares a text (a referral message, a step count) through the system share sheet.
 */
interface MissionDetailDependencyOne {
    fun share(context: Context, text: String)
}
