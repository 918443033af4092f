/*
 * Hosts the friend referral registration screen. It sets the layout as the content view and
 * configures the action bar with an up arrow and a title, and the up arrow closes the activity.
 * newIntent builds the explicit intent that starts it.
 */
package jp.co.zenmetro.thealthcare.friendreferral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import jp.co.zenmetro.thealthcare.friendreferral.databinding.ActivityFriendReferralRegistrationBinding
import vm.R

class FriendReferralRegistrationActivity : FriendReferralRegistrationActivityBase() {
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, FriendReferralRegistrationActivity::class.java)
        }
    }

    /**
     * Created on first use in onCreate, after super.onCreate has run.
     */
    private val binding by lazy { ActivityFriendReferralRegistrationBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the up arrow is handled, and it finishes this activity. Other items go to the
        // superclass.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)

    }


    private fun setupActionBar() {
        // supportActionBar is null when the theme has no action bar, and the null-checked calls
        // then skip all setup.
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayShowCustomEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(false)
        actionBar?.setDisplayShowTitleEnabled(true)
        actionBar?.setTitle(resources.getString(R.string.friend_referral_registration_title))
    }

}
