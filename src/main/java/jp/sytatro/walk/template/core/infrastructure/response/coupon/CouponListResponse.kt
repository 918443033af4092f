/*
 * Holds one page of coupons and turns it into a Coupons value, converting each coupon with the
 * given Context.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Coupons

@JsonClass(generateAdapter = true)
data class CouponListResponse(

    @Json(name = "have_next_page")
    val haveNextPage: Boolean,

    @Json(name = "coupons")
    val coupons: List<CouponResponse>

) {

  /**
   * lastPageNo does not come from the JSON; it passes through unchanged from the caller.
   */
  fun toEntity(context: Context, lastPageNo: Long): Coupons = Coupons(
      haveNextPage,
      coupons.map { it.toEntity(context) },
      lastPageNo
  )
}
