/*
 * Drives a new user through sign-up and the later launches, using the driver and backend that
 * AppFlowTest provides, and checks which activity ends on top. Each test calls signUp first and
 * then either asserts at once, launches again (plainly or with a deep-link intent), or reads the
 * bottom tab that is selected. The cancelled case sets driver.browserCancels before signUp.
 * AppDriver reads that flag when the sign-in opens the browser, and then it only pauses and
 * resumes the sign-in activity without sending it a response.
 */
package jp.sytatro.walk.template.launcher

import android.content.Intent
import android.net.Uri
import app.walk.MenuItem2
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.tabs.TabLayout
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import jp.co.zenmetro.thealthcare.R
import jp.co.zenmetro.thealthcare.ui.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppFlowTest

/**
 * From the first start to the main screen, against the backend's replacement: the launcher's
 * onboarding, the sign-in through the OAuth stand-in, the launch state, and the deep links.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest : AppFlowTest() {
    @Test
    fun aNewUserIsLedToTheMainScreen() {
        signUp()

        assertEquals(AppActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun aSignedInUserStartsOnTheMainScreen() {
        signUp()

        // With no argument, launch builds a MAIN/LAUNCHER intent and resolves it to the app's
        // launcher activity, as a tap on the icon after sign-up would.
        driver.launch()

        assertEquals(AppActivity::class.java, driver.current.javaClass)
        assertTrue(TUTORIAL_START !in driver.texts())
    }

    @Test
    fun aDeepLinkSelectsItsTab() {
        signUp()

        // The intent already names DeepLinkActivity, so launch skips resolving it and starts that
        // activity directly.
        driver.launch(deepLink("thealthcare://missions"))

        val tabs = driver.current.findViewById<TabLayout>(R.id.bottom_navigation)
        val selected = tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString()
        // The expected title comes from MenuItem2 for the current activity, so the test does not
        // depend on a hard-coded tab label.
        assertEquals(MenuItem2.Mission.getTitle(driver.current), selected)
    }

    @Test
    fun aCancelledSignInLeavesTheConsentScreenOpen() {
        // This must be set before signUp, because AppDriver checks it when the sign-in page is
        // browsed.
        driver.browserCancels = true
        signUp()

        assertEquals(PolicyConsentsActivity::class.java, driver.current.javaClass)
    }

    /** A link as DeepLinkActivity gets it, with the dynamic-link data that Play services adds. */
    private fun deepLink(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClassName(driver.current.packageName, DeepLinkActivity::class.java.name)
        val data = DynamicLinkData(link, link, 0, 0L, null, null)
        // The link data is serialized under the extra key that the dynamic-links library reads, so
        // the app finds it as though Play services had delivered the link.
        SafeParcelableSerializer.serializeToIntentExtra(data, intent, DYNAMIC_LINK_DATA)
        return intent
    }

    companion object {
        private const val DYNAMIC_LINK_DATA = "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
    }
}
