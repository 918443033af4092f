/*
 * Shows the coupon list layout under an action bar with an up arrow and a localized title.
 * Pressing up finishes the activity. No extras are read, so newIntent needs only a context.
 */
package jp.sytatro.walk.template.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import binding.ActivityCouponListBinding
import app.coupon.nav.CouponStringResources

class CouponListActivity : BaseCouponListActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, CouponListActivity::class.java)
    }

    private val binding by lazy {
        ActivityCouponListBinding.inflate(layoutInflater)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(getString(
                CouponStringResources.couponListTitle
            ))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes this activity and does not navigate to a parent activity.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
