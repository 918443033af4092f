package jp.sytatro.walk.template.bugreport

import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppFlowTest

/**
 * The step-count and check-in reports, from where the home and check-in tabs open them, on the
 * start command's screen, where the check-in report's three checks fit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BugReportTest : AppFlowTest() {

    @Test
    fun theStepReportNamesTheMissingPermissionAndOpensTheForm() {
        reachHome()
        closeAppealIfShown()
        driver.tap(STEP_HINT)
        driver.tap(CHECK_STEPS)
        assertEquals(FitnessBugReportActivity::class.java, driver.current.javaClass)
        closeAppealIfShown()
        // A new user hasn't allowed physical activity, so the check stops at the first stage
        assertTrue(driver.shows(ACTIVITY_PERMISSION_NG))
        driver.tap(FORM_LINK_TEXT)
        assertInquiryForm()
    }

    @Test
    fun theCheckInReportShowsTheLocationAndTheNearbySpots() {
        reachHome()
        openCheckIn()
        driver.tap(CHECK_CHECK_IN)
        assertEquals(CheckInBugReportActivity::class.java, driver.current.javaClass)
        closeAppealIfShown()
        assertTrue(driver.shows(LOCATION))
        // The spots near that location follow from the backend
        assertTrue(driver.shows(NEARBY_SPOTS))
        assertTrue(driver.texts().any { NEAREST_SPOT in it })
        driver.tap(CONTACT_US)
        assertInquiryForm()
    }

    private fun assertInquiryForm() {
        assertEquals(WebActivity::class.java, driver.current.javaClass)
        assertEquals(WebUrl.InquiryForm, driver.current.intent.getParcelableExtra<WebUrl>("WEB_URL"))
    }

    companion object {
        private const val STEP_HINT = "Why are my steps not counted?"
        private const val CHECK_STEPS = "Check step counting"
        private const val ACTIVITY_PERMISSION_NG = "Activity permission: NG"
        private const val FORM_LINK_TEXT = "If the problem stays, send the copied report through the contact form."
        private const val CHECK_CHECK_IN = "Check check-in"
        private const val LOCATION = "Latitude 35.6814, longitude 139.7673"
        private const val NEARBY_SPOTS = "Nearby check-in spots"
        private const val NEAREST_SPOT = "Station Drugstore -> 24m"
        private const val CONTACT_US = "Contact us"
    }
}
