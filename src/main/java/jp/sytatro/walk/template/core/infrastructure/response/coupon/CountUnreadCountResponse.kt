/*
 * Parses unread_count, which must be present because the property is a non-null Int.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountUnreadCountResponse(

    @Json(name = "unread_count")
    val unreadCount: Int

)
