package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfigSettings
import firebase.Creator

fun Creator.getRemoteConfig(): FirebaseRemoteConfig {
    return FirebaseRemoteConfig.getInstance()
}

/**
 * Runs init on a fresh builder, so each call starts from default settings.
 */
inline fun buildSettings(init: RemoteConfigSettings.Builder.() -> Unit): RemoteConfigSettings {
    val builder = RemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}
