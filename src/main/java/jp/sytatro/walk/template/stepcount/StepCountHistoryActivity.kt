/*
 * Hosts the step count history screen by inflating its layout as the content view. It then
 * configures the action bar to show the title and an up arrow. Pressing the up arrow closes the
 * activity.
 */
package jp.sytatro.walk.template.stepcount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.sytatro.walk.template.stepcount.databinding.ActivityStepCountHistoryBinding
import stepcount.R

class StepCountHistoryActivity : StepCountHistoryActivityBase() {

    /**
     * lazy defers inflation until the first access in onCreate, when layoutInflater is usable.
     */
    private val binding by lazy { ActivityStepCountHistoryBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupActionBar()
    }

    private fun setupActionBar() {
        // Without an action bar, the title and up-arrow setup is skipped entirely.
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowCustomEnabled(false)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setTitle(resources.getString(R.string.step_count_history_title))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up simply finishes this activity instead of navigating to a parent. All other items fall
        // through to the superclass.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        }
        else super.onOptionsItemSelected(item)
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, StepCountHistoryActivity::class.java)
    }
}
