/*
 * Shows the first-call detail consultation screens by hosting a navigation graph and handing it
 * the FirstCallDetailSource from the launching intent. The source travels from newIntent under the
 * "SOURCE" extra, is read back lazily in onCreate and is passed on under the graph's own argument
 * key. The Up button finishes the activity, and onConsultationDone marks the result as OK for the
 * caller.
 */
package jp.sytatro.walk.template.firstcall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import app.ui2.ContainerBinding
import jp.sytatro.walk.template.core.domain.value.FirstCallDetailSource
import androidx.navigation.Navigation
import res.NavigationIds
import app.res2.StringResources
import app.res2.ViewIds

class FirstCallDetailConsultationActivity : DetailConsultationActivityBase(), FirstCallDetailConsultationFragment.ListLoadedListener {
    private val binding by lazy { ContainerBinding.inflate(layoutInflater) }
    /**
     * The key must match the one newIntent writes; the cast throws if the extra is absent or of
     * another type, on first access in onCreate.
     */
    private val source by lazy { intent.getParcelableExtra<Parcelable>("SOURCE") as FirstCallDetailSource }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(StringResources.firstCallDetailTitle))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before findNavController, because the nav host view is looked up by id
        // inside this layout.
        setContentView(binding.root)

        setupActionBar()

        Navigation.findNavController(this, ViewIds.navHostFragment)
            .setGraph(NavigationIds.firstCallDetailNavigation, Bundle().apply {
                // This key, not "SOURCE", is the name the graph's start destination reads.
                putParcelable("firstcall_detail_source", source)
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up closes the whole activity rather than popping destinations inside the graph.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onConsultationDone() {
        // Without this call the caller receives the default RESULT_CANCELED when the activity
        // finishes.
        setResult(Activity.RESULT_OK)
    }

    companion object {

        fun newIntent(context: Context, source: FirstCallDetailSource) =
                Intent(
                    context,
                    FirstCallDetailConsultationActivity::class.java
                ).also { intent: Intent ->
                    intent.putExtras(Bundle().also { args: Bundle ->
                        args.putParcelable("SOURCE", source)
                    })
                }
    }
}
