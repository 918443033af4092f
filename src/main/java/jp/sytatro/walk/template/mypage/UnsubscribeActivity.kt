/*
 * Hosts the unsubscribe screen: it inflates a view binding, sets it as content and sets up the
 * action bar with an up arrow and a title. Pressing the up arrow finishes the activity, and
 * newIntent builds an explicit intent to start it.
 */
package jp.sytatro.walk.template.mypage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import databinding.UnsubscribeBinding
import res.StringIds

class UnsubscribeActivity : UnsubscribeActivityBase() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, UnsubscribeActivity::class.java)
        }
    }

    /**
     * Lazy, so inflation waits until onCreate first reads binding.
     */
    private val bindingLazy = lazy { UnsubscribeBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    private fun setupActionBar() {
        // With no action bar, setup is skipped without error.
        val actionBar = supportActionBar ?: return
        actionBar.setDisplayShowCustomEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayShowTitleEnabled(true)
        actionBar.setTitle(resources.getString(StringIds.unsubscribe_title))
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        return when (item.itemId) {
            // The up arrow only closes this activity and does not start any parent screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
