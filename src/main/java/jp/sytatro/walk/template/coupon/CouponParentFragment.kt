/*
 * Hosts the coupon child screens in one container, shows the banner image, and drives the
 * coupon-use flow through CouponDetailViewModel. On view creation it installs a back handler,
 * attaches observers, starts loadCoupon and then calls loadMe. Whenever the view model's state is
 * Nothing, a local auth screen is launched and the state becomes Doing. A failed auth result
 * finishes the activity, and a successful one calls refreshContent. A loaded coupon in use opens
 * the detail child directly; otherwise a CouponUse dialog is shown first. Time-up and delete
 * events end in host.showCoupon.
 */
package jp.sytatro.walk.template.coupon

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.params.LocalAuthParams
import app.coupon.nav.CouponParentFragmentArgs
import app.coupon.nav.CouponStringResources
import app.coupon.nav.ViewIds
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import app.walk.ResultStatus
import binding.ImageFrameBinding
import com.bumptech.glide.Glide
import dto.Coupon
import dto.ProgressState

/**
 * クーポンの親画面
 * 画像の表示と、画面遷移する部分を担う
 */
internal class CouponParentFragment : BaseCouponParentFragment(),
    CouponPagerFragment.Callback,
    CouponUseFragment.CouponUseCallback {

  interface Host {
    fun setTitle(title: String)
    fun navigateBack()

    /**
     * クーポンの表示
     */
    fun showCoupon(coupon: Coupon)
  }

  private val viewModel: CouponDetailViewModel by viewModels()
  private val args: CouponParentFragmentArgs by navArgs()
  /**
   * Set in onAttach only when the activity implements Host; while it is null, every host?. call is
   * silently skipped.
   */
  private var host: Host? = null
  /**
   * Assigned in onCreateView; reading it earlier, for example through loadImage, throws because it
   * is lateinit.
   */
  private lateinit var binding: ImageFrameBinding

  /**
   * ローカル認証画面を起動し、その結果を受け取る
   */
  private val authLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // 成功以外の場合は画面を終了する
        if (result == null || result.resultCode != Activity.RESULT_OK) {
          requireActivity().finish()
        } else {
          // 成功 -> 取得
          refreshContent()
        }
        // Runs after both branches, so the state returns to Nothing, and the state observer calls
        // requestLocalAuth whenever it sees Nothing.
        viewModel.updateState(ProgressState.Nothing)
      }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (activity is Host) {
      host = activity as? Host
    }
  }

  /**
   * Fragmentのコンテンツ領域に表示するViewを生成する
   *
   * @param inflater このフラグメントのViewを生成するためにonCreateView内で使用できるLayoutInflater
   * @param container 親ViewGroup（このUI内にフラグメントのUIが挿入される）
   * @param savedInstanceState このフラグメントが前回保存された状態から再構築される場合、この引数は以前に状態から保持されている保存済み状態
   *
   * @return Viewのインスタンスを生成して返す
   */
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = ImageFrameBinding.inflate(inflater)
    return binding.root
  }

  /**
   * Fragmentのコンテンツ領域に表示するViewが生成された後に発生するイベント
   *
   * @param view {@link #onCreateView}で生成した{@link View}
   * @param savedInstanceState このフラグメントが前回保存された状態から再構築される場合、この引数は以前に状態から保持されている保存済み状態
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The callback is bound to viewLifecycleOwner, so it is removed when this view is destroyed
    // and is not added twice after a view re-creation.
    setupBackHandler()
    observeViewModel()
    // Read once per screen: the lock's result stores Nothing, so a read on each resume asked for the
    // lock again without end.
    viewModel.loadMe()
  }

  override fun onError(throwable: Throwable) {
    handleError(throwable)
  }

  /**
   * When usable is true, a CouponUseTimeUp dialog is shown, and its result later deletes the
   * coupon in onResult. When it is false, the coupon is deleted at once.
   */
  override fun onUsableChanged(usable: Boolean) {
    if (usable) {
      val description = resources.getString(CouponStringResources.timeLimitDialogMessage)
      val positiveButton = resources.getString(CouponStringResources.ok)
      appNavigator.showAlertDialog(
          findNavController(),
          AlertDialogArgs.CouponUseTimeUp(
              title = null,
              message = description,
              positiveButtonTitle = positiveButton,
              negativeButtonTitle = null,
              cancelable = true
          )
      )
    } else {
      viewModel.deleteCoupon(args.couponSource.coupon)
    }
  }

  override fun onDone() {
    // Called through CouponPagerFragment.Callback when a detail is clicked inside the pager child.
    viewModel.checkCoupon(args.couponSource.coupon)
  }

  override fun onBarcodeError(throwable: Throwable) {
    val description =
        resources.getString(CouponStringResources.errorMessageFormat, throwable.message)
    val positiveButton = resources.getString(CouponStringResources.ok)
    appNavigator.showAlertDialog(
        findNavController(),
        AlertDialogArgs.AppError(
            title = null,
            message = description,
            positiveButtonTitle = positiveButton,
            negativeButtonTitle = null,
            cancelable = true
        )
    )
  }

  override fun onResult(
      type: AlertDialogArgs,
      state: ResultStatus
  ) {
    when (type) {
      is AlertDialogArgs.CouponUse -> {
        if (state == ResultStatus.Ok) {
          // クーポン利用開始
          findNavController().popBackStack()
          host?.setTitle(resources.getString(CouponStringResources.couponUseTitle))
          navigateToDetailScreen()
        }
      }
      is AlertDialogArgs.AppError -> {
        // エラーダイアログを閉じる
        findNavController().popBackStack()
      }
      is AlertDialogArgs.CouponUseTimeUp -> {
        findNavController().popBackStack()
        // Deleting the coupon leads to deleteResult, whose observer hands the coupon to
        // host.showCoupon.
        viewModel.deleteCoupon(args.couponSource.coupon)
      }
      else -> {
        // その他ステート更新通知ないものは関連処理なし
      }
    }
  }

  /**
   * The result value is ignored; success or failure both load the banner and switch the container
   * to the use screen.
   */
  override fun setResult(result: Result<Unit>) {
    loadImage()
    navigateToUseScreen()
  }

  private fun observeViewModel() {
    // A true value means the coupon is already in use and skips the confirmation dialog. A false
    // value shows the CouponUse dialog, whose OK result opens the detail screen in onResult.
    viewModel.couponLoaded.observe(viewLifecycleOwner) { couponUsing ->
      if (couponUsing) {
        navigateToDetailScreen()
      } else {
        val description = getTimeLimitText()
        val positiveButton = resources.getString(CouponStringResources.ok)
        val negativeButton = resources.getString(CouponStringResources.cancel)
        appNavigator.showAlertDialog(
            findNavController(),
            AlertDialogArgs.CouponUse(
                title = null,
                message = description,
                positiveButtonTitle = positiveButton,
                negativeButtonTitle = negativeButton,
                cancelable = true
            )
        )
      }
    }
    viewModel.deleteResult.observe(viewLifecycleOwner) {
      host?.showCoupon(args.couponSource.coupon)
    }
    // Only Nothing triggers authentication; Doing is ignored, so this observer does not relaunch
    // auth while it is pending.
    viewModel.state.observe(viewLifecycleOwner) { state ->
      if (state == ProgressState.Nothing) {
        // 生体認証を挟む
        requestLocalAuth()
      }
    }
    // Loading starts only after all three observers are attached to viewLifecycleOwner.
    viewModel.loadCoupon(args.couponSource.coupon)
  }

  private fun navigateToUseScreen() {
    // replace leaves one child in contentContainer, and commit is asynchronous, so the child list
    // changes only after the transaction runs.
    childFragmentManager.beginTransaction()
        .replace(
            ViewIds.contentContainer,
            appNavigator.couponSearchFragment(args.couponSource)
        ).commit()
  }

  private fun navigateToDetailScreen() {
    childFragmentManager.beginTransaction()
        .replace(
            ViewIds.contentContainer,
            appNavigator.couponDetailFragment(args.couponSource)
        ).commit()
  }

  /**
   * 端末本体の戻るボタン処理
   */
  private fun setupBackHandler() {
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            // An empty child list gives null here, which falls through to host.navigateBack.
            val current = childFragmentManager.fragments.lastOrNull()
            if (current != null && current is CouponUseFragment) {
              host?.setTitle(resources.getString(CouponStringResources.couponTitle))
              navigateToUseScreen()
            } else {
              host?.navigateBack()
            }
          }
        })
  }

  @Suppress("SameParameterValue")
  private fun requestLocalAuth() {
    val localAuthTitle = requireContext().getString(CouponStringResources.localAuthTitle)
    val localAuthDescription =
        requireContext().getString(CouponStringResources.localAuthDescription)
    val localAuthCanceledTitle =
        requireContext().getString(CouponStringResources.localAuthCancelText)
    val params = LocalAuthParams(
        localAuthTitle,
        localAuthDescription,
        localAuthCanceledTitle,
        true,
        24 * 60 * 60
    )
    // The launch happens before the state becomes Doing. The state observer acts only on Nothing,
    // so a redelivered Doing does not launch a second auth screen.
    authLauncher.launch(appNavigator.newSpotIntent(params))
    viewModel.updateState(ProgressState.Doing)
  }

  private fun loadImage() {
    // Glide loads with the root view's context, so the request follows that view's lifetime rather
    // than the activity's.
    Glide.with(binding.root.context)
        .load(args.couponSource.coupon.bannerImageUrl)
        .into(binding.image)
  }

  /**
   * Picks one of four strings by whether the coupon is oneTime and whether activeDuration is null.
   * A non-null duration is divided by 60 and truncated to an Int for the format, so 300 gives 5
   * and 90 gives 1.
   */
  private fun getTimeLimitText(): String {
    val coupon = args.couponSource.coupon
    val timeLimit = coupon.activeDuration
    return if (coupon.oneTime) {
      if (timeLimit == null) {
        resources.getString(CouponStringResources.timeLimitActive)
      } else {
        resources.getString(CouponStringResources.timeLimitActiveFormat, (timeLimit / 60).toInt())
      }
    } else {
      if (timeLimit == null) {
        resources.getString(CouponStringResources.timeLimitInactive)
      } else {
        resources.getString(CouponStringResources.timeLimitInactiveFormat, (timeLimit / 60).toInt())
      }
    }
  }
}
