/*
 * Shows one month of a point calendar as a seven-column grid and passes taps on its month arrows
 * to a parent fragment. onViewCreated first installs the adapter and span lookup, then starts
 * observing the view model, then asks it to load. The observer rebuilds the whole list from the
 * first result item on success. It also drives the progress bar from each resource status.
 */
package jp.sytatro.walk.template.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.res.BonusMonthCalendarFragmentArgs
import app.walk.Resource
import app.walk.Resource.ResourceStatus
import dto.CampaignItem
import dto.PointCalendarItem
import javax.inject.Inject
import app.ui.binding.ProgressRecyclerBinding
import jp.sytatro.walk.template.account.items.BonusCalendarItem
import jp.sytatro.walk.template.account.items.CalendarPaging
import jp.sytatro.walk.template.account.items.PagingListener
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item

class BonusMonthCalendarFragment : BonusMonthCalendarFragmentBase() {

    interface MonthListener {
        fun onPreviousMonthSelected(currentMonth: LocalDate)
        fun onNextMonthSelected(currentMonth: LocalDate)
    }

    val args by navArgs<BonusMonthCalendarFragmentArgs>()
    /**
     * Built lazily on first access, using the injected factory and the calendar source from the
     * navigation arguments, so the arguments bundle must already be set (see newInstance).
     */
    private val viewModel: BonusMonthCalendarViewModel by viewModels {
        BonusMonthCalendarViewModel.provideFactory(viewModelAssistedFactory, args.bonusMonthCalendarSource)
    }
    private var binding: ProgressRecyclerBinding by autoClearedValue()
    /**
     * Set only when the parent fragment implements MonthListener; while null, taps on the month
     * arrows do nothing.
     */
    private var monthListener: MonthListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the observer reads the adapter back from the RecyclerView, so the
        // adapter must be installed before observing starts.
        setupCalendar()
        observeViewModel()
        viewModel.loadCalendar()
    }

    override fun setResult(result: Result<Unit>) {}
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment attached directly to an activity has no parent fragment, so the check fails
        // and the listener stays null.
        if (parentFragment is MonthListener) {
            monthListener = parentFragment as? MonthListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressRecyclerBinding.inflate(inflater)
        return binding.root
    }

    private fun setupCalendar() {
        val adapter = GroupieAdapter()
        binding.recyclerView.apply {
            // 7列 = 1週間
            layoutManager = GridLayoutManager(requireContext(), 7).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Every position is cast to BonusCalendarItem, so any other item type
                        // added to this adapter would throw ClassCastException during layout.
                        return (adapter.getItem(position) as BonusCalendarItem<*>).spanSize()
                    }
                }
            }
            this.adapter = adapter
        }
    }

    private fun observeViewModel() {
        viewModel.result.observe(viewLifecycleOwner) { resource: Resource<List<CampaignItem>> ->
            when (resource.status) {
                // The spinner is shown only while loading and hidden on every other status.
                ResourceStatus.INITIAL -> binding.progressBar.hide()
                ResourceStatus.LOADING -> binding.progressBar.show()
                ResourceStatus.SUCCESS -> {
                    resource.data?.apply {
                        // Only the first list element is used; an empty list or a first element
                        // that is not a PointCalendarItem leaves the grid unchanged, but the
                        // spinner is still hidden below.
                        if (isEmpty()) return@apply
                        val campaignItem = first()

                        if (campaignItem !is PointCalendarItem) return@apply
                        // Forwards the header's paging event with the month it reports; paging
                        // values other than previous or next are ignored.
                        val listener = object : PagingListener {
                            override fun onPagingChanged(paging: CalendarPaging, currentMonth: LocalDate) {
                                when (paging) {
                                    CalendarPaging.PreviousMonth -> monthListener?.onPreviousMonthSelected(currentMonth)
                                    CalendarPaging.NextMonth -> monthListener?.onNextMonthSelected(currentMonth)
                                    else -> {}
                                }
                            }
                        }
                        // The adapter is read back from the RecyclerView rather than kept in a
                        // field.
                        val adapter = binding.recyclerView.adapter as? GroupieAdapter ?: return@apply
                        // adapterへ反映
                        val items = mutableListOf<Item<*>>().apply {
                            // The header comes first, then weekday labels Sunday to Saturday, so
                            // column one is Sunday; the day cells are then laid out in the order
                            // of the dates list.
                            add(BonusCalendarItem.PagingHeader(campaignItem, listener))
                            add(BonusCalendarItem.WeekdayHeader(DayOfWeek.SUNDAY))
                            add(BonusCalendarItem.WeekdayHeader(DayOfWeek.MONDAY))
                            add(BonusCalendarItem.WeekdayHeader(DayOfWeek.TUESDAY))
                            add(BonusCalendarItem.WeekdayHeader(DayOfWeek.WEDNESDAY))
                            add(BonusCalendarItem.WeekdayHeader(DayOfWeek.THURSDAY))
                            add(BonusCalendarItem.WeekdayHeader(DayOfWeek.FRIDAY))
                            add(BonusCalendarItem.WeekdayHeader(DayOfWeek.SATURDAY))
                            campaignItem.pointCalendar.dates
                                .forEach {
                                    add(BonusCalendarItem.DayItem(campaignItem.pointCalendar.targetMonth, campaignItem.pointCalendar.imageMapping, it))
                                }
                        }
                        // The list passed here replaces the adapter's whole content, so no cells
                        // from an earlier month are left.
                        adapter.update(items)
                    }
                    binding.progressBar.hide()
                }
                ResourceStatus.ERROR -> {
                    // With a null error the spinner is hidden and nothing else happens.
                    resource.error?.let { handleError(it) }
                    binding.progressBar.hide()
                }
            }
        }
    }

    companion object {
        /**
         * The arguments are stored as the fragment's Bundle so navArgs can read them when the view
         * model is first created.
         */
        fun newInstance(args: BonusMonthCalendarFragmentArgs): Fragment {
            return BonusMonthCalendarFragment().apply {
                arguments = args.toBundle()
            }
        }
    }

    @Inject
    lateinit var viewModelAssistedFactory: BonusMonthCalendarViewModel.AssistedFactory
}
