/*
 * Hosts the subscription status screen: onCreate sets the lazily inflated binding as content and
 * configures the action bar, and the Up button closes the activity.
 */
package jp.co.zenmetro.thealthcare.zalletix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import jp.co.zenmetro.thealthcare.zalletix.databinding.ActivityZalleTixStatusBinding

/**
 * 特例加入者の加入状態確認用の画面．
 */
class ZalleTixStatusActivity : ZalleTixStatusActivityBase() {
    companion object {
        /** 加入状態確認画面に遷移する [Intent] を作成する */
        fun newIntent(context: Context): Intent {
            // The intent carries no extras, so the screen takes no arguments.
            return Intent(context, ZalleTixStatusActivity::class.java)
        }
    }

    /**
     * Inflation happens on first access, in onCreate, once layoutInflater is usable.
     */
    private val binding: ActivityZalleTixStatusBinding by lazy {
        ActivityZalleTixStatusBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up simply closes this screen rather than navigating to a parent. Returning true
                // reports the item as consumed.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupActionBar() {
        // When supportActionBar is null, none of this configuration is applied.
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            // Shows the Up arrow, whose clicks reach onOptionsItemSelected as android.R.id.home,
            // while the home icon itself stays hidden.
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowCustomEnabled(true)
            title = resources.getString(R.string.special_contract_status_title)
        }
    }
}
