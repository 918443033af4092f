/*
 * Hosts a web page inside a navigation host. The WebUrl put in the intent by newIntent decides the
 * action bar style. It is also passed as the start argument of the web navigation graph, and the
 * graph's start destination depends on whether the URL is a ValueMarker.
 */
package jp.sytatro.walk.template.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.Navigation
import databinding.ActivityWebBinding
import jp.sytatro.walk.template.core.domain.value.ValueMarker
import jp.sytatro.walk.template.core.domain.value.WebUrl
import pelmeto.R

class WebActivity : WebActivityBase() {

    companion object {
        fun newIntent(context: Context, webUrl: WebUrl): Intent =
            Intent(context, WebActivity::class.java).apply {
                // The key must match the one read back in webUrl.
                putExtra("WEB_URL", webUrl)
            }
    }

    private val binding: ActivityWebBinding by lazy {
        ActivityWebBinding.inflate(layoutInflater)
    }

    private val webUrl: WebUrl by lazy {
        // Non-null asserted, so starting this activity without newIntent's extra throws on first
        // use in onCreate.
        intent.getParcelableExtra("WEB_URL")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupActionBar()
        navigateToWeb()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes the whole activity instead of moving back within the web
                // graph.
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        // Offer-wall URLs hide the action bar; all other URLs show an up arrow and a title taken
        // from the URL.
        if (!(webUrl is WebUrl.OfferWallAdvertisement || webUrl is WebUrl.OfferWallRecommend)) {
            supportActionBar?.apply {
                setDisplayShowCustomEnabled(false)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(false)
                setDisplayShowTitleEnabled(true)
                title = webUrl.getTitle(this@WebActivity)
            }
        } else {
            supportActionBar?.hide()
        }
    }

    private fun navigateToWeb() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val navGraph = navController.navInflater.inflate(R.xml.web_navigation)
        // The start destination is set on the inflated graph before setGraph, which uses it
        // together with the bundled URL argument.
        navGraph.setStartDestination(
            if (webUrl is ValueMarker) R.id.marked_web_destination else R.id.default_web_destination
        )
        navController.setGraph(navGraph, Bundle().apply { putParcelable("web_args", webUrl) })
    }
}
