/*
 * Hosts the point history screen. onCreate inflates the layout through the lazy binding and sets
 * it as the content view. It then sets up the action bar with an up arrow and a title, and hands
 * the activity to the injected review handler. The up arrow finishes the activity.
 */
package jp.sytatro.walk.template.point

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ListBinding
import javax.inject.Inject
import app.navigation.InAppReview
import res.StringIds

/**
 * ポイント履歴のアクティビティ
 */
@AndroidEntryPoint
class PointHistoryActivity : PointHistoryActivityBase() {

    companion object Launcher {
        fun newIntent(context: Context) = Intent(context, PointHistoryActivity::class.java)
    }

    /**
     * The binding is inflated on first access, which happens when onCreate calls setContentView.
     */
    private val binding by lazy { ListBinding.inflate(layoutInflater) }

    @Inject lateinit var reviewHandler: InAppReview

    private fun setupActionBar() {
        supportActionBar?.run {
            setDisplayShowHomeEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(true)
            setTitle(resources.getString(StringIds.point_history_title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupActionBar()

        // Hilt injects reviewHandler during super.onCreate, so this call has to stay after it.
        reviewHandler.initialize(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        // Every item except the up arrow falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
