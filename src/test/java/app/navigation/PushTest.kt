/*
 * Opens pushed deep links through the test driver and checks where each one lands. An answer link
 * opens the question detail over the question history and the main screen, so backing out visits
 * each in turn. A link that names no known screen opens the launcher instead.
 */
package app.navigation

import android.app.NotificationManager
import jp.co.zenmetro.thealthcare.R
import jp.co.zenmetro.thealthcare.ui.AppActivity
import jp.sytatro.walk.template.launcher.LauncherActivity
import jp.sytatro.walk.template.question.QuestionDetailActivity
import jp.sytatro.walk.template.question.QuestionHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.AppFlowTest

/** Pushed notifications, opened as OneSignal hands them to the app's NotificationHandler. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushTest : AppFlowTest() {

    @Test
    fun anAnswerPushOpensTheQuestionOverTheHistoryAndMyPage() {
        reachHome()
        val app = RuntimeEnvironment.getApplication()
        val channels = app.getSystemService(NotificationManager::class.java).notificationChannels.map { it.id }
        // Both notification channels must already exist once home is reached, before any push
        // arrives.
        assertTrue(channels.containsAll(listOf(app.getString(R.string.notification_channel_id_general), app.getString(R.string.notification_channel_id_step_count))))

        driver.openPush(ANSWER_RECEIVED)
        assertEquals(QuestionDetailActivity::class.java, driver.current.javaClass)
        assertTrue(driver.shows(QUESTION))

        // Backing out shows the stack the push built: detail, then history, then the main screen.
        driver.back()
        assertEquals(QuestionHistoryActivity::class.java, driver.current.javaClass)
        // An appeal may cover the history screen, so it is closed before the next back.
        closeAppealIfShown()
        driver.back()
        assertEquals(AppActivity::class.java, driver.current.javaClass)
        assertTrue(driver.shows(MY_PAGE_ROW))
    }

    @Test
    fun aPushThatNamesNoScreenOpensTheLauncher() {
        reachHome()
        // The count taken before the push makes opened[before] the first activity the push
        // started.
        val before = driver.opened.size
        driver.openPush(OTHER)
        assertEquals(LauncherActivity::class.java, driver.opened[before])
    }

    companion object {
        private const val ANSWER_RECEIVED = "thealthcare://ishicome-answer-received/502"
        private const val OTHER = "thealthcare://campaign"
        private const val QUESTION = "What should I eat before a morning walk?"
        private const val MY_PAGE_ROW = "Average daily steps this week"
    }
}
