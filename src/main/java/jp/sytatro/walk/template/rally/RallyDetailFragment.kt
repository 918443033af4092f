/*
 * Shows the check points of one rally sheet as a flat list. The view model is built from the
 * source in the navigation arguments. onViewCreated sets an empty Groupie adapter, starts
 * observing uiState, then asks the view model to load. Each successful state goes through
 * showDetails, which builds the items and replaces the adapter's contents, while the progress bar
 * follows the state's status.
 */
package jp.sytatro.walk.template.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding4.ProgressBaseBinding
import app.navigation.args.RallyDetailFragmentArgs
import app.rally.items.CheckPointItem
import app.walk.Resource
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import dto.RallyDetail
import javax.inject.Inject
import jp.sytatro.walk.template.core.domain.value.RallyDetailSource
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import rally.model.RallyDetailHeaderData

/**
 * The check points of one rally sheet: its title picture, then each check point with an arrow
 * between them. A running campaign shows a check point's text only once it is reached.
 */
class RallyDetailFragment : RallyDetailHiltFragment() {

    /**
     * Must be set before viewModel is first read, because the factory lambda below reads it then.
     * That first read is in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: RallyDetailViewModel.AssistedFactory

    private val args by navArgs<RallyDetailFragmentArgs>()

    /**
     * Lazy: on first read the view model is taken from the fragment's store or created with this
     * factory, so the source argument is read at that moment.
     */
    private val viewModel by viewModels<RallyDetailViewModel> {
        RallyDetailViewModel.provideFactory(viewModelFactory, args.rallyDetailSource)
    }

    /**
     * Assigned in onCreateView. It is read from onViewCreated and from observers tied to
     * viewLifecycleOwner, so it is used only while the view exists.
     */
    private var binding: ProgressBaseBinding by autoClearedValue()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressBaseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter starts empty. showDetails fills it later through update.
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = GroupieAdapter()
        observeUiState()
        viewModel.loadPages()
    }

    override fun setResult(result: Result<Unit>) {}

    /**
     * Observing with viewLifecycleOwner stops updates when the view is destroyed, so none touch a
     * dead binding.
     */
    private fun observeUiState() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Resource.ResourceStatus.LOADING -> binding.progressBar.show()
                // Null data, or data that is not a List, leaves the list as it was, but the bar is
                // still hidden.
                Resource.ResourceStatus.SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    (state.data as? List<RallyDetail>)?.let { showDetails(it) }
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    // An ERROR without an error object only hides the bar.
                    state.error?.let { handleError(it) }
                    binding.progressBar.hide()
                }
                else -> binding.progressBar.hide()
            }
        }
    }

    private fun showDetails(details: List<RallyDetail>) {
        // One callback is shared by every check point item. A null navigation does nothing.
        val onNavigation: (dto.WalkNavigation?) -> Unit = { navigation ->
            navigation?.let { navigate(it) }
        }
        val items = mutableListOf<Item<*>>()
        // Example: two details with 3 and 1 check points give header, point, spacer, point,
        // spacer, point, then header, point, for 8 items.
        details.forEach { detail ->
            items.add(CheckPointItem.RallyDetailHeaderItem(RallyDetailHeaderData(detail.name, detail.titleImage)))
            detail.checkpoints.forEachIndexed { index, checkPoint ->
                if (index > 0) {
                    items.add(CheckPointItem.CheckPointSpacerItem())
                }
                // The when is used as a value, so it must cover every kind of RallyDetailSource.
                // Campaign builds nav items, Finished builds simple items, and both get the
                // point's modal navigation.
                items.add(
                    when (args.rallyDetailSource) {
                        is RallyDetailSource.Campaign ->
                            CheckPointItem.CheckPointNavItem(checkPoint, checkPoint.modalNavigation, onNavigation)
                        is RallyDetailSource.Finished ->
                            CheckPointItem.CheckPointSimpleItem(checkPoint, checkPoint.modalNavigation, onNavigation)
                    }
                )
            }
        }
        (binding.listView.adapter as? GroupieAdapter)?.update(items)
    }
}
