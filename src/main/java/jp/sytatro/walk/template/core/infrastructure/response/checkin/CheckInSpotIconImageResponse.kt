/*
 * Holds five icon URLs, one for each Android density bucket from mdpi to xxxhdpi, and returns the
 * one that matches the current device's screen density. Moshi fills the URLs from JSON keys.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.ScreenDensity

/**
 * All five URL keys are non-null Strings, so every density variant has to be present in the JSON.
 */
@JsonClass(generateAdapter = true)
data class CheckInSpotIconImageResponse(
        @Json(name = "android_mdpi_asset_url") val mdpi: String,
        @Json(name = "android_hdpi_asset_url") val hdpi: String,
        @Json(name = "android_xhdpi_asset_url") val xhdpi: String,
        @Json(name = "android_xxhdpi_asset_url") val xxhdpi: String,
        @Json(name = "android_xxxhdpi_asset_url") val xxxhdpi: String,
) {
    /**
     * The when has no else branch, so it compiles only while every ScreenDensity value has a
     * matching branch here.
     */
    fun getImageByDpi(context: Context): String {
        return when (ScreenDensity.fromContext(context)) {
            ScreenDensity.MDPI -> mdpi
            ScreenDensity.HDPI -> hdpi
            ScreenDensity.XHDPI -> xhdpi
            ScreenDensity.XXHDPI -> xxhdpi
            ScreenDensity.XXXHDPI -> xxxhdpi
        }
    }
}
