/*
 * Turns a link string into one of a fixed set of routes. parse2 scans the URL patterns in
 * declaration order and maps the first one whose prefix text appears anywhere in the string to a
 * route. Only MealRecordAdviseRoute carries data, the parsed Uri, and it reads a jwt query
 * parameter from that Uri on each access.
 */
package app.model

import android.net.Uri

sealed class DeepLinkRoute {
    companion object {

        /**
         * Order matters because contains() is a substring test, so a string holding several
         * prefixes resolves to the earliest entry. Nothing's empty prefix matches every string and
         * so serves as the last fallback.
         */
        private enum class UrlPattern(val prefix: String) {
            StepCountReport("/step_count_report"),
            Premium("thealthcare://premium"),
            MealRecord("thealthcare://meal_record"),
            Mission("thealthcare://missions"),
            MealRecordAdvise("action=calomeal"),
            Nothing("")
        }

        fun parse2(s: String?): DeepLinkRoute {
            return when {
                // Null, empty or whitespace-only input returns before the pattern scan.
                s == null || s.isBlank() -> NothingRoute
                else -> {
                    val pattern =
                        UrlPattern.values().firstOrNull { s.contains(it.prefix) } ?: return NothingRoute
                    when (pattern) {
                        UrlPattern.StepCountReport -> StepCountReportRoute
                        UrlPattern.Premium -> PremiumRoute
                        UrlPattern.MealRecord -> MealRecordRoute
                        UrlPattern.Mission -> MissionRoute
                        UrlPattern.MealRecordAdvise -> MealRecordAdviseRoute(Uri.parse(s))
                        UrlPattern.Nothing -> NothingRoute
                    }
                }
            }
        }
    }

    object StepCountReportRoute : DeepLinkRoute()

    object PremiumRoute : DeepLinkRoute()

    object MealRecordRoute : DeepLinkRoute()

    object MissionRoute : DeepLinkRoute()

    object NothingRoute : DeepLinkRoute()

    /**
     * Equality and hash depend on the Uri alone, so two routes parsed from the same string compare
     * equal.
     */
    class MealRecordAdviseRoute(val uri: Uri) : DeepLinkRoute() {

        val jwt: String?
            get() = uri.getQueryParameter("jwt")

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MealRecordAdviseRoute) return false
            return uri == other.uri
        }

        override fun hashCode(): Int = uri.hashCode()

        override fun toString(): String = "MealRecordAdvise(uri=$uri)"
    }
}
