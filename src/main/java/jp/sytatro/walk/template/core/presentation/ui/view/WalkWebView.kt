/*
 * Extends WebView so that in-page navigations to known action paths become listener callbacks
 * instead of page loads. It also forwards page-load and HTTP-error events to a listener and shows
 * JavaScript alert and confirm as native dialogs. Host code sets the public listener fields, and a
 * field left null makes its event a no-op. All of this is wired up in configureSettings, which
 * runs only from onFinishInflate, so the view must be inflated from a layout for it to take
 * effect.
 */
package jp.sytatro.walk.template.core.presentation.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import dto.AppConfig
import jp.sytatro.walk.template.core.domain.value.WebUrl
import logging.AppLogger
import useragent.UserAgentProvider

/**
 * Walkテンプレート用 [WebView].
 */
open class WalkWebView @JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

  // Each listener field is read only when its event fires, so listeners can be set or swapped at
  // any time.
  var onPageLoadingListener: OnPageLoadingListener? = null
  var onLogoutListener: OnLogoutListener? = null
  var onCloseListener: OnCloseListener? = null
  var onAuthErrorListener: OnAuthErrorListener? = null
  var onFaqListener: OnFaqListener? = null
  var onMemberRegistrationRequestListener: OnMemberRegistrationRequestListener? = null
  var onReferrerShareListener: OnReferrerShareListener? = null
  var onOpenBrowserListener: OnOpenBrowserListener? = null
  var onSubmitInquiryListener: OnSubmitInquiryListener? = null
  var mealRecordWebViewListener: MealRecordWebViewListener? = null
  var fitnessBugReportListener: FitnessBugReportListener? = null
  // When true, a navigation that matches no UrlAction goes to an ACTION_VIEW intent and never
  // loads here; when false, the WebView loads it itself.
  var openLinksWithBrowserMode: Boolean = false

    interface OnReferrerShareListener {
        fun onReferrerShare(message: String?, url: String?)
    }

    interface OnOpenBrowserListener {
        fun onOpenBrowser(url: String?)
    }

    interface OnSubmitInquiryListener {
        fun onSubmitInquiry()
    }

    interface OnPageLoadingListener {
        fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?)
        fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?)
        fun onPageFinished2(view: WebView?, url: String?)
    }

    interface OnFaqListener {
        fun onFaq(url: WebUrl)
    }

    interface OnLogoutListener {
        fun onLogout()
    }

    interface OnCloseListener {
        fun onClose()
    }

    /** ウェブ内でのリダイレクト URL */
    enum class UrlAction(val path: String) {
        InquirySubmitted("inquiry-submitted"),
        Logout("logged-out"),
        LoginRequired("login-required"),
        EmailRegistrationSubmitted("email-registration-submitted"),
        ContactSubmitted("contact-submitted"),
        IshicomeColumn("faq#ishicome-column"),
        MemberRegistrationRequest("member-registration-request"),
        ReferrerShare("share"),
        CloseAdvertisement("close-advertisement"),
        RedirectToAdvertisement("redirect-to-advertisement"),
        NavigateToFitnessBugReport("fitness-bug-report"),
        ;

        companion object {
            fun fromUri(uri: Uri): UrlAction? {
                // The action word ends the link before its query; a link that only holds the word
                // elsewhere (".../shared", "?share=1") is an ordinary link
                return values().firstOrNull { uri.toString().substringBefore('?').endsWith(it.path) }
            }
        }
    }

  interface OnMemberRegistrationRequestListener {
    fun onMemberRegistrationRequest()
  }

  interface OnAuthErrorListener {
    fun onAuthError()
  }

  // Replaces the user agent in settings with the one UserAgentProvider builds from this view and
  // appConfig, so call it before loading pages.
  fun setupUserAgent(appConfig: AppConfig) {
    settings.userAgentString = UserAgentProvider.userAgent(this, appConfig)
  }

  // インタフェース宣言
  interface MealRecordWebViewListener {
    /**
     * While this listener is set, the chooser reports the request as handled, so the listener owns
     * uploadMsg and must invoke it.
     */
    fun onShowFileChooser2(uploadMsg: ValueCallback<Array<Uri>>?)
    fun onCalomealMessage(msg: String)
  }

  // JSとブリッジさせるオブジェクト定義
  private inner class CalomealBridge {
    /**
     * WebView calls this on its JavaScript bridge thread, not the main thread, so
     * onCalomealMessage runs there too; with no listener set, the message is dropped.
     */
    @Suppress("UNUSED")
    @JavascriptInterface
    fun receiveCalomealWebView(msg: String) {
      mealRecordWebViewListener?.onCalomealMessage(msg)
    }
  }

  // Exposes a new bridge to page scripts as the global object Calomeal; pages see it from their
  // next load.
  fun addCalomealBridge() {
    addJavascriptInterface(CalomealBridge(), "Calomeal")
  }

  // Runs once from onFinishInflate. It lays pages out at their own viewport width and zooms them
  // out to fit, and it keeps scripts from opening extra windows.
  private fun configureSettings() {
    settings.apply {
      // JavaScript を有効化
      javaScriptEnabled = true
      // コンテンツのサイズをWebViewに収める
      loadWithOverviewMode = true
      useWideViewPort = true
      setJavaScriptCanOpenWindowsAutomatically(false)

      setSupportMultipleWindows(false)

    }

    webViewClient = object : WebViewClient() {
      // The String overload is the older callback and the request overload is the newer one; both
      // feed shouldOverrideUrl, so routing is the same on every API level.
      override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return shouldOverrideUrl(view, Uri.parse(url))
      }

      override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverrideUrl(view, Uri.parse(request.url.toString()))
      }

      override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // A history URL with the fixed contact prefix is passed to the open-browser listener;
        // then, only if there is an earlier entry, the view goes back to it and its history is
        // cleared.
        if (url != null && url.startsWith("https://ow.skyflag.jp/ad/p/ow/contact")) {
            onOpenBrowserListener?.onOpenBrowser(url)
            if (view != null && view.canGoBack()) {
                view.goBack()
                view.clearHistory()
            }
        }
      }

      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageLoadingListener?.onPageFinished2(view, url)
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageLoadingListener?.onPageStarted2(view, url, favicon)
      }

      override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        onPageLoadingListener?.onReceivedHttpError(view, request, errorResponse)
      }

      // Returning true consumes the navigation. Every UrlAction branch returns true even when its
      // listener is null, so an action link never loads and is at most reported.
      private fun shouldOverrideUrl(view: WebView, url: Uri): Boolean = when (UrlAction.fromUri(url)) {
        UrlAction.Logout -> {
          onLogoutListener?.let { listener ->
            listener.onLogout()
            true
          }
          true
        }
        UrlAction.LoginRequired -> {
          onAuthErrorListener?.let { listener ->
            listener.onAuthError()
            true
          }
          true
        }
        // The email-registration action is swallowed with no callback.
        UrlAction.EmailRegistrationSubmitted -> {
          true
        }
        UrlAction.InquirySubmitted -> {
          onSubmitInquiryListener?.onSubmitInquiry()
          true
        }
        UrlAction.ContactSubmitted, UrlAction.CloseAdvertisement -> {
          onCloseListener?.let { listener ->
            listener.onClose()
            true
          }
          true
        }
        UrlAction.IshicomeColumn -> {
          onFaqListener?.let { listener ->
            listener.onFaq(WebUrl.IshicomeColumnFaq)
            true
          }
          true
        }
        UrlAction.MemberRegistrationRequest -> {
          onMemberRegistrationRequestListener?.onMemberRegistrationRequest()
          true
        }
        UrlAction.ReferrerShare -> {
          // Query values come back decoded and are null when absent: "share?message=Hi%20there"
          // passes "Hi there" and a null URL.
          val message = url.getQueryParameter("message")
          val shareUrl = url.getQueryParameter("url")
          onReferrerShareListener?.onReferrerShare(message, shareUrl)
          true
        }
        UrlAction.RedirectToAdvertisement -> {
          // The target comes from the url query parameter and is passed as null when that
          // parameter is missing.
          val openUrl = url.getQueryParameter("url")
          onOpenBrowserListener?.onOpenBrowser(openUrl)
          true
        }
        UrlAction.NavigateToFitnessBugReport -> {
          fitnessBugReportListener?.onFitnessBugReport()
          true
        }
        else -> {
          if (openLinksWithBrowserMode) {
            try {
              // If no app can handle the link, the error is only logged; the link is still
              // consumed, so nothing opens.
              view.context.startActivity(Intent(Intent.ACTION_VIEW, url))
            } catch (e: ActivityNotFoundException) {
              AppLogger.error(e)
            }
            true
          } else {
            false
          }
        }
      }
    }

    webChromeClient = WalkChromeClient()

    // url is the WebView's current address; if it already has one when inflation finishes, it is
    // loaded again with the new settings and clients, and then logged.
    url?.let {
      loadUrl(it)
      AppLogger.info(it)
    }
  }

  // Always reports itself as a text editor, so the input method framework treats the view as able
  // to take soft-keyboard input.
  override fun onCheckIsTextEditor(): Boolean {
    return true
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    configureSettings()
  }

  interface FitnessBugReportListener {
    fun onFitnessBugReport()
  }

  // Each JsResult is settled once: by a button, by cancelling, or at once when the dialog cannot
  // be shown, because the page script waits for the answer.
  private inner class WalkChromeClient : WebChromeClient() {

    /**
     * Alertダイアログを表システムの「OK」ボタン押下.
     */
    private fun confirmAlert(result: JsResult, dialog: DialogInterface, which: Int) {
      result.confirm()
    }

    /**
     * The alert cannot be cancelled, so OK is its only way out; returning true tells the WebView
     * that this client shows the dialog.
     */
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
      try {
        AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, which: Int ->
                  confirmAlert(result, dialog, which)
                }
                .setCancelable(false).create().show()
      } catch (e: WindowManager.BadTokenException) {
        // BadTokenException means the window the dialog needs is gone, so the alert is confirmed
        // at once instead.
        AppLogger.error(e)
        result.confirm()
      }

      return true
    }

    /**
     * Confirmダイアログを表システムの「OK」ボタン押下.
     */
    private fun confirmPrompt(result: JsResult, dialog: DialogInterface, which: Int) {
      result.confirm()
    }

    /**
     * Confirmダイアログを表システムの「キャンセル」ボタン押下.
     */
    private fun cancelConfirm(result: JsResult, dialog: DialogInterface, which: Int) {
      result.cancel()
    }

    /**
     * Cancelling the dialog, for example with Back, is reported to the script the same way as the
     * Cancel button.
     */
    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
      try {
        AlertDialog.Builder(context)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(
                        android.R.string.ok
                ) { dialog: DialogInterface, which: Int ->
                  confirmPrompt(
                          result,
                          dialog,
                          which
                  )
                }
                .setNegativeButton(
                        android.R.string.cancel
                ) { dialog: DialogInterface, which: Int ->
                  cancelConfirm(
                          result,
                          dialog,
                          which
                  )
                }.setOnCancelListener { result.cancel() }.create().show()
      } catch (e: WindowManager.BadTokenException) {
        AppLogger.error(e)
        result.cancel()
      }
      return true
    }

    override fun onShowFileChooser(webView: WebView?,
                                   uploadMsg: ValueCallback<Array<Uri>>?,
                                   params: FileChooserParams?): Boolean {
      if (mealRecordWebViewListener != null) {
        mealRecordWebViewListener?.onShowFileChooser2(uploadMsg)
        return true
      }
      // False tells the WebView that no chooser was shown here, so without a listener the page
      // gets none.
      return false

    }
  }

}
