package jp.sytatro.walk.template.point

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppFlowTest

/** Miles → an Amazon gift card from the miles screen, against the backend's replacement. */
@RunWith(RobolectricTestRunner::class)
class AmazonGiftExchangeTest : AppFlowTest() {

    @Test
    fun theExchangeShowsTheGiftCodeAndTheHistoryListsIt() {
        reachMyPage()
        driver.tap(MILES)
        driver.tap(GIFT_CARD)
        assertTrue(OPTION in driver.texts())

        driver.tap(EXCHANGE)
        driver.tap(EXCHANGE)
        assertTrue(backend.requests.contains("POST /agcod/api/exchanges -> 200"))
        val code = driver.texts().single { CODE.matches(it) }

        // Closing the code's dialog closes the exchange screen; 2,500 of the 2,751 miles are spent
        driver.back()
        assertEquals(PointHistoryActivity::class.java, driver.current.javaClass)
        assertTrue(driver.shows("251"))

        driver.tap(GIFT_CARD)
        driver.tap(HISTORY)
        assertEquals(AmazonGiftExchangeHistoryActivity::class.java, driver.current.javaClass)
        // The seed's exchange and the new one, each once, the newest first
        assertEquals(2, driver.texts().count { it == SHOW_CODE })
        driver.tap(SHOW_CODE)
        assertTrue(code in driver.texts())
    }

    companion object {
        private const val MILES = "Miles"
        private const val GIFT_CARD = "Amazon gift card"
        private const val OPTION = "500 yen gift card (2,500 miles)"
        private const val EXCHANGE = "Exchange"
        private const val HISTORY = "See the exchange history"
        private const val SHOW_CODE = "Show the code"
        private val CODE = Regex("[A-Z0-9]{4}-[A-Z0-9]{4}-[A-Z0-9]+")
    }
}
