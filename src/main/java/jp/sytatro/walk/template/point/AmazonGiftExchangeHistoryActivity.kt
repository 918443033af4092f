/*
 * Shows a screen built from DetailHolderBinding, with an up arrow and a title taken from string
 * resources. Pressing up closes it, and callers get the launching intent from newIntent.
 */
package jp.sytatro.walk.template.point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.databinding2.DetailHolderBinding
import res.StringIds

class AmazonGiftExchangeHistoryActivity : AmazonGiftExchangeHistoryActivityBase() {

    /**
     * Lazy so inflation waits until onCreate, when layoutInflater is usable.
     */
    private val binding by lazy { DetailHolderBinding.inflate(layoutInflater) }

    /**
     * supportActionBar can be null, and then nothing is configured.
     */
    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            title = resources.getString(StringIds.title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        fun newIntent(context: Context) =
            Intent(context, AmazonGiftExchangeHistoryActivity::class.java)
    }
}
