/*
 * Shows the fitness bug report layout under an action bar with an up arrow and a localized title,
 * and pressing the arrow closes the screen. Other behavior comes from
 * FitnessBugReportActivityBase.
 */
package jp.sytatro.walk.template.bugreport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.sytatro.walk.template.R
import jp.sytatro.walk.template.databinding.ActivityFitnessBugReportBinding

class FitnessBugReportActivity : FitnessBugReportActivityBase()
{
    companion object {
        /**
         * Builds an explicit Intent for this screen, so callers need only a Context to start it.
         */
        fun newIntent(context: Context) =
            Intent(context, FitnessBugReportActivity::class.java)

    }

    /**
     * The layout is inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityFitnessBugReportBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    private fun setupActionBar() {
        // Does nothing when the theme provides no action bar.
        supportActionBar?.run {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)

            title = resources.getString(R.string.fitness_bug_report_title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow finishes the activity instead of navigating to a parent, and other
            // items go to the base class.
            android.R.id.home -> {
                this.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
