package app.account

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.data.source.SyncDataSource
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

/**
 * 背景位置情報の最終リクエスト日を管理する
 */
class LastRequestDateStore(private val appContext: Context) : SyncDataSource {

    companion object

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)

    /**
     * 最終リクエスト日
     */
    private suspend fun readLastRequestDate(): LocalDate? = withContext(Dispatchers.IO) {
        preferences.getString("BACKGROUND_LOCATION_LAST_REQUEST_DATE", null)?.let {
            // ISO parsing matches the yyyy-MM-dd form that saveBackgroundLocationRequestDate
            // writes.
            LocalDate.parse(it)
        }
    }

    /**
     * 本日（東京時間）を最終リクエスト日として保存する
     */
    override suspend fun saveBackgroundLocationRequestDate(): Unit = withContext(Dispatchers.IO) {
        val nowDate = LocalDate.now(ZoneId.of("Asia/Tokyo"))
        // commit writes synchronously, so the date is stored by the time
        // saveBackgroundLocationRequestDate returns.
        preferences.edit(commit = true) {
            putString(
                "BACKGROUND_LOCATION_LAST_REQUEST_DATE",
                nowDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            )
        }
    }

    /**
     * 最終リクエスト日が未保存、または本日（東京時間）が最終リクエスト日の翌日より後の場合はtrueを返す
     */
    override suspend fun shouldRequestBackgroundLocation(): Boolean {
        val lastRequestDate = readLastRequestDate() ?: return true
        // Uses the same zone as saveBackgroundLocationRequestDate, so the device time zone never
        // shifts the day.
        val current = LocalDate.now(ZoneId.of("Asia/Tokyo"))
        // If the date was saved on day 10, this is false on days 10 and 11 and true from day 12.
        return current.isAfter(lastRequestDate.plusDays(1L))
    }
}
