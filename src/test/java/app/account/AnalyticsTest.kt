package app.account

import app.walk.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppFlowTest

/** The events that the app reports to its backend: a finished rally (after AppsFlyer's) and the user's clicks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AnalyticsTest : AppFlowTest() {

    @Test
    fun aFinishedRallyIsReportedOnce() {
        startStepCounting()
        driver.walk(10_000)
        driver.tap(CLOSE)
        driver.tap(CLOSE)
        // Each tab's load reads the dashboard; only the first after the goal reports the rally
        driver.tap(MenuItem2.MyPage.getTitle(driver.current))
        driver.tap(HOME)
        assertEquals(listOf(CPE_REPORTED), backend.requests.filter { it.contains(CPE_EVENTS) })
    }

    @Test
    fun aQuestionOpenedFromTheListIsLogged() {
        openHealthQuestions()
        driver.tap(QUESTION)
        assertEquals(listOf(LOGGED), backend.requests.filter { it.contains(USER_LOG) })
    }

    companion object {
        private const val HOME = "Home"
        private const val CPE_EVENTS = "/api/cpe_events"
        private const val CPE_REPORTED = "PATCH /api/cpe_events -> 204"
        private const val QUESTION = "What should I eat before a morning walk?"
        private const val USER_LOG = "/user_log/api/events"
        private const val LOGGED = "POST /user_log/api/events -> 204"
    }
}
