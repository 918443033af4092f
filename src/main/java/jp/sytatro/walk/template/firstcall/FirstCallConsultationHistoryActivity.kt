/*
 * Shows the first-call consultation history screen on top of ConsultationHistoryActivityBase.
 * onCreate sets the inflated frame layout as content and then configures the action bar with an up
 * arrow and a title. Pressing up finishes the activity.
 */
package jp.sytatro.walk.template.firstcall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui2.FrameBinding
import app.res2.StringResources

class FirstCallConsultationHistoryActivity : ConsultationHistoryActivityBase() {

    /**
     * Lazy, so inflation waits until onCreate first reads binding.
     */
    private val binding by lazy { FrameBinding.inflate(layoutInflater) }

    private fun setupActionBar() {
        // Skipped entirely when there is no action bar.
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(getString(StringResources.first_call_consultation_history_title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Carries no extras; callers start the activity with this explicit intent.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, FirstCallConsultationHistoryActivity::class.java)
        }
    }
}
