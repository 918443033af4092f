/*
 * Hosts a web column screen. The WebUrl passed in the intent under WEB_URL sets the action bar
 * title and is given to the nav_column_web graph as its "web_args" start argument. The home button
 * just finishes the activity.
 */
package jp.sytatro.walk.template.question

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.navigation.Navigation
import jp.sytatro.walk.template.core.domain.value.WebUrl
import app.databinding3.FragmentRootBinding

class QuestionColumnWebActivity : ColumnWebActivityBase() {

    private val binding by lazy { FragmentRootBinding.inflate(layoutInflater) }
    /**
     * Read lazily on first use; the cast throws if the extra is missing or not a WebUrl, so
     * callers must supply it.
     */
    private val webUrl by lazy { intent.getParcelableExtra<Parcelable>(WEB_URL) as WebUrl }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setupActionBar()

        // setContentView has to run first so that nav_host_fragment exists for this lookup.
        Navigation.findNavController(this, R.id.nav_host_fragment).setGraph(R.xml.nav_column_web, Bundle().apply {
            putParcelable("web_args", webUrl)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            // Needs webUrl, so this is where the intent extra is first read.
            setTitle(webUrl.getTitle(this@QuestionColumnWebActivity))
        }
    }

    companion object {
        private const val WEB_URL = "WEB_URL"
    }
}
