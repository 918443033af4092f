package jp.sytatro.walk.template.coupon

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppFlowTest

/** A coupon from the miles screen's list, behind the device's lock, against the backend's replacement. */
@RunWith(RobolectricTestRunner::class)
class CouponUseTest : AppFlowTest() {

    @Test
    fun aOneTimeCouponIsUsedOnceAndRefusedTheSecondTime() {
        reachMyPage()
        driver.tap(MILES)
        openFirstCouponAndUseIt()
        assertEquals(1, driver.locksAnswered)
        assertTrue(backend.requests.contains("POST /coupon/api/coupons/1/activation -> 200"))
        assertTrue(TIME_LEFT in driver.texts())

        // Tapping the code ends the use: the activation is deleted and the list no longer holds it
        driver.tap(JAN_CODE)
        assertTrue(backend.requests.contains("DELETE /coupon/api/coupons/1/activation -> 204"))
        assertEquals(CouponListActivity::class.java, driver.current.javaClass)
        assertFalse(driver.texts().any { FIRST_COUPON in it })

        // The backend still lists it as used; a second use is refused
        driver.back()
        openFirstCouponAndUseIt()
        assertTrue(backend.requests.contains("POST /coupon/api/coupons/1/activation -> 422"))
        assertTrue(REFUSED in driver.texts())
        assertFalse(TIME_LEFT in driver.texts())
    }

    private fun openFirstCouponAndUseIt() {
        driver.tap(COUPONS)
        closeAppealIfShown()
        assertTrue(driver.texts().any { FIRST_COUPON in it })
        driver.tap(OPEN_COUPON)
        closeAppealIfShown()
        driver.tap(USE)
        driver.tap(OK)
    }

    companion object {
        private const val MILES = "Miles"
        private const val COUPONS = "Coupons"
        private const val OPEN_COUPON = "Open the coupon"
        private const val FIRST_COUPON = "10% off sports drinks"
        private const val USE = "Use this coupon"
        private const val JAN_CODE = "4901234567894"
        private const val TIME_LEFT = "Time left"
        private const val REFUSED = "Something went wrong. Please try again later."
    }
}
