/*
 * Models point-related events, each also a CampaignItem: an empty marker, raw point data, point
 * info paired with the user, an advertisement entry and an exchange result. InfoData derives
 * display values from its pointInfo's expiry list and total.
 */
package points

import dto.CampaignItem
import dto.Me
import dto.Point2
import dto.PointInfo
import dto.PointInfoExpiry

sealed class PointEvent : CampaignItem {

    object Empty : PointEvent()

    data class PointData(
        val point: Point2
    ) : PointEvent()

    data class InfoData(
        val pointInfo: PointInfo,
        val me: Me
    ) : PointEvent() {

        fun getFirstPoint(): PointInfoExpiry? {
            // A null or empty expiry list gives null; otherwise this returns its first entry.
            return pointInfo.expiry.takeIf { it?.isNotEmpty() == true }?.let {
                it.first()
            }
        }

        // Last expiry entry, only when exactly two entries exist.
        fun getSecondPoint(): PointInfoExpiry? {
            return pointInfo.expiry.takeIf { it?.isNotEmpty() == true }?.let {
                // Because let is inline, this return exits getSecondPoint itself with null, not
                // just the lambda.
                if (it.size != 2) return null
                it.last()
            }
        }

        // Multiples of 2500 up to the total points.
        fun getPointSteps(): List<Int> {
            if (pointInfo.total >= 2500) {
                val steps = mutableListOf<Int>()
                // Division followed by toInt truncates: a total of 7600 gives 3 pages, so the
                // steps are 2500, 5000 and 7500.
                val totalPage = (pointInfo.total / 2500).toInt()
                if (totalPage > 0) {
                    for (i in 1..totalPage) {
                        steps.add((i * 2500L).toInt())
                    }
                }
                return steps
            }
            return emptyList()
        }

    }

    data class AdvertisementData(
        val userId: Int
    ) : PointEvent()

    data class ExchangeData(
        val totalPoint: Long,
        val tId: String
    ) : PointEvent()
}
