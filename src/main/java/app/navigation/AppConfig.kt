package app.navigation

/**
 * Keys of the Remote Config values the app reads. Their defaults are in
 * res/xml/remote_config_defaults.xml.
 */
object AppConfig {
    const val REVIEW_FEATURE_ENABLED = "review_feature_enabled"
}
