/*
 * Decides whether a review may be requested. canRequest requires either no previous review date or
 * at least one whole day since it, and also requires the check for the given type.
 */
package dto

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

data class ReviewRequest(
    val pointExchangeCount: Int,
    val lastReviewDate: LocalDate?
) {
    companion object {
        private val oneDay: Duration = Duration.ofDays(1)
    }

    /**
     * lastReviewDateが未設定、またはそこから1日以上経過していればtrue
     */
    private fun isIntervalElapsed() = lastReviewDate.let {
        // The comparison uses calendar days via start of day. A review yesterday gives 1, so the
        // result is true; a review today gives 0, so the result is false.
        it == null || oneDay.toDays() <= Duration.between(it.atStartOfDay(), LocalDate.now().atStartOfDay()).toDays()
    }

    private fun isPointExchangeAllowed() = true

    fun canRequest(reviewType: PointExchangeType) = isIntervalElapsed() && when(reviewType) {
        PointExchangeType.PointExchange -> isPointExchangeAllowed()
    }
}
