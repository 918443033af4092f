/*
 * Screen that shows the friend-referral layout under an action bar with an up arrow and a title
 * taken from resources. Tapping up finishes the activity. The companion builds the explicit intent
 * that callers use to open it.
 */
package jp.co.zenmetro.thealthcare.friendreferral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import databinding.ActivityFriendReferralBinding
import jp.co.zenmetro.thealthcare.R

class FriendReferralActivity : FriendReferralActivityBase() {

    /**
     * Lazy so that inflation waits until the first access in onCreate, when layoutInflater can be
     * used.
     */
    private val binding by lazy { ActivityFriendReferralBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupActionBar()
    }

    private fun setupActionBar() {
        // If the theme provides no action bar this is null, and no title or up arrow is set.
        supportActionBar?.run {
            setDisplayShowCustomEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(R.string.friend_referral))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object FriendReferralNavigator {

        /**
         * The intent carries no extras; the screen reads no input.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, FriendReferralActivity::class.java)
        }
    }
}
