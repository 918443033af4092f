package jp.sytatro.walk.template.core.infrastructure.response.point

import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PointAgcodExchangeResponse(
	  @Json(name = "id") val id: Long,
	  @Json(name = "date") val date: String,
	  @Json(name = "expiry") val expiry: String?,
	  @Json(name = "consumed_point_amount") val consumedPointAmount: Int,
	  @Json(name = "agcod_amount") val agcodAmount: Int,
	  @Json(name = "amazon_gift_code") val amazonGiftCode: String?,
) {
	/**
	 * LocalDate.parse expects ISO form such as yyyy-MM-dd and throws otherwise, failing the whole
	 * conversion. A null expiry never reaches ZonedDateTime.Y.
	 */
	fun toEntity(): AgcodPointExchange = AgcodPointExchange(
		  id,
		  LocalDate.parse(date),
		  expiry?.let { ZonedDateTime.parse(expiry) },
		  consumedPointAmount,
		  agcodAmount,
		  amazonGiftCode
	)
}
