/*
 * Adds a Firebase accessor for the default Remote Config instance and a helper that builds Remote
 * Config settings from a builder lambda.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.ktx.Firebase as Creator
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings as RemoteConfigSettings

fun Creator.getRemoteConfig(): FirebaseRemoteConfig {
    return FirebaseRemoteConfig.getInstance()
}

inline fun buildSettings(init: RemoteConfigSettings.Builder.() -> Unit): RemoteConfigSettings {
    val builder = RemoteConfigSettings.Builder()
    // The lambda runs with the builder as receiver, so its setters apply before build().
    builder.init()
    return builder.build()
}
