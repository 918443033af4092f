/*
 * Hosts the special deals screen by inflating its view binding, setting it as content and giving
 * the action bar an up arrow and a title from resources; pressing the up arrow closes the
 * activity.
 */
package jp.co.zenmetro.thealthcare.specialdeals

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import databinding.ActivitySpecialDealsBinding
import res.R

/**
 * 特別なお得画面
 */
internal class SpecialDealsActivity : SpecialDealsActivityBase() {
    /**
     * Inflated lazily on first access, which happens in onCreate when it is passed to
     * setContentView.
     */
    private val binding by lazy { ActivitySpecialDealsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this activity instead of navigating to a parent; every other item
        // goes to the base class.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(R.string.special_deals_title))
        }
    }

    companion object {

        /**
         * Builds an explicit intent with no extras.
         */
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, SpecialDealsActivity::class.java)

            return intent
        }
    }
}
