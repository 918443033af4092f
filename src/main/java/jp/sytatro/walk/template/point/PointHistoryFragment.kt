/*
 * Shows the paged point history in a RecyclerView that is fed by the view model's combined state,
 * and asks for more whenever the last row is visible. A mile transfer takes several steps. An
 * exchange row click starts local authentication. A successful result shows a confirmation dialog.
 * Confirming it in onResult calls exchangeMiles. The observed exchange result is passed to
 * showExchangeResult, and the resulting message event opens the challenge screen. Each onStart
 * refreshes the content, and each onResume syncs points and logs a screen view.
 */
package jp.sytatro.walk.template.point

import com.xwray.groupie.GroupieAdapter
import app.model.AnalyticsEvent
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.params.LocalAuthParams
import banner.BannerAdBinder
import app.walk.BannerAdData
import app.walk.Resource
import app.walk.ResultStatus
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProgressListBinding
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.BonusCalendarSource
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.infrastructure.response.point.PointExchangeEnum
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import pointexchange.PointListItem
import org.threeten.bp.LocalDate
import points.PointEvent
import res.StringIds

/**
 * ポイント履歴のフラグメント
 */
@AndroidEntryPoint
class PointHistoryFragment : PointHistoryFragmentBase() {

    /**
     * Assigned in onCreateView. The scroll listener and the observers read it, so they are only
     * set up from onViewCreated on.
     */
    private var binding by autoClearedValue<ProgressListBinding>()

    private val viewModel: PointHistoryViewModel by viewModels()

    /**
     * Registered in a property initializer so that registration happens before the fragment is
     * started, as the activity result API requires.
     */
    private val localAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result?.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK authentication leads to the transfer confirmation dialog. A
            // cancelled result or a null result does nothing.
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.PointTransfer(
                    null,
                    resources.getString(StringIds.t_point_dialog_message),
                    resources.getString(StringIds.dialog_ok_button),
                    resources.getString(StringIds.dialog_cancel_button),
                    true,
                )
            )
        }
    }

    private fun launchLocalAuth() {
        val params = LocalAuthParams(
            title = requireContext().getString(StringIds.local_auth_title),
            description = requireContext().getString(StringIds.local_auth_description),
            negativeButtonTitle = requireContext().getString(StringIds.local_auth_cancel_text),
            true,
            86400,
        )

        // The outcome comes back to localAuthLauncher above.
        localAuthLauncher.launch(appNavigator.newSpotIntent(params))
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = GroupieAdapter()
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With 20 rows, a last visible position of 19 triggers a load. An empty list,
                // where total is 0, never does.
                val total = linearLayoutManager.itemCount
                val last = linearLayoutManager.findLastVisibleItemPosition()

                if (total != 0 && last == total - 1) {
                    // This is called on each scroll event while the last row is visible, not only
                    // once per page.
                    viewModel.loadMoreHistory()
                }
            }
        })
    }

    private fun observeViewModel() {
        val transferMileageClick: () -> Unit = {
            launchLocalAuth()
        }

        // The three button items are built once per observeViewModel call and reused in every list
        // update.
        val calendarButton = PointListItem.CalendarButtonItem(1L, generated.StringIds.pointHistoryCalendarButton) {
            startActivity(appNavigator.newBonusCalendarIntent(BonusCalendarSource.PointHistory(LocalDate.now())))
        }
        val giftCardButton = PointListItem.CalendarButtonItem(2L, generated.StringIds.amazonGiftExchangeTitle) {
            startActivity(appNavigator.newAmazonGiftExchangeIntent())
        }
        val couponsButton = PointListItem.CalendarButtonItem(3L, app.coupon.nav.CouponStringResources.couponListTitle) {
            startActivity(appNavigator.newCouponListIntent())
        }

        viewModel.combinedState.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Resource.ResourceStatus.INITIAL -> binding.progressBar.hide()
                Resource.ResourceStatus.LOADING -> binding.progressBar.show()
                // A SUCCESS state with null data leaves the list as it is and only hides the
                // progress bar.
                Resource.ResourceStatus.SUCCESS -> {
                    state.data?.let { events ->
                        (binding.recyclerView.adapter as? GroupieAdapter)?.let { adapter ->
                            adapter.update(events.mapNotNull { event ->
                                when (event) {
                                    is PointEvent.InfoData -> PointListItem.PointInfoItem(event)
                                    is PointEvent.ExchangeData -> PointListItem.ExchangeDataItem(
                                        event,
                                        transferMileageClick
                                    )

                                    is BannerAdData -> BannerAdBinder(event.bannerAd) {
                                        // Banner analytics events are forwarded to the same logger
                                        // as the screen view event.
                                        logAnalyticsEvent(it)
                                    }

                                    is PointEvent.AdvertisementData -> PointListItem.ButtonItem(onClickListener = {
                                        startActivity(
                                            appNavigator.newWebIntent(
                                                WebUrl.OfferWallAdvertisement(event.userId)
                                            )
                                        )
                                    })
                                    is PointEvent.PointData -> PointListItem.PointHistoryItem(event)
                                    // 例外的なものは無視する
                                    else -> null
                                }
                            }.flatMap { item ->
                                // The bonus calendar, the gift card exchange and the coupons open from under the current miles
                                if (item is PointListItem.PointInfoItem) listOf(item, calendarButton, giftCardButton, couponsButton) else listOf(item)
                            })
                        }
                    }
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    // An ERROR state without an error object only hides the progress bar.
                    state.error?.let {handleError(it)}
                    binding.progressBar.hide()
                }
            }
        }

        viewModel.mileExchange.observe(viewLifecycleOwner) {
            // 例外的なものは無視する
            it?.status?.let { status ->
                if (status == PointExchangeEnum.fromId(status).value) {
                    viewModel.showExchangeResult(it)
                }
            }
        }

        // The pair carries the exchange result first and the message second. Together they fill
        // the challenge screen intent.
        viewModel.messageEvent.observe(viewLifecycleOwner) { pair ->
            val result = pair.first
            val message = pair.second

            startActivity(
                appNavigator.newChallengeIntent(
                    result.currentMileAmount,
                    result.acquiredTPointAmount,
                    message
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // onStart has already run refreshContent before this point, so the sync follows it each
        // time the screen returns to the foreground.
        viewModel.syncPoints()

        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewMiles)
    }

    override fun onStart() {
        super.onStart()
        refreshContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeViewModel()
    }

    // 結果は使用しない
    override fun setResult(result: Result<Unit>) {}

    /**
     * This is reached after the confirmation dialog shown by localAuthLauncher closes.
     */
    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        if (type is AlertDialogArgs.PointTransfer) {
            // Only a confirmed transfer dialog exchanges the miles; other dialogs and a cancel are
            // ignored.
            if (state == ResultStatus.Ok) {
                viewModel.exchangeMiles()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent. The fragment returns its root as the view.
        binding = ProgressListBinding.inflate(inflater)

        return binding.root
    }
}
