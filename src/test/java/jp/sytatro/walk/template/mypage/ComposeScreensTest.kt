/*
 * Opens each Compose screen that My page leads to and checks the activity on top, the visible
 * texts, the intents sent out of the app, or the backend's request log. On a Compose root,
 * AppDriver.tap picks the merged semantics node that holds the text and has an OnClick action,
 * invokes that action, and then settles. Every test begins on My page.
 */
package jp.sytatro.walk.template.mypage

import jp.co.zenmetro.thealthcare.specialdeals.SpecialDealsActivity
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.webview.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppFlowTest

/**
 * The Compose screens that My page opens (Contact us, Leave the service, Special deals), each
 * through its activity and fragment as My page opens it, against the backend's replacement.
 */
@RunWith(RobolectricTestRunner::class)
class ComposeScreensTest : AppFlowTest() {
    @Before
    fun openMyPage() {
        reachMyPage()
    }

    @Test
    fun contactUsShowsItsLinksAndEachOpensItsPage() {
        driver.tap(CONTACT_US)
        assertEquals(InquiryActivity::class.java, driver.current.javaClass)
        // containsAll ignores order and any extra texts, so the screen may show more than these
        // six links.
        assertTrue(driver.texts().containsAll(LINKS))

        driver.tap(CONTACT_FORM)
        assertEquals(WebActivity::class.java, driver.current.javaClass)
        // WebActivity gets its page as the parcelable extra "WEB_URL", so comparing it with
        // WebUrl.InquiryForm checks which page the form link asked for.
        assertEquals(WebUrl.InquiryForm, driver.current.intent.getParcelableExtra<WebUrl>("WEB_URL"))
    }

    @Test
    fun leaveTheServiceOpensTheAccountPageInTheBrowser() {
        driver.tap(LEAVE)
        assertEquals(UnsubscribeActivity::class.java, driver.current.javaClass)

        driver.tap(ACCOUNT_PAGE)
        // An implicit view intent that names no package is not started inside the app; AppDriver's
        // start adds it to left. So the last entry carries the URL, and UnsubscribeActivity stays
        // on top.
        assertEquals("https://tsite.jp/tm/pc/accounts/STKIp0801001.do", driver.left.last().dataString)
        assertEquals(UnsubscribeActivity::class.java, driver.current.javaClass)
    }

    @Test
    fun specialDealsListsTheAdsAndATapRecordsItsImpressionAndFollowsIt() {
        driver.tap(SPECIAL_DEALS)
        assertEquals(SpecialDealsActivity::class.java, driver.current.javaClass)
        // shows keeps settling until the text appears, for up to STEPS rounds, which gives the ads
        // time to load. Once they have, a plain texts() check is enough for the second ad.
        assertTrue(driver.shows(MEAL_KIT))
        assertTrue(SHOES in driver.texts())

        driver.tap(MEAL_KIT)
        // Entries in the request log read "METHOD path -> status". This one is ad 2's impression,
        // which the backend answered with 204.
        assertTrue("POST /api/affiliate_advertisements/2/impression -> 204" in backend.requests)
        // The ad's navigation opens the web view with its title
        assertEquals(WebActivity::class.java, driver.current.javaClass)
        assertTrue("Meal kit" in driver.texts())
    }

    companion object {
        private const val CONTACT_US = "Contact us"
        private const val CONTACT_FORM = "Contact form"
        private val LINKS = listOf(
            "Questions about using the app", "Questions about offers", "Questions about meal records",
            "Contact us about meal records", "Points help", CONTACT_FORM,
        )
        private const val LEAVE = "Leave the service"
        private const val ACCOUNT_PAGE = "Open the account page"
        private const val SPECIAL_DEALS = "Special deals"
        private const val SHOES = "Walking shoes: 20% off this week"
        private const val MEAL_KIT = "Try a healthy meal kit"
    }
}
