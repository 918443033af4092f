/*
 * Posts a health question through the department form and rates an answer from the question
 * history, checking the dialogs and the backend's request log. @Config fixes the screen at 360×640
 * dp and xhdpi, so the layouts and any scrolling that tap performs are the same on every run. The
 * helpers openHealthQuestions, reachHome and closeAppealIfShown come from AppFlowTest.
 */
package jp.sytatro.walk.template.question

import app.walk.MenuItem2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.AppFlowTest

/** Health Q&A: a question is posted to a department and listed in the history, where its answer can be rated. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuestionPostTest : AppFlowTest() {

    @Test
    fun aQuestionIsPostedAndListed() {
        openQuestionForm()
        // Only the first 30 characters are typed. This is below the 50-character minimum that
        // TOO_SHORT names, so the post is refused.
        driver.type(QUESTION.take(30))
        driver.tap(POST)
        assertTrue(driver.shows(TOO_SHORT))
        driver.tap(OK)
        // type replaces the whole content of the field, so the full question takes the place of
        // the 30-character draft rather than being appended to it.
        driver.type(QUESTION)
        driver.tap(POST)
        assertTrue(driver.shows(POSTED))
        // The count is exactly one because the refused short attempt sent no request.
        assertEquals(1, backend.requests.count { it == POST_REQUEST })

        driver.tap(CLOSE)
        closeAppealIfShown()
        openHistory()
        // The history row shows the question's first 60 characters followed by an ellipsis.
        // QUESTION is longer than 60 characters, so its row is cut short.
        assertTrue(driver.shows(QUESTION.take(60) + "…"))
    }

    @Test
    fun anAnswerIsRatedOnce() {
        reachHome()
        closeAppealIfShown()
        openHistory()
        driver.tap(ANSWER)
        driver.tap(STAR)
        driver.tap(POST_REVIEW)
        assertTrue(driver.shows(REVIEWED))
        // The filter keeps only this answer's review requests. Equality with a one-element list
        // proves that exactly one was sent, and that it returned 204.
        assertEquals(listOf(REVIEW_REQUEST), backend.requests.filter { it.contains(REVIEW_PATH) })
    }

    private fun openQuestionForm() {
        openHealthQuestions()
        driver.tap(ASK)
        // The department starts as "Not chosen". Tapping it opens the choices, from which internal
        // medicine is picked.
        driver.tap(NOT_CHOSEN)
        driver.tap(INTERNAL_MEDICINE)
    }

    /** The question history opens from My page's Prime row (Navigator.newStartIntent). */
    private fun openHistory() {
        // The tab's label comes from MenuItem2 for the current activity, the same way the other
        // tests find it.
        driver.tap(MenuItem2.MyPage.getTitle(driver.current))
        driver.tap(PRIME)
        closeAppealIfShown()
    }

    companion object {
        private const val QUESTION = "My knees hurt after walking more than ten thousand steps a day. Should I rest or keep walking?"
        private const val ASK = "Ask a doctor a question"
        private const val NOT_CHOSEN = "Not chosen"
        private const val INTERNAL_MEDICINE = "Internal medicine"
        private const val POST = "Post question"
        private const val TOO_SHORT = "Your question is 30 characters long. Please write at least 50 characters."
        private const val POSTED = "Your question was posted"
        private const val POST_REQUEST = "POST /ishicome/api/questions -> 204"
        private const val PRIME = "Prime"
        private const val ANSWER = "Dr. Mori Internal medicine Nutrition"
        private const val STAR = "Star"
        private const val POST_REVIEW = "Post review"
        private const val REVIEWED = "Thank you for your review"
        private const val REVIEW_PATH = "/answers/902/review"
        private const val REVIEW_REQUEST = "POST /ishicome/api/answers/902/review -> 204"
    }
}
