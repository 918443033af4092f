/*
 * Holds the title and path key for each web screen. toPath finds the entry whose path equals the
 * message and returns its title.
 */
package jp.sytatro.walk.template.webview

enum class WebScreen(
    val title: String,
    val path: String
) {
    Top(
        "食事記録トップ",
        "top"
    ),
    MealRecord(
        "食事記録",
        "meal"
    ),
    PhotoAnalysis(
        "画像解析",
        "analysis"
    ),
    GoalSetting(
        "目標設定",
        "goal"
    ),
    ProfileSetting(
        "プロフィール設定",
        "profile"
    );

    companion object {
        /**
         * An unknown or empty message falls back to Top's title, so the result is never null.
         */
        fun toPath(message: String): String =
            values().firstOrNull {
                message == it.path
            }?.title ?: Top.title
    }
}
