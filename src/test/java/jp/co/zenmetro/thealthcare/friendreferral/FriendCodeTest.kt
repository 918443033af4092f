/*
 * Walks a newly signed-up account from My page to the friend code form and types three codes. An
 * unknown code is refused, a friend's code is accepted, and a second friend's code is then
 * refused. The backend's log must show exactly that order of replies. A class-wide system property
 * makes the server treat the user as new, so the entry point shows.
 */
package jp.co.zenmetro.thealthcare.friendreferral

import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppFlowTest
import walkstub.WalkStubServer

/** A new account enters a friend's code from My page (the item shows for a day after sign-up). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FriendCodeTest : AppFlowTest() {

    @Test
    fun aFriendsCodeIsRegisteredOnce() {
        reachMyPage()
        closeAppealIfShown()
        driver.tap(ENTER_CODE)
        assertEquals(FriendReferralRegistrationActivity::class.java, driver.current.javaClass)

        // An unknown code gets a 404 from the server, and the app shows its generic error.
        driver.type(UNKNOWN_CODE)
        driver.tap(REGISTER)
        assertTrue(driver.shows(ERROR))
        driver.tap(OK)

        driver.type(FRIEND_CODE)
        driver.tap(REGISTER)
        assertTrue(driver.shows(REGISTERED))
        driver.tap(OK)

        // After one code is registered, another is refused with 422, yet the same generic error
        // shows.
        driver.type(OTHER_FRIEND_CODE)
        driver.tap(REGISTER)
        assertTrue(driver.shows(ERROR))
        // The shared error text cannot tell 404 from 422, so only the request log separates the
        // two refusals.
        assertEquals(listOf(NOT_FOUND, DONE, REFUSED), backend.requests.filter { it.contains(REFERRAL) })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun newAccount() {
            System.setProperty(WalkStubServer.NEW_ACCOUNT_PROPERTY, "true")
        }

        @AfterClass
        @JvmStatic
        fun seedAccount() {
            System.clearProperty(WalkStubServer.NEW_ACCOUNT_PROPERTY)
        }

        private const val ENTER_CODE = "Enter a friend's code"
        private const val REGISTER = "Register"
        private const val UNKNOWN_CODE = "NOBODY9"
        private const val FRIEND_CODE = "FRIEND2002"
        private const val OTHER_FRIEND_CODE = "FRIEND3003"
        private const val REGISTERED = "The referral code was registered. 100 miles were added."
        private const val ERROR = "Something went wrong. Please try again later."
        private const val REFERRAL = "/api/referral"
        private const val NOT_FOUND = "POST /api/referral -> 404"
        private const val DONE = "POST /api/referral -> 200"
        private const val REFUSED = "POST /api/referral -> 422"
    }
}
