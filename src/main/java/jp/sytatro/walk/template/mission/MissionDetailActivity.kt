/*
 * Hosts the mission detail screen. The caller builds the launch intent with a parcelable source,
 * which the activity reads back lazily. The source decides the action bar title and becomes the
 * navigation graph's start arguments. When the hosted fragment reports a chosen mission, it is
 * stored as an OK result, and Up finishes the activity.
 */
package jp.sytatro.walk.template.mission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import dto.OfferItem

import jp.sytatro.walk.template.core.domain.value.MissionDetailSource

import androidx.navigation.Navigation

import missionres.FragmentIds
import missionres.StringIds
import missionres.ViewIds

import missionbinding.ActivityMissionDetailBinding

class MissionDetailActivity : MissionDetailActivityBase(), MissionDetailFragment.MissionListener {

    private val binding: ActivityMissionDetailBinding by lazy { ActivityMissionDetailBinding.inflate(layoutInflater) }

    private val source: MissionDetailSource by lazy {
        // The key must match the one newIntent writes; if the extra is missing, the null cannot be
        // cast to the non-null type, and the first access throws.
        intent.getParcelableExtra<Parcelable>("SOURCE") as MissionDetailSource
    }

    companion object {
        fun newIntent(context: Context, source: MissionDetailSource): Intent {
            return Intent(context, MissionDetailActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("SOURCE", source)
                })
            }
        }
    }

    private fun setupActionBar() {
        val actionBar = supportActionBar
        actionBar?.let {
            it.setDisplayShowHomeEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowCustomEnabled(false)
            it.setDisplayShowTitleEnabled(true)
            // Only campaign sources get this fixed title; other sources keep whatever title the
            // activity already has.
            if (source is MissionDetailSource.Campaign) {
                it.setTitle(resources.getString(StringIds.missionDetailTitle))
            }
        }
    }

    override fun onMissionSelected(mission: OfferItem.OfferResult) {
        val intent = Intent().apply {
            putExtras(Bundle().apply {
                putParcelable("MissionData", mission)
            })
        }
        // The result is set without finishing, so the caller receives it only when this activity
        // later finishes, for example through Up.
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupActionBar()

        with(Navigation.findNavController(this, ViewIds.content)) {
            // The source is passed on under mission_detail_source, a different key from the
            // intent's SOURCE.
            setGraph(FragmentIds.containerId, Bundle().apply {
                putParcelable("mission_detail_source", source)
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
