package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * アイコンイメージSObject
 */
@JsonClass(generateAdapter = true)
data class IconImageResponse(
    /** イメージmdpi */
    @Json(name = "mdpi") val mdpi : String,
    /** イメージhdpi */
    @Json(name = "hdpi") val hdpi : String,
    /** イメージxhdpi */
    @Json(name = "xhdpi") val xhdpi : String,
    /** イメージxxhdpi */
    @Json(name = "xxhdpi") val xxhdpi : String,
    /** イメージxxxhdpi */
    @Json(name = "xxxhdpi") val xxxhdpi : String,
)
