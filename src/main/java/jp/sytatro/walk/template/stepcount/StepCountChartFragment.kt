/*
 * Shows a step-count chart screen as a vertical list driven by the view model's resource stream.
 * The view model is built with the range type from the navigation arguments. onResume asks it to
 * load, and the observer shows or hides the loading view by status. On success, the observer turns
 * each data item into a list row and drops unknown kinds. The chart row's range callback passes
 * the chosen range back to loadRange. The binding is created in onCreateView, before onViewCreated
 * sets up the list and then the observer.
 */
package jp.sytatro.walk.template.stepcount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.chart.DashboardItem
import app.chart.model.ChartItem
import app.walk.FitnessData
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import javax.inject.Inject
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.stepcount.databinding.FragmentStepCountChartBinding
import app.walk.Resource
import stepcountargs.StepCountChartArgs

class StepCountChartFragment : StepCountChartFragmentBase() {
    private val args by navArgs<StepCountChartArgs>()

    @Inject
    lateinit var viewModelAssistedFactory: StepCountChartViewModel.AssistedFactory

    /**
     * The factory lambda runs only on first access of viewModel, which happens in onViewCreated
     * through observeViewModel. The injected factory and the navigation arguments must be
     * available by then.
     */
    private val viewModel by viewModels<StepCountChartViewModel> {
        StepCountChartViewModel.provideFactory(viewModelAssistedFactory, args.chartRangeType)
    }

    private var binding by autoClearedValue<FragmentStepCountChartBinding>()

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen triggers a load without an
        // explicit range.
        viewModel.loadRange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
    }

    override fun setResult(result: Result<Unit>) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStepCountChartBinding.inflate(inflater)

        return binding.root
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The success branch updates the list only when the adapter is a GroupieAdapter, so
            // swapping in another adapter type here would silently stop list updates.
            adapter = GroupieAdapter()
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so the binding
        // is touched only while the view exists.
        viewModel.getChartDataLiveData().observe(viewLifecycleOwner) { events ->
            when (events.status) {
                Resource.ResourceStatus.INITIAL -> {
                    binding.loadingView.hide()
                }
                Resource.ResourceStatus.LOADING -> {
                    binding.loadingView.show()
                }
                Resource.ResourceStatus.SUCCESS -> {
                    // If data is null, the list keeps its previous rows, but the loading view is
                    // still hidden below.
                    events.data?.let { data ->
                        val onRangeTypeSelected: (Int) -> Unit = { rangeType ->
                            viewModel.loadRange(rangeType)
                        }
                        binding.recyclerView.adapter.let {
                            if (it is GroupieAdapter) {
                                // update replaces the whole list with the mapped items in data
                                // order. For example, data of [step history, chart data, step
                                // counts with 3 entries, something else] gives three top-level
                                // groups. The last of these is a section of 4 rows, and the
                                // unknown item is dropped.
                                it.update(
                                    data.mapNotNull { item ->
                                        when (item) {
                                            is FitnessData.StepHistoryFitnessData -> DashboardItem.FitnessItem(item)
                                            is ChartItem.ChartItemData ->
                                                DashboardItem.ChartItem(item, onRangeTypeSelected)
                                            is ChartItem.StepCountsItemData -> {
                                                // Each entry gets its group's user and range type,
                                                // so entries in one group share the same values.
                                                val entryItems = item.stepCounts.map { entry ->
                                                    DashboardItem.StepCountItem(
                                                        FitnessData.StepCountFitnessData(entry, item.me, item.chartRangeType)
                                                    )
                                                }
                                                // One section per group: a header followed by its entries
                                                Section().apply {
                                                    add(DashboardItem.EmptyItem())
                                                    addAll(entryItems)
                                                }
                                            }
                                            else -> null
                                        }
                                    }
                                )
                            }
                        }
                    }
                    binding.loadingView.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    // A null error skips handleError, so the only visible effect is hiding the
                    // loading view.
                    events.error?.let { error ->
                        handleError(error)
                    }
                    binding.loadingView.hide()
                }
            }
        }
    }

    companion object {
        /**
         * The arguments are packed into the fragment's bundle, which navArgs reads back to get
         * chartRangeType.
         */
        fun newInstance(args: StepCountChartArgs): Fragment = StepCountChartFragment()
            .apply { arguments = args.toBundle() }
    }
}
