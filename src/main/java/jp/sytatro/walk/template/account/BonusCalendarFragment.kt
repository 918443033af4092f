/*
 * Shows the bonus calendar as a pager with one page per month. The view model is built from the
 * navigation argument's source. `onViewCreated` registers observers and then requests the
 * calendar. When the month list arrives, a pager adapter is created and positioned on the initial
 * month. Month pages report previous or next through `MonthListener`, and this fragment turns that
 * into a target page index. The binding is auto-cleared, so pager access only works while the view
 * exists.
 */
package jp.sytatro.walk.template.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.res.BonusCalendarFragmentArgs
import app.res.BonusMonthCalendarPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.binding.ViewPagerBinding
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.domain.value.BonusMonthCalendarSource
import org.threeten.bp.LocalDate

@AndroidEntryPoint
class BonusCalendarFragment : BonusCalendarFragmentBase(), BonusMonthCalendarFragment.MonthListener {

	@Inject
	lateinit var viewModelAssistedFactory: BonusCalendarViewModel.AssistedFactory

	private val viewModel: BonusCalendarViewModel by viewModels {
		// This factory runs on the first `viewModel` access, in `onViewCreated`, when the nav args
		// are already available.
		BonusCalendarViewModel.provideFactory(viewModelAssistedFactory, navArgs.bonusCalendarSource)
	}
	private var binding: ViewPagerBinding by autoClearedValue()
	val navArgs: BonusCalendarFragmentArgs by navArgs()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ViewPagerBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		observeViewModel()
		viewModel.loadCalendar()
	}

	private fun observeViewModel() {
		viewModel.calendar.observe(viewLifecycleOwner) {
			showCalendar(it)
		}
		viewModel.error.observe(viewLifecycleOwner) {
			handleError(it)
		}
	}

	private fun showCalendar(result: List<BonusMonthCalendarSource>) {
		val adapter = BonusMonthCalendarPagerAdapter(this, result, appNavigator)
		binding.viewPager.adapter = adapter
		val initialMonth = navArgs.bonusCalendarSource.initialMonth
		// The page is found by equality against the list entries. Passing false jumps to it
		// without a scroll animation.
		binding.viewPager.setCurrentItem(result.indexOf(initialMonth), false)
	}

	override fun onPreviousMonthSelected(currentMonth: LocalDate) {
		// For example, a current month of March becomes February before being mapped to a calendar
		// month.
		updateMonth(currentMonth.minusMonths(1))
	}

	override fun onNextMonthSelected(currentMonth: LocalDate) {
		updateMonth(currentMonth.plusMonths(1))
	}

	private fun updateMonth(currentMonth: LocalDate) {
		// Returns silently when no calendar has loaded yet and no adapter is set.
		val adapter = binding.viewPager.adapter as? BonusMonthCalendarPagerAdapter ?: return
		val months = adapter.pointCalendarMonthList
		val targetMonth = navArgs.bonusCalendarSource.toCalendarMonth(currentMonth)
		// This only finds a page when `toCalendarMonth` produces a value equal to an entry in the
		// adapter's list.
		binding.viewPager.currentItem = months.indexOf(targetMonth)
	}

	override fun onStart() {
		super.onStart()
		// Each time the fragment starts, the base class's `refreshContent` runs.
		super.refreshContent()
	}

	/**
	 * Results are ignored on this screen.
	 */
	override fun setResult(result: Result<Unit>) {}
}
