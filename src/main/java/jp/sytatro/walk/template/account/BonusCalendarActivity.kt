/*
 * Shows the bonus calendar screen by handing a BonusCalendarSource from the launching intent to a
 * navigation graph. `newIntent` stores the source under "source", the lazy `source` property reads
 * it back, and `onCreate` passes it to the graph's start destination. The Up button closes the
 * activity.
 */
package jp.sytatro.walk.template.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.navigation.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractLayoutBinding
import jp.sytatro.walk.template.core.domain.value.BonusCalendarSource

@AndroidEntryPoint
class BonusCalendarActivity : BonusCalendarActivityBase() {

	private val binding: AbstractLayoutBinding by lazy { AbstractLayoutBinding.inflate(layoutInflater) }
	/**
	 * If the extra is missing, this cast throws on first read, which happens inside `onCreate`.
	 */
	private val source: BonusCalendarSource by lazy { intent.getParcelableExtra<Parcelable>("source") as BonusCalendarSource }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This must run before `findNavController`, because the nav host view lives in this
		// layout.
		setContentView(binding.root)

		setupActionBar()

		// The calendar source is handed to the start destination of the navigation graph.
		findNavController(R.id.nav_host_fragment).setGraph(
			R.xml.nav_bonus_calendar,
			Bundle().apply {
				// The key must match the argument name the graph's start destination reads.
				putParcelable("bonus_calendar_source", source)
			}
		)
	}

	private fun setupActionBar() {
		supportActionBar?.let {
			it.setDisplayShowCustomEnabled(false)
			it.setDisplayHomeAsUpEnabled(true)
			it.setDisplayShowHomeEnabled(false)
			it.setDisplayShowTitleEnabled(true)
			it.title = getString(R.string.bonus_calendar_activity_name)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// Up finishes the whole activity rather than popping back within the graph.
			android.R.id.home -> {
				finish()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	companion object {
		/**
		 * The key "source" must match the one read by the lazy `source` property.
		 */
		fun newIntent(context: Context, source: BonusCalendarSource): Intent =
			Intent(context, BonusCalendarActivity::class.java).putExtra("source", source)
	}
}
