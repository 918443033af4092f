/*
 * Hosts the question history screen. The layout is set through data binding, and the action bar is
 * set up with an up arrow and a custom view, with the plain title display turned off.
 */
package jp.sytatro.walk.template.question

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.question.ui.LayoutIds
import generated.StringIds

internal class QuestionHistoryActivity : QuestionHistoryActivityBase() {
    companion object {
        /**
         * The intent carries no extras, so the screen needs no arguments.
         */
        fun newIntent(context: Context) = Intent(context, QuestionHistoryActivity::class.java)
    }

    private fun setupActionBar() {
        // When there is no support action bar, the whole setup is skipped.
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowCustomEnabled(true)
            title = resources.getString(StringIds.questionHistory)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The returned binding is not kept; the screen's content comes entirely from the layout.
        DataBindingUtil.setContentView<ViewDataBinding>(this, LayoutIds.questionHistory)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Up closes this activity rather than navigating up, and returns true.
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
