/*
 * Persists the launch state and one deep link in the app's default SharedPreferences, doing each
 * read and write on the IO dispatcher. The launch state is kept as its int code and rebuilt with
 * LaunchState.fromCode. The deep link is a single string that can be saved, read back or removed.
 */
package app.account

import android.content.Context
import androidx.core.content.edit
import app.data.source.LaunchStateDataSource
import jp.sytatro.walk.template.core.domain.value.LaunchState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.preference.PreferenceManager

/**
 * 起動状態・ディープリンクを永続化するストア。
 */
class LaunchStateStore(
    private val context: Context,
) : LaunchStateDataSource {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * 保存済みのディープリンクを削除する。
     */
    override suspend fun clearDeepLink() {
        withContext(Dispatchers.IO) {
            // commit = true writes synchronously, so the removal is stored before this call
            // returns.
            preferences.edit(commit = true) {
                remove("LAUNCH_DEEP_LINK")
            }
        }
    }

    /**
     * 保存済みのディープリンクを取得する。
     */
    override suspend fun loadDeepLink(): String =
        withContext(Dispatchers.IO) {
            // orEmpty makes the result non-null, so a missing or cleared link reads as an empty
            // string.
            preferences.getString("LAUNCH_DEEP_LINK", "").orEmpty()
        }

    /**
     * 起動状態を保存する。
     */
    override suspend fun saveLaunchState(state: LaunchState) {
        withContext(Dispatchers.IO) {
            // Unlike the deep-link writes, this uses the default asynchronous apply, so the disk
            // write may finish after the call returns.
            preferences.edit {
                putInt("LAUNCH_STATE", state.code)
            }
        }
    }

    /**
     * 保存済みの起動状態を取得する。
     */
    override suspend fun loadLaunchState(): LaunchState =
        withContext(Dispatchers.IO) {
            // When no state has ever been saved, the stored code defaults to LaunchState.Init's
            // code.
            val state = preferences.getInt(
                "LAUNCH_STATE",
                LaunchState.Init.code
            )

            LaunchState.fromCode(state)
        }

    /**
     * ディープリンクを保存する。
     */
    override suspend fun saveDeepLink(deepLink: String) {
        withContext(Dispatchers.IO) {
            preferences.edit(commit = true) {
                putString("LAUNCH_DEEP_LINK", deepLink)
            }
        }
    }
}
