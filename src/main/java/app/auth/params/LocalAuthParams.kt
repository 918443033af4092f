/*
 * Parcelable settings for a local authentication prompt, including an optional description, a
 * device-credential flag and an interval in seconds.
 */
package app.auth.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalAuthParams(
    val title: String,
    val description: String?,
    val negativeButtonTitle: String,
    val deviceCredentialAllowed: Boolean,
    val intervalSeconds: Int,
) : Parcelable
