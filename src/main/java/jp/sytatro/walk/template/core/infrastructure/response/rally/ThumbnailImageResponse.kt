/*
 * Holds one image URL for each of five Android screen densities and picks the URL that matches the
 * current device.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import app.model.ScreenDensity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbnailImageResponse(
    @Json(name = "android_mdpi_asset_url")
    val mdpi: String,

    @Json(name = "android_hdpi_asset_url")
    val hdpi: String,

    @Json(name = "android_xhdpi_asset_url")
    val xhdpi: String,

    @Json(name = "android_xxhdpi_asset_url")
    val xxhdpi: String,

    @Json(name = "android_xxxhdpi_asset_url")
    val xxxhdpi: String,
) {

    /**
     * Asks ScreenDensity.fromContext for the device density and returns that field; because this
     * when is the returned value, a new density needs its own branch here before the code
     * compiles.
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
