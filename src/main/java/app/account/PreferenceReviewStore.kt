/*
 * Persists the in-app review prompt state in the default shared preferences: a point-exchange
 * count and the date of the last request. recordExchangeAndCheckReview loads that state, raises
 * the count and asks ReviewRequest whether a prompt is allowed. It then saves the result and
 * returns that answer.
 */
package app.account

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.data.source.PhotoDataSource
import dto.PointExchangeType
import dto.ReviewRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import app.preference.PreferenceStores

class PreferenceReviewStore (
    private val context: Context
) : PhotoDataSource {

    private val preferences: SharedPreferences = PreferenceStores.defaultPreferences(context)

    /**
     * The count is raised before the check, so a stored count of 2 is checked as 3. Today's date
     * is stamped only when a request is allowed, so a refused check keeps the previous date.
     */
    override suspend fun recordExchangeAndCheckReview(type: PointExchangeType): Boolean = withContext(Dispatchers.IO) {
        val current = loadReviewState()
        when (type) {
            PointExchangeType.PointExchange -> {
                val updated = current.copy(
                    pointExchangeCount = current.pointExchangeCount + 1
                )
                val canRequest = updated.canRequest(type)
                saveReviewState(
                    if (canRequest) updated.copy(lastReviewDate = LocalDate.now()) else updated
                )
                canRequest
            }
        }
    }

    suspend fun loadReviewState(): ReviewRequest = withContext(Dispatchers.IO) {
        ReviewRequest(
            pointExchangeCount = preferences.getInt("IN_APP_REVIEW_POINT_EXCHANGE_COUNT", 0),
            lastReviewDate = preferences.getString("IN_APP_REVIEW_LAST_REQUEST_DATE", null)?.let {
                // Dates are saved as yyyy-MM-dd, the ISO form that LocalDate.parse reads by
                // default. A missing key gives a null date.
                LocalDate.parse(it)
            }
        )
    }

    suspend fun saveReviewState(reviewRequest: ReviewRequest) = withContext(Dispatchers.IO) {
        AppLogger.log("★: reviewRequest[${reviewRequest}]")
        preferences.edit(commit = true) {
            // A null date is passed as a null string, which SharedPreferences treats as removing
            // the key, so the next load reads null again.
            putString(
                "IN_APP_REVIEW_LAST_REQUEST_DATE",
                reviewRequest.lastReviewDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            )
            putInt("IN_APP_REVIEW_POINT_EXCHANGE_COUNT", reviewRequest.pointExchangeCount)
        }
    }
}
