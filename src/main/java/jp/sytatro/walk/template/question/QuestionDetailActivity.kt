/*
 * Shows one question's detail, opened from either a search or a history entry. newIntent stores
 * the SearchEntry as a parcelable extra under SOURCE, and source reads it back lazily on first
 * use. onCreate inflates the layout and sets the action bar title by entry kind. It then attaches
 * the navigation graph, passing the entry's id as question_id.
 */
package jp.sytatro.walk.template.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import app.model.SearchEntry

class QuestionDetailActivity : DetailActivityBase() {

    private val source: SearchEntry by lazy {
        // The cast throws if the extra is missing or is not a SearchEntry, so the activity has to
        // be started through newIntent.
        intent.getParcelableExtra<Parcelable>(SOURCE) as SearchEntry
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the whole activity instead of navigating back within the graph.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            setDisplayShowCustomEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(true)
            // Any other SearchEntry kind keeps the default title.
            if (source is SearchEntry.Search) {
                setTitle(getString(R.string.question_detail_search_title))
            } else if (source is SearchEntry.History) {
                setTitle(getString(R.string.question_detail_history_title))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_question_detail
        )
        setupActionBar()
        // This has to run after setContentView so that nav_host_fragment exists, and the bundle
        // becomes the arguments of the graph's start destination.
        Navigation.findNavController(this, R.id.nav_host_fragment).setGraph(
            R.xml.question_detail_nav_graph,
            Bundle().apply {
                putLong("question_id", source.id)
            }
        )
    }

    companion object {
        private const val SOURCE = "SOURCE"

        fun newIntent(context: Context, source: SearchEntry): Intent {
            return Intent(context, QuestionDetailActivity::class.java).apply {
                putExtras(Bundle().apply { putParcelable(SOURCE, source) })
            }
        }
    }
}
