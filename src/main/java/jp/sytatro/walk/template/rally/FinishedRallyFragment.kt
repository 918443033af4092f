/*
 * Shows finished rallies as a four-column grid, with a row of selectable category chips above it.
 * onCreateView inflates the binding. onViewCreated then sets up the grid and scroll listener,
 * starts observing the view model's two LiveData streams, and only after that asks it to load
 * rallies. The uiState stream carries category items that rebuild the chip row, and pagingUiState
 * carries rally items that replace the grid contents. Chip taps and scrolling to the bottom both
 * call back into the view model, whose new state returns through the same observers.
 */
package jp.sytatro.walk.template.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import jp.sytatro.walk.template.core.domain.value.RallyDetailSource
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.rally.databinding.FragmentRallyFinishedBinding
import app.databinding4.FrameTextBinding
import app.model.AnalyticsEvent
import app.navigation.args.DrawableRes
import app.navigation.args.FinishedRallyFragmentArgs
import app.navigation.args.LayoutIds
import app.navigation.args.RallyStringIds
import app.rally.items.RallyListItem
import app.walk.Resource.ResourceStatus
import com.xwray.groupie.GroupieAdapter
import dto.CampaignItem
import dto.RallyCategory
import dto.RallyList

class FinishedRallyFragment : RallyFinishedHiltFragment() {
    private var binding by autoClearedValue<FragmentRallyFinishedBinding>()


    private val viewModel: FinishedRallyViewModel by viewModels()
    private val args: FinishedRallyFragmentArgs by navArgs()

    companion object {
        // Stores the args in the fragment's arguments bundle, which is where the navArgs delegate
        // reads them back from.
        fun newInstance(args: FinishedRallyFragmentArgs): Fragment {
            val fragment = FinishedRallyFragment()
            val bundle = args.toBundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun addCategoryViews(categories: List<CampaignItem>) {
        // An empty list returns before removeAllViews, so the chips already on screen stay as they
        // are rather than being cleared.
        if (categories.isEmpty()) return
        // clean up the view
        binding.chipGroup.removeAllViews()

        // Items that are not RallyCategory are skipped. Each chip is inflated with no parent and
        // attachToParent false, then added to the chip group by hand at the end of the loop.
        for (category in categories) {
            if (category !is RallyCategory) continue
            // create a view for each category
            val categoryBinding = DataBindingUtil.inflate<FrameTextBinding>(
                LayoutInflater.from(requireContext()),
                LayoutIds.rallyCategoryItem,
                null,
                false
            )
            categoryBinding.item = category

            // The look comes only from the item's selected flag, so a tap changes a chip's colours
            // only after the view model emits new categories and this method rebuilds the whole
            // row.
            if (category.selected) {
                categoryBinding.frame.setBackgroundResource(
                    DrawableRes.categorySelectedBackground
                )
                categoryBinding.text.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        RallyStringIds.rallyCategorySelectedTextColorResId
                    )
                )
            } else {
                categoryBinding.frame.setBackgroundResource(
                    DrawableRes.categoryUnselectedBackground
                )
                categoryBinding.text.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        RallyStringIds.rallyCategoryUnselectedTextColorResId
                    )
                )
            }

            // add an event listener on the view
            categoryBinding.root.setOnClickListener {
                onCategoryClicked(category, it)
            }
            binding.chipGroup.addView(categoryBinding.root)
        }
    }

    private fun onCategoryClicked(category: CampaignItem, view: View) {
        // The cast holds because listeners are attached only to items that passed the
        // RallyCategory check in addCategoryViews.
        viewModel.selectCategory(category as RallyCategory)
    }

    private fun setupViews() {
        // Four spans in a vertical grid, so each rally card takes one column and rows fill left to
        // right.
        val gridView = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = gridView
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The adapter is created empty here; the paging observer later finds it through the
        // RecyclerView and replaces its contents.
        val calendarAdapter = GroupieAdapter()
        binding.recyclerView.adapter = calendarAdapter

        // Add a scroll change listener for pagination
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onScrollReachedBottom(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )

    }

    private fun onScrollReachedBottom(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Uses the scroll view's last child as the content; if there are no children, nothing is
        // loaded.
        val child = view.getChildAt(view.childCount - 1) ?: return

        // The bottom is reached when scrollY is at least content height minus viewport height. For
        // example, with 3000px of content and a 1200px viewport, that is scrollY ≥ 1800. Requiring
        // scrollY > oldScrollY ignores upward scrolls, but each downward scroll event at the
        // bottom calls loadNextPage again.
        if (scrollY >= (child.measuredHeight - view.measuredHeight)
            && scrollY > oldScrollY
        ) {
            // Load next set (page) of rally data if needed
            viewModel.loadNextPage()
        }
    }

    private fun observeViewModel() {
        // Both observers drive the same progress bar, so whichever stream emitted last decides
        // whether the spinner shows.
        viewModel.uiState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.INITIAL ->
                    binding.progressBar.hide()

                ResourceStatus.LOADING -> {
                    //Show the loading spinner
                    binding.progressBar.show()
                }

                // A null data value skips the chip rebuild, but the spinner is still hidden.
                ResourceStatus.SUCCESS -> {
                    //Show the content and hide the loading spinner
                    resource.data?.let(::addCategoryViews)
                    binding.progressBar.hide()
                }

                ResourceStatus.ERROR -> {
                    //Handle the error and hide the loading spinner
                    resource.error?.let(::handleError)
                    binding.progressBar.hide()
                }
            }
        }
        viewModel.pagingUiState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.INITIAL ->
                    binding.progressBar.hide()

                ResourceStatus.LOADING -> {
                    //Show the loading spinner
                    binding.progressBar.show()
                }

                ResourceStatus.SUCCESS -> {
                    // Each card click opens the rally detail screen, passing the Finished source
                    // and the card's rally sheet id.
                    resource.data?.let { items ->
                        val onCardClick: (RallyList) -> Unit = {
                            startActivity(
                                appNavigator.newRallyDetailIntent(
                                    RallyDetailSource.Finished(id = it.rallySheet.id)
                                )
                            )
                        }
                        // Only RallyList items become grid cells; update replaces the adapter's
                        // whole list with this one, not just the new page.
                        val gridItems = items.filterIsInstance<RallyList>().map { rallyList ->
                            RallyListItem.RallyGridItem(rallyList, rallyGridClickListener = onCardClick)
                        }
                        (binding.recyclerView.adapter as? GroupieAdapter)?.update(gridItems)
                    }
                    binding.progressBar.hide()
                }

                ResourceStatus.ERROR -> {
                    //Handle the error and hide the loading spinner
                    resource.error?.let(::handleError)
                    binding.progressBar.hide()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The runtime class name is sent as the screen name with the first event.
        val name = this.javaClass.simpleName
        logAnalyticsEvent(
            AnalyticsEvent.ScreenViewEvent.FinishedRally(
                name
            )
        )
        // Every resume logs two screen-view events: the class-named one above and this fixed one.
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewRallyGoals)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // Loading starts only after both observers are registered, so the first emissions find the
        // grid and chip group already set up.
        viewModel.loadRallies()
    }

    override fun setResult(result: Result<Unit>) { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the binding is stored so later view setup and
        // observers can reach its views.
        binding = FragmentRallyFinishedBinding.inflate(inflater)
        return binding.root
    }
}
