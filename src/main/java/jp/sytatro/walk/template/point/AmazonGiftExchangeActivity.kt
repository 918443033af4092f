/*
 * Shows a full-screen page whose content comes from the inflated binding and adds an up arrow with
 * a title to the action bar. Tapping that arrow closes the activity. Callers get the launch intent
 * from the companion's newIntent.
 */
package jp.sytatro.walk.template.point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import generated.StringIds
import app.databinding2.StatsBinding

class AmazonGiftExchangeActivity : AmazonGiftExchangeActivityBase() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, AmazonGiftExchangeActivity::class.java)
    }

    /**
     * Inflation is deferred until first access, which happens in onCreate once the activity's
     * layoutInflater is usable.
     */
    private val binding: StatsBinding by lazy {
        StatsBinding.inflate(layoutInflater)
    }

    private fun setupActionBar() {
        // When there is no support action bar, run is skipped and the screen has neither the up
        // arrow nor the title.
        supportActionBar?.run {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(StringIds.amazonGiftExchangeTitle))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow finishes this activity instead of navigating to a parent, and returning
            // true marks the event as handled.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
