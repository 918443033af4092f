/*
 * Hosts the rally screens. It inflates its layout, shows the campaign title with an up arrow in
 * the action bar, and closes when that arrow is pressed.
 */
package jp.sytatro.walk.template.rally

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.databinding4.ScreenLayoutBinding
import app.navigation.args.RallyStrings

/**
 * Hosts the rally list tabs (campaign and finished rallies) under an up arrow that closes the
 * screen.
 */
class RallyTabActivity : RallyTabHiltActivity() {
    /**
     * Inflated on first read, which happens in onCreate once layoutInflater is usable.
     */
    private val binding: ScreenLayoutBinding by lazy {
        ScreenLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Null when the theme gives no action bar, and then none of these settings apply.
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(getString(RallyStrings.campaignTitle))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up closes this activity instead of navigating to a parent screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, RallyTabActivity::class.java)
    }
}
