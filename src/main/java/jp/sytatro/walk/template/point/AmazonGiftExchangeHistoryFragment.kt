/*
 * Shows a paged list of point exchanges in a RecyclerView, driven by the view model's LiveData.
 * onViewCreated wires the list, the scroll listener and the observers, then requests the first
 * page. Reaching the last row requests the next page. Each SUCCESS result replaces the list with a
 * spacer followed by one row per AgcodPointExchange, and other item types are dropped. Tapping a
 * row opens the exchange at once if it already holds a gift code; otherwise it loads the detail
 * first, and the exchangeDetail observer opens it when it arrives.
 */
package jp.sytatro.walk.template.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.walk.Resource
import dto.CampaignItem
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.databinding2.DetailListBinding
import pointexchange.ExchangeListItem
import com.xwray.groupie.GroupieAdapter

class AmazonGiftExchangeHistoryFragment :
    AmazonGiftExchangeHistoryFragmentBase(),
    AmazonGiftExchangeDialogFragment.ExchangeDialogListener {

    private val viewModel: AmazonGiftExchangeHistoryViewModel by viewModels()

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding: DetailListBinding by autoClearedValue()

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        val adapter = GroupieAdapter()
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val itemCount = layoutManager.itemCount
                val lastItemPos = layoutManager.findLastVisibleItemPosition()

                // 最後の項目が表示されたら次のページを読み込む
                if (itemCount != 0 && lastItemPos == (itemCount - 1)) {
                    viewModel.loadNextPage()
                }
            }
        })
    }

    private fun observeViewModel() {
        // A null amazonGiftCode sends the id to loadExchange, and the result comes back through
        // the exchangeDetail observer. Otherwise the row's own object is shown directly.
        val onExchangeClick: (AgcodPointExchange) -> Unit = { agcodPointExchange ->
            if (agcodPointExchange.amazonGiftCode == null) {
                viewModel.loadExchange(agcodPointExchange.id)
            } else {
                appNavigator.showPointExchange(
                    this@AmazonGiftExchangeHistoryFragment.findNavController(),
                    agcodPointExchange
                )
            }
        }

        viewModel.result.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.ResourceStatus.INITIAL -> {
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.LOADING -> {
                    binding.progressBar.show()
                }
                Resource.ResourceStatus.SUCCESS -> {
                    // Unchecked cast. A null list skips the list update, but the progress bar is
                    // still hidden below.
                    val items = resource.data as List<CampaignItem>?
                    items?.let {
                        if (it.isEmpty()) {
                            // rootLayout is shown only for an empty list and hidden whenever rows
                            // exist.
                            binding.rootLayout.visibility = View.VISIBLE
                        } else {
                            binding.rootLayout.visibility = View.GONE
                            when (val adapter = binding.recyclerView.adapter) {
                                is GroupieAdapter -> {
                                    // update replaces the whole item list, so each result must
                                    // hold every row to keep. For example, 2 exchanges plus 1
                                    // other item give 3 rows: the spacer and 2 exchange rows.
                                    adapter.update(ArrayList<ExchangeListItem>().apply {
                                        add(ExchangeListItem.SpacerItem())
                                        addAll(it.mapNotNull { item ->
                                            if (item is AgcodPointExchange) {
                                                ExchangeListItem.PointExchangeItem(
                                                    item,
                                                    onExchangeClick
                                                )
                                            } else {
                                                null
                                            }
                                        })
                                    })
                                }
                            }
                        }
                    }
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    // A null error only hides the progress bar.
                    resource.error?.let {
                        handleError(it)
                    }
                    binding.progressBar.hide()
                }
            }
        })

        // Delivers the detail requested by loadExchange for rows that lacked a gift code.
        viewModel.exchangeDetail.observe(viewLifecycleOwner, { agcodPointExchange ->
            appNavigator.showPointExchange(this@AmazonGiftExchangeHistoryFragment.findNavController(), agcodPointExchange)
        })
    }

    override fun onResume() {
        super.onResume()
        super.refreshContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RecyclerViewの設定
        setupRecyclerView()

        // ViewModelのLiveDataを監視
        observeViewModel()

        // Called after the observers are attached, so the first page's LOADING and SUCCESS states
        // reach the progress bar and the list.
        viewModel.loadFirstPage()
    }

    override fun onDismissed() {}

    /**
     * The exchange argument is ignored, and every exchange opens the same redemption page.
     */
    override fun onDetailClicked(agcodPointExchange: AgcodPointExchange) {
        startActivity(
            appNavigator.newWebIntent(
                WebUrl.GiftCodeRedemption
            )
        )
    }

    /**
     * Dismissal and dialog results need no handling on this screen.
     */
    override fun setResult(result: Result<Unit>) {}
}
