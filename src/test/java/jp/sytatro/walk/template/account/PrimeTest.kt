/*
 * Follows the premium purchase from the consultation tab through the terms to the buy step. The
 * store used here takes no payment, so the flow must end unpaid and no receipt may be posted. It
 * then tries a restore, which finds nothing, and returns to the consultation history, which stays
 * behind the premium gate.
 */
package jp.sytatro.walk.template.account

import jp.sytatro.walk.template.firstcall.FirstCallConsultationHistoryActivity
import jp.sytatro.walk.template.launcher.PolicyConsentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppFlowTest

/** Prime from the consultation tab, against the billing stand-in's store, which takes no payment. */
@RunWith(RobolectricTestRunner::class)
class PrimeTest : AppFlowTest() {

    @Test
    fun thePurchaseEndsUnpaidAndNoPurchaseIsRestored() {
        reachHome()
        closeAppealIfShown()
        // A closed appeal leaves the consultation tab free to take this tap.
        driver.tap(CONSULTATION)
        driver.tap(BECOME_PREMIUM)
        driver.tap(JOIN)
        driver.tap(AGREE_TO_TERMS)
        driver.tap(AGREE_AND_BUY)

        // The flow ends unpaid: the terms stay open and no receipt reaches the backend
        assertEquals(PolicyConsentsActivity::class.java, driver.current.javaClass)
        // No request to the receipts endpoint means nothing was recorded as paid.
        assertFalse(backend.requests.any { it.startsWith("POST /google_iap_subscription/receipts") })

        // Backing out of the terms reaches the screen that offers the restore.
        driver.back()
        driver.tap(RESTORE)
        // With no purchase in the store, the restore ends in this message.
        assertTrue(driver.shows(NOT_FOUND))
        driver.tap(OK)

        // The consultations stay behind the premium gate
        driver.back()
        // A second back lands on the consultation history, which must still show the premium-only
        // text.
        assertEquals(FirstCallConsultationHistoryActivity::class.java, driver.current.javaClass)
        assertTrue(driver.shows(PREMIUM_ONLY))
    }

    companion object {
        private const val CONSULTATION = "Doctor consultation"
        private const val BECOME_PREMIUM = "Become a premium member"
        private const val JOIN = "Join Prime"
        private const val AGREE_TO_TERMS = "Agree to the premium terms"
        private const val AGREE_AND_BUY = "Agree and become a premium member"
        private const val RESTORE = "Restore a purchase"
        private const val NOT_FOUND = "No purchase to restore was found."
        private const val PREMIUM_ONLY = "Doctor consultations are for premium members."
    }
}
