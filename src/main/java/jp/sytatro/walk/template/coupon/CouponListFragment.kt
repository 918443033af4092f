/*
 * Shows the user's coupons in a list and, when none are held, switches to a guest or member panel.
 * onViewCreated wires the list and observers, then triggers a reload. A SUCCESS state either fills
 * the adapter or, when the list is empty, calls loadUsedCoupons, whose usedCoupons result picks
 * the panel. Scrolling to the last row asks for more coupons. A detail screen that returns OK
 * toggles the returned coupon, and a return from the web screen flags a reload that setResult
 * carries out.
 */
package jp.sytatro.walk.template.coupon

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.ui.CouponListItem
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.model.UserStatus
import app.walk.Resource
import databinding.FragmentCouponListBinding
import com.xwray.groupie.GroupieAdapter
import dto.Coupon
import dto.Coupons

/**
 * A fragment that represents a list of coupons.
 */
class CouponListFragment : BaseCouponListFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the same instance serves every view this
     * fragment creates.
     */
    private val viewModel: CouponListViewModel by viewModels()

    /**
     * Assigned in onCreateView, and all other methods here read it only while the view exists.
     */
    private var binding: FragmentCouponListBinding by autoClearedValue()

    /**
     * Set when an external web screen returns; the next setResult call reloads coupons once and
     * clears it.
     */
    private var hasPendingRefresh = false

    // ---- 웹 화면 등 외부 화면에서 돌아올 때 목록 갱신 -----
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshNeeded ->
        hasPendingRefresh = true
        // The flag is set before refreshContent, whatever the result code, so the next setResult
        // call reloads the list.
        super.refreshContent()
    }

    /**
     * Only a RESULT_OK result that carries a Coupon under "CouponData" reaches toggleCoupon, and a
     * missing extra is ignored.
     */
    private val couponDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val return_CD = result.data?.getParcelableExtra<Coupon>("CouponData") ?: return@registerForActivityResult
            viewModel.toggleCoupon(return_CD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCouponListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must run before observeCoupons, because the SUCCESS branch fills the
        // list only when the RecyclerView's adapter is a GroupieAdapter.
        setupRecyclerView()
        observeViewState()
        observeCoupons()
        super.refreshContent()
        viewModel.refreshCoupons()

    }
    
    /**
     * The result value is not read. After the web launcher sets the flag, the first call reloads
     * coupons and resets it, so later calls do nothing until the next return.
     */
    override fun setResult(result: Result<Unit>) {
        if (hasPendingRefresh) {
            viewModel.refreshCoupons()
            hasPendingRefresh = false
        }
    }

    private fun observeViewState() {
        // 초기에는 뷰 숨김 처리
        binding.guestView.isVisible = false
        // Both panels stay hidden until usedCoupons emits, so neither flashes before the status is
        // known.
        binding.memberView.isVisible = false

        binding.registerButton.setOnClickListener {
            val intent = appNavigator.newWebIntent(WebUrl.AccountRegistration)
            webLauncher.launch(intent)
        }

        // Guest shows guestView, and any other status shows memberView.
        viewModel.usedCoupons.observe(viewLifecycleOwner) { response ->
            when(response.registrationStatus){
                UserStatus.Guest -> {
                    binding.guestView.isVisible = true
                    binding.memberView.isVisible = false
                }
                else -> {
                    binding.guestView.isVisible = false
                    binding.memberView.isVisible = true
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        val adapter = GroupieAdapter()
        binding.recyclerView.adapter = adapter

        // 스크롤이 끝에 도달했는지 확인
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // With 20 items, the check passes once position 19 is visible. When the list is
                // empty, findLastVisibleItemPosition gives -1, which equals 0 - 1, so the nonzero
                // check prevents a load. The call repeats on each scroll event at the end.
                if ((totalItemCount != 0) && (lastVisibleItemPosition == totalItemCount - 1)) {
                    viewModel.loadCoupons()
                }
            }
        })
    }

    private fun observeCoupons() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState.status) {
                // ---------- 로딩 중 애니메이션 처리 ----------
                Resource.ResourceStatus.INITIAL -> {
                    binding.loadingView.hide()
                }

                Resource.ResourceStatus.LOADING -> {
                    binding.loadingView.show()
                }

                // ---------- 데이터 조회 성공 ----------
                Resource.ResourceStatus.SUCCESS -> {
                    // Only the first element of data is examined, and only when it is a Coupons.
                    val applyCoupon = uiState.data?.firstOrNull()
                    if (applyCoupon is Coupons) {

                        if (applyCoupon.coupons.isEmpty()) {
                            // 보유한 쿠폰이 없음 ---------------------
                            binding.recyclerView.isVisible = false
                            // An empty coupon list hides the list and fetches used coupons, whose
                            // status then drives the guest or member panel through
                            // observeViewState.
                            viewModel.loadUsedCoupons()
                        }
                        else {
                            // 보유 쿠폰이 있음 ---------------------
                            binding.recyclerView.isVisible = true
                            // Held coupons take the screen, so both panels are hidden even if
                            // usedCoupons showed one earlier.
                            binding.guestView.isVisible = false
                            binding.memberView.isVisible = false

                            val couponItems = mutableListOf<CouponListItem>()

                            val adapter = binding.recyclerView.adapter
                            if(adapter is GroupieAdapter){
                                applyCoupon.coupons.forEach {
                                    couponItems.add(
                                        CouponListItem.CouponItem(it) { coupon ->
                                            val source = CouponDetailSource.CouponListSource(coupon)
                                            // Each row's click opens the detail screen through
                                            // couponDetailLauncher, whose OK result toggles the
                                            // coupon in the view model.
                                            val intent = appNavigator.newCouponDetailIntent(source)
                                            couponDetailLauncher.launch(intent)
                                        }
                                    )
                                }
                                // Each SUCCESS emission rebuilds the full item list and hands it
                                // to update.
                                adapter.update(couponItems)
                            }
                        }
                    }
                    // Hidden in both the empty and non-empty cases.
                    binding.loadingView.hide()
                }

                // ---------- 쿠폰 조회 에러 ----------
                Resource.ResourceStatus.ERROR -> {
                    // The error is passed to handleError only when present, and the loading view
                    // is hidden either way.
                    uiState.error?.let { handleError(it) }
                    binding.loadingView.hide()
                }
                else -> {}
            }
        }
    }

    companion object
}
