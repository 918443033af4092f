/*
 * Shows the inquiry screen in its own activity: newIntent builds the explicit intent that starts
 * it, onCreate sets the bound layout and then configures the action bar, and tapping the up arrow
 * finishes the activity.
 */
package jp.sytatro.walk.template.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import databinding.ActivityInquiryBinding
import strings.StringIds

/**
 * 問い合わせ
 */
class InquiryActivity : InquiryActivityBase() {

    companion object {
        /**
         * [InquiryActivity] のインテント作成.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, InquiryActivity::class.java)
        }
    }

    /**
     * Inflated on first access, which onCreate triggers, and the same binding is reused
     * afterwards.
     */
    private val binding by lazy {
        ActivityInquiryBinding.inflate(layoutInflater)
    }

    private fun setupActionBar() {
        // If the theme gives no action bar this is null and the setup is skipped.
        supportActionBar?.also {
            it.setDisplayShowCustomEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayShowTitleEnabled(true)
            it.setTitle(
                resources.getString(
                    StringIds.inquiry_title,
                ),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow reports this id; finishing returns to the previous screen, and
            // returning true marks the tap as handled.
            android.R.id.home -> {
                this.finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
