/*
 * Shows the check-in bug report screen: onCreate sets the lazily inflated binding as content and
 * gives the action bar an up arrow and a title from a string resource, and that arrow closes the
 * activity.
 */
package jp.sytatro.walk.template.bugreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.sytatro.walk.template.bugreport.databinding.ActivityCheckInBugReportBinding

class CheckInBugReportActivity : CheckInBugReportActivityBase() {


    companion object {
        /**
         * Builds an explicit intent with no extras; callers start the activity with it.
         */
        fun newIntent(context: Context) = Intent(context, CheckInBugReportActivity::class.java)
    }

    private val binding by lazy {
        ActivityCheckInBugReportBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }


    /**
     * アクションバーの設定
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(R.string.check_in_bug_report_title))
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in setupActionBar arrives as android.R.id.home, and finish()
            // returns to whatever is below on the back stack.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
