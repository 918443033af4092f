/*
 * Runs the agreement step: bindControls labels the screen by member status and wires the checkbox
 * and submit button, setupWebView loads the member or non-member page, and observeViewModel routes
 * the view model's outcome. Submitting posts the agreement for members or registers the store
 * membership for non-members. On success the screen either shows a completion dialog or calls
 * showLoading, depending on fromZalleTixStatus, and errors go to handleError. When a completion
 * dialog result arrives, onResult finishes the host activity.
 */
package jp.co.zenmetro.thealthcare.zalletix

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.walk.ResultStatus
import jp.co.zenmetro.thealthcare.zalletix.databinding.FragmentZalleTixProcedureBinding
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView
import zalletix.R
import app.zalletix.args.ZalleTixProcedureFragmentArgs
import app.util.toFullWidth

/**
 * 利用手続き画面
 */
class ZalleTixProcedureFragment : ZalleTixProcedureFragmentBase() {

  private var binding by autoClearedValue<FragmentZalleTixProcedureBinding>()
  private val viewModel: ZalleTixProcedureViewModel by viewModels()
  private val args by navArgs<ZalleTixProcedureFragmentArgs>()

  private fun observeViewModel() {
    // A success opened from the status screen ends in the dialog, and onResult below finishes the
    // activity when its CompleteZalleTixProcedure result arrives; otherwise showLoading receives
    // the member flag.
    viewModel.successEvent.observe(viewLifecycleOwner) {
      if (args.fromZalleTixStatus) {
        // 特約利用ステータスから遷移してきた場合はダイアログを表示
        appNavigator.showAlertDialog(
            findNavController(),
            AlertDialogArgs.CompleteZalleTixProcedure(
                title = getString(R.string.special_contract_complete_dialog_title),
                message = getString(R.string.special_contract_complete_dialog_message),
                positiveButtonTitle = getString(R.string.ok),
                negativeButtonTitle = null,
                cancelable = true))
      } else {
        // 会員・未会員 共通処理
        appNavigator.showLoading(
            findNavController(),
            args.isMember)
      }
    }
    // Errors from the view model and HTTP errors on the main page both go through handleError.
    viewModel.errorEvent.observe(viewLifecycleOwner) {
      handleError(it)
    }
  }

  /**
   * チェックの変更
   */
  private fun onAgreeCheckedChanged(button: CompoundButton, isChecked: Boolean) {
    // チェックボックスにチェック
    binding.submitButton.apply {
      // ボタン有効状態切り替え
      isEnabled = isChecked

      // 画像切り替え
      setBackgroundResource(
          if (isChecked)
          // チェックあり
            R.drawable.bg_button_enabled
          else
          // チェックなし
            R.drawable.bg_button_disabled)
    }
  }

  /**
   * ボタンを押されたとき
   */
  private fun onSubmitClicked(view: View) {
    // Members post the health-check agreement and non-members register the store membership.
    // onAgreeCheckedChanged enables this button only while the agreement box is checked.
    if (args.isMember) {
      // 会員の場合
      viewModel.postHealthCheckAgreement()
    } else {
      // 未会員の場合
      viewModel.registerStoreMembership()
    }
  }

  /**
   * 部品の制御
   */
  private fun bindControls() {
    // The layout receives tId only after toFullWidth conversion, together with the member flag.
    binding.toFullWidth = args.tId.toFullWidth()
    binding.isMember = args.isMember
    (requireActivity() as? AppCompatActivity)?.supportActionBar?.let {
      it.setTitle(
          if (args.isMember)
          // 会員
            getText(R.string.special_contract_procedure_title_member)
          else
          // 未会員
            getText(R.string.special_contract_procedure_title_non_member))
    }
    // Until the checkbox first changes, the submit button keeps whatever state the layout gives
    // it.
    binding.agreeCheckBox.setOnCheckedChangeListener(this::onAgreeCheckedChanged)
    binding.submitButton.setOnClickListener(this::onSubmitClicked)
  }

  private fun setupWebView() {
    // Members get the agreement page and non-members the membership page; onReceivedHttpError
    // compares against this same value.
    val url = if (args.isMember) {
      // 会員の場合
      "https://app.example/webview/agreement"
    } else {
      // 未会員の場合
      "https://app.example/webview/membership"
    }
    binding.webView.apply {
      openLinksWithBrowserMode = true
      loadUrl(url)
      onPageLoadingListener = object : WalkWebView.OnPageLoadingListener {
        override fun onPageStarted2(view: WebView?, url: String?, icon: Bitmap?) {
          // Page callbacks can arrive after the fragment is removed, so the progress bar is
          // touched only while it is added.
          if (isAdded) {
            binding.progressBar.show()
          }
        }

        override fun onPageFinished2(view: WebView?, url: String?) {
          if (isAdded) {
            binding.progressBar.hide()
          }
        }

        override fun onReceivedHttpError(
          view: WebView?,
          request: WebResourceRequest?,
          errorResponse: WebResourceResponse?
        ) {
          if (!isAdded) return
          binding.progressBar.hide()
          // Here url is the page chosen above, not a callback parameter, so only a failure of that
          // main page raises an error; failures of other resources just hide the progress bar.
          if (request?.url == Uri.parse(url)) {
            handleError(
              RuntimeException(
                "ReceivedHttpError url[${request?.url}] code[${errorResponse?.statusCode}]"
              )
            )
          }
        }
      }
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observers use viewLifecycleOwner, so they stop with this view and are added again on each
    // view creation.
    observeViewModel()

    bindControls()
    setupWebView()
  }

  public override fun setResult(result: Result<Unit>) {}

  override fun onResult(type: AlertDialogArgs, resultStatus: ResultStatus) {
    // The activity is finished for any result status of the completion dialog, before the base
    // handling runs.
    if (type is AlertDialogArgs.CompleteZalleTixProcedure) {
      requireActivity().finish()
    }
    super.onResult(type, resultStatus)
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated here before onViewCreated, whose setup steps all read binding.
    binding = FragmentZalleTixProcedureBinding.inflate(inflater)
    return binding.root
  }
}
