/*
 * Formats a user's status line. toDisplayString delegates to UserStatusFormatter, which picks a
 * gender-specific resource string and inserts the user's name into it.
 */
package dto

import android.content.Context
import app.model.GenderKey
import resources.StringResources

interface User {
    val id: Long
    val name: String
    val gender: GenderKey

    fun toDisplayString(context: Context): String = UserStatusFormatter.formatStatus(this, context)

    object UserStatusFormatter {
        @JvmStatic
        fun formatStatus(user: User, context: Context): String {
            val resources = context.resources
            // Male and Female each select their own template. Any other GenderKey value returns an
            // empty string rather than throwing.
            return when (user.gender) {
                GenderKey.Male -> String.format(resources.getString(StringResources.questionUserStatusMale), user.name)
                GenderKey.Female -> String.format(resources.getString(StringResources.questionUserStatusFemale), user.name)
                else -> ""
            }
        }
    }
}
