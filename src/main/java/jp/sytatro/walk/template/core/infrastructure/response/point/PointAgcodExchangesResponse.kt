/*
 * Wraps a page of exchanges and its total count for mapping into AgcodPointExchanges.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.AgcodPointExchanges

@JsonClass(generateAdapter = true)
data class PointAgcodExchangesResponse(
	  @Json(name = "total_count") val totalCount: Int,
	  @Json(name = "exchanges") val exchanges: List<PointAgcodExchangeResponse>,
) {
	/**
	 * Each item goes through PointAgcodExchangeResponse.toEntity, so one unparsable date fails the
	 * whole list. lastOffset is passed through unchanged.
	 */
	fun toEntity(lastOffset: Int): AgcodPointExchanges = AgcodPointExchanges(
		  totalCount,
		  exchanges.map(PointAgcodExchangeResponse::toEntity),
		  exchanges.isNotEmpty(),
		  lastOffset,
	)
}
