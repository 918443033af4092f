/*
 * Hosts the account settings screen: it sets a plain binding as its content view, shows the action
 * bar with an up arrow and the account setting title, and finishes when that arrow is tapped.
 * Callers get the launch intent from newIntent.
 */
package jp.sytatro.walk.template.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.ui.binding.AbstractPlainBinding

class AccountSettingActivity : AccountSettingActivityBase() {
    /**
     * Inflated on first access, which happens in onCreate through setContentView.
     */
    private val binding by lazy {
        AbstractPlainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(getString(R.string.account_setting_title))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupActionBar arrives as android.R.id.home, and finishing
        // returns to the previous screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, AccountSettingActivity::class.java)
    }
}
