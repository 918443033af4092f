/*
 * Shows a simple layout under an action bar titled from StringResources.primeTitle, with an Up
 * arrow that closes the screen.
 */
package jp.sytatro.walk.template.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.binding.AbstractSimpleLayoutBinding
import res.StringResources

class PrimeActivity : PrimeActivityBase() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PrimeActivity::class.java)
        }
    }

    /**
     * The binding is inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { AbstractSimpleLayoutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    /**
     * Up navigation only closes this screen. True is returned because the event is handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setupActionBar() {
        // If the theme gives no action bar, supportActionBar is null and none of this setup runs.
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(false)
            // The Up arrow is shown without a home icon, and a tap on it arrives as
            // android.R.id.home in onOptionsItemSelected.
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(getString(StringResources.primeTitle))
        }
    }
}
