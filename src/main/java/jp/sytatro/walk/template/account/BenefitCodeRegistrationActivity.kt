/*
 * Hosts the benefit code registration screen: onCreate shows the lazily inflated layout, then sets
 * up the action bar with an up arrow and a string-resource title. Tapping that arrow finishes the
 * activity.
 */
package jp.sytatro.walk.template.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.res.R
import app.ui.binding.AbstractInflatedBinding

class BenefitCodeRegistrationActivity : BenefitCodeRegistrationActivityBase() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, BenefitCodeRegistrationActivity::class.java)
        }
    }

    /**
     * Created on first access, which is the setContentView call in onCreate, so that same instance
     * backs the content view afterwards.
     */
    private val binding by lazy {
        AbstractInflatedBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun configureActionBar() {
        // supportActionBar may be null, so each call is null-safe and nothing changes without an
        // action bar.
        with(supportActionBar) {
            this?.setDisplayShowCustomEnabled(false)
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(false)
            this?.setDisplayShowTitleEnabled(true)
            this?.setTitle(getString(R.string.benefit_code_registration_title))
        }
    }
}
