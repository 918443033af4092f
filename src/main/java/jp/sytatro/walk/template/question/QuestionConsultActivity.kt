/*
 * Shows the question consult screen: onCreate inflates the layout through data binding, then gives
 * the action bar a title and an Up arrow, which onOptionsItemSelected turns into closing the
 * screen. newIntent builds the explicit intent that opens it.
 */
package jp.sytatro.walk.template.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.question.ui.LayoutIds

class QuestionConsultActivity : jp.sytatro.walk.template.question.ConsultActivityBase() {
    companion object Navigator {
        fun newIntent(context: Context): Intent {
            return Intent(context, QuestionConsultActivity::class.java)
        }
    }

    /**
     * The safe call means that, without an action bar from the theme, nothing is set; only the
     * string title is shown, not a custom view or the home icon.
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(R.string.question_consult_title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The returned binding is discarded, so no variables are bound to this layout.
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.questionConsult)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up button closes this screen rather than using parent navigation, and returns
            // true, so the item is reported as consumed.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
