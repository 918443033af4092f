/*
 * Hosts the answer review screen for a QuestionAnswerSource passed in the launching intent.
 * newIntent stores the source as a parcelable extra. The activity reads it back lazily, titles the
 * action bar by the source's kind, and starts the navigation graph with the source as its
 * argument. The content view must be set before the nav controller lookup, because the fragment
 * container comes from that layout.
 */
package jp.sytatro.walk.template.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jp.sytatro.walk.template.core.domain.value.QuestionAnswerSource
import androidx.navigation.Navigation
import resources.FutureGroup
import app.question.ui.LayoutIds
import resources.StringIds
import app.question.ui.ViewIds

class QuestionAnswerReviewActivity : AnswerReviewActivityBase() {

    companion object {
        fun newIntent(context: Context, source: QuestionAnswerSource): Intent {
            val intent = Intent(context, QuestionAnswerReviewActivity::class.java)
            intent.putExtras(
                Bundle().apply {
                    putParcelable(EXTRA_SOURCE, source)
                }
            )
            return intent
        }

        private const val EXTRA_SOURCE = "SOURCE"
    }

    /**
     * Read only on first use. If the extra is missing, getParcelableExtra returns null and the
     * cast to a non-null type throws.
     */
    private val sourceLazy: Lazy<QuestionAnswerSource> = lazy {
        intent.getParcelableExtra<Parcelable>(EXTRA_SOURCE) as QuestionAnswerSource
    }
    private val source: QuestionAnswerSource
        get() = sourceLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            LayoutIds.ACTIVITY_QUESTION_ANSWER_REVIEW,
        )
        setupActionBar()

        // The source is passed on again to the graph's start destination under the key
        // question_answer_source.
        Navigation.findNavController(this, ViewIds.FRAGMENT_CONTAINER).setGraph(
            FutureGroup.ANSWER_REVIEW,
            Bundle().apply {
                putParcelable(
                    "question_answer_source",
                    source,
                )
            }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home closes this activity and returns true, so the event is reported as
                // consumed.
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    @Suppress("MaxLineLength")
    private fun setupActionBar() {
        // When the activity has no action bar, neither these settings nor the title are applied.
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setHomeButtonEnabled(true)
            // Binding source locally reads the lazy value once for the type checks. A source of
            // none of the three listed types leaves the title unchanged.
            when (val source = source) {
                is QuestionAnswerSource.Search -> {
                    title = getString(StringIds.SEARCH_TITLE)
                }
                is QuestionAnswerSource.History -> {
                    title = getString(StringIds.HISTORY_TITLE)
                }
                is QuestionAnswerSource.Detail -> {
                    title = getString(StringIds.DETAIL_TITLE)
                }
            }
        }
    }
}
