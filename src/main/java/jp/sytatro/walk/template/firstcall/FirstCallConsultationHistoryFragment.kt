/*
 * History list of consultations in a GroupieAdapter, fed by the view model's history resource and
 * switched by its events. An Enabled event shows the scrolling list and hides the content group,
 * Disabled does the reverse, and Error goes to handleError. Scrolling down to the bottom asks for
 * the next page, and a detail screen that returns OK makes the list load again.
 */
package jp.sytatro.walk.template.firstcall

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.ScrollListBinding
import app.walk.Resource
import com.xwray.groupie.GroupieAdapter
import dto.FirstCallConsultation
import dto.ToggleState
import jp.sytatro.walk.template.core.domain.value.FirstCallDetailSource
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue

/**
 * The user's consultations, newest first, loaded page by page as the list scrolls to its end.
 * Without a premium membership it shows how to become one instead.
 */
class FirstCallConsultationHistoryFragment : ConsultationHistoryFragmentBase() {

    /**
     * Auto-cleared with the view, so it may only be used between onCreateView and the destruction
     * of the view.
     */
    private var binding: ScrollListBinding by autoClearedValue()
    private val viewModel: FirstCallConsultationHistoryViewModel by viewModels()
    /**
     * Created with the fragment, not the view, so the same adapter is reattached to each new
     * RecyclerView in onViewCreated.
     */
    private val adapter = GroupieAdapter()

    /**
     * A consultation that was read or answered changes the list, so it is loaded again.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refresh(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        binding.nestedScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                val child = v.getChildAt(v.childCount - 1) ?: return@OnScrollChangeListener
                // The end counts as reached when scrollY covers the content height minus the
                // viewport height: content 3000 px in a 1000 px view triggers at scrollY 2000 or
                // more, and only while scrolling down, so scrolling back up loads nothing.
                if (scrollY >= child.measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    viewModel.loadNextPage()
                }
            }
        )
        binding.emailText.setOnClickListener { startActivity(appNavigator.newPrimeIntent()) }
        observeViewModel()
        // Requests a load each time the view is created, including when returning from the back
        // stack.
        viewModel.refresh(false)
    }

    private fun observeViewModel() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ToggleState.Enabled -> {
                    binding.contentGroup.visibility = View.GONE
                    binding.nestedScroll.visibility = View.VISIBLE
                }
                is ToggleState.Disabled -> {
                    binding.nestedScroll.visibility = View.GONE
                    binding.contentGroup.visibility = View.VISIBLE
                }
                is ToggleState.Error -> handleError(event.throwable)
            }
        }
        viewModel.history.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.LOADING -> binding.progressBar.show()
                Resource.ResourceStatus.SUCCESS -> {
                    // Null data is treated as an empty list, which makes countText visible.
                    val consultations = resource.data.orEmpty()
                    binding.countText.visibility = if (consultations.isEmpty()) View.VISIBLE else View.GONE
                    // update diffs the new rows against the current ones using their getId and
                    // equals, so only rows that changed are rebound.
                    adapter.update(consultations.map { FirstCallHistoryItem(it, ::openDetail) })
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    resource.error?.let { handleError(it) }
                    binding.progressBar.hide()
                }
                else -> binding.progressBar.hide()
            }
        }
    }

    private fun openDetail(consultation: FirstCallConsultation) {
        detailLauncher.launch(appNavigator.newFirstCallDetailIntent(FirstCallDetailSource.MainTabSource(consultation.id)))
    }

    override fun setResult(result: Result<Unit>) {
    }
}
