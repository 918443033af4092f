/*
 * Hosts the coupon detail navigation graph and returns the user's choice to the screen that
 * started it. The CouponDetailSource arrives as the "SOURCE" intent extra and is handed to the
 * graph's start destination as "coupon_source". Child fragments call back through the Host
 * methods: showCoupon returns the coupon as RESULT_OK under "CouponData", and navigateBack returns
 * RESULT_CANCELED. Both of them finish the activity. The activity should be started through
 * newIntent, because source casts the extra it writes and onCreate reads source right away.
 */
package jp.sytatro.walk.template.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.navigation.Navigation
import binding.ActivityCouponDetailBinding
import dto.Coupon
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource
import nav.CouponDetailDestinations
import app.coupon.nav.CouponStringResources
import app.coupon.nav.ViewIds

class CouponDetailActivity : BaseCouponDetailActivity(), CouponParentFragment.Host {

    companion object {
        fun newIntent(context: Context, source: CouponDetailSource): Intent {
            val intent = Intent(context, CouponDetailActivity::class.java)
            val bundle = Bundle().apply {
                // This key must match the one that source reads back.
                putParcelable("SOURCE", source)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    private val binding by lazy {
        ActivityCouponDetailBinding.inflate(layoutInflater)
    }

    val source: CouponDetailSource by lazy {
        // This is evaluated lazily on first access, which is in onCreate, and the cast throws if
        // the extra is missing or is not a CouponDetailSource.
        intent.getParcelableExtra<Parcelable>("SOURCE") as CouponDetailSource
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(
                CouponStringResources.couponDetailTitle
            ))
        }
    }

    override fun showCoupon(coupon: Coupon) {
        val intent = Intent().apply {
            putExtras(
                Bundle().apply {
                    putParcelable("CouponData", coupon)
                }
            )
        }

        // The caller finds the chosen coupon in the result extras under "CouponData".
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun navigateBack() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun setTitle(title: String) {
        supportActionBar?.apply {
            setTitle(title)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        setupActionBar()
        // This must run after setContentView so the nav host view exists, and the Bundle becomes
        // the start destination's arguments.
        Navigation.findNavController(this, ViewIds.navHostFragment)
            .setGraph(
                CouponDetailDestinations.couponDetail, Bundle().apply {
                    putParcelable("coupon_source", source)
                }
            )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up finishes without calling setResult, so the caller receives the default
            // RESULT_CANCELED.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
