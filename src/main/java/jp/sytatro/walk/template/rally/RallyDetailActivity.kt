/*
 * Shows a rally detail screen by hosting a navigation graph whose start destination receives the
 * RallyDetailSource from the launching Intent. newIntent stores the source under the same key that
 * the lazy source property reads. onCreate configures the action bar from that source, then
 * forwards it as the graph argument.
 */
package jp.sytatro.walk.template.rally

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.navigation.Navigation
import app.databinding4.CardLayoutBinding
import jp.sytatro.walk.template.core.domain.value.RallyDetailSource
import app.navigation.args.RallyStrings
import app.navigation.args.RallyStyleIds
import app.navigation.args.RallyViewIds

class RallyDetailActivity : RallyDetailHiltActivity() {
    private val binding: CardLayoutBinding by lazy {
        CardLayoutBinding.inflate(layoutInflater)
    }

    private val source: RallyDetailSource by lazy {
        // Throws on first access if the extra is absent or not a RallyDetailSource, so the
        // activity is expected to be started through newIntent.
        intent.getParcelableExtra<Parcelable>("SOURCE") as RallyDetailSource
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupActionBar()

        val hostFragment = Navigation.findNavController(this, RallyViewIds.rallyViewId098)
        val args = Bundle()
        args.putParcelable("rally_detail_source", source)
        // Setting the graph with args hands the source to the start destination under the key
        // rally_detail_source.
        hostFragment.setGraph(RallyStyleIds.rallyStyleResId, args)
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar ?: return
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowCustomEnabled(false)
        actionBar.setDisplayShowTitleEnabled(true)
        val src = this@RallyDetailActivity.source
        // Only the Campaign and Finished subtypes set a title; any other source keeps the default.
        if (src is RallyDetailSource.Campaign) {
            actionBar.setTitle(getString(RallyStrings.campaignTitle))
        } else if (src is RallyDetailSource.Finished) {
            actionBar.setTitle(getString(RallyStrings.finishedTitle))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupActionBar closes this activity instead of navigating back
        // within the graph.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newIntent(context: Context, source: RallyDetailSource): Intent {
            val intent = Intent(context, RallyDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("SOURCE", source)
            intent.putExtras(bundle)
            return intent
        }
    }
}
