/*
 * Builds Groupie list rows for fitness diagnostic results: one row per FitnessResult, a row with
 * restart and copy buttons and an inquiry link, and a spacer. Each result row's bind sets the
 * icon, tints, text colours and the visibility of the history and sub-error lines from the
 * result's status and subtype, resetting them on every bind because views are reused. Only
 * SystemPermission failures make a result row clickable. The button row enables its controls and
 * installs its callbacks only when systemStatus is Complete, and the inquiry callback fires from a
 * clickable span inside the inquiry text rather than from a button.
 */
package app.checkin.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import bugreport.FitnessBugReportsStatus
import bugreport.FitnessBugStatus
import bugreport.FitnessButReports
import bugreport.FitnessResult
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import databinding.FitnessBugReportBinding
import databinding.FitnessButReportsBinding
import databinding.FitnessSpacerBinding
import org.threeten.bp.format.DateTimeFormatter
import java.text.NumberFormat
import java.util.regex.Pattern
import res.BugReportBindingIds
import res.BugReportColors
import res.BugReportDrawables
import res.BugReportStrings

/**
 * Sealed, so the three row kinds below are the only ones, each with its own data binding type.
 */
sealed class FitnessBugReportModel<T : ViewDataBinding> : BindableItem<T>() {
    /**
     * フィットネス結果表示アイテム
     */
    class FitnessBugReportItem(
        private val fitnessBugReport: FitnessResult,
        private val systemPermissionItemClickListener: () -> Unit,
    ) : FitnessBugReportModel<FitnessBugReportBinding>() {

        /**
         * Equality compares the whole result for content checks, while isSameAs below matches rows
         * by title alone.
         */
        override fun equals(other: Any?): Boolean =
            other is FitnessBugReportItem && other.fitnessBugReport == fitnessBugReport

        override fun hashCode(): Int = fitnessBugReport.hashCode()

        override fun bind(binding: FitnessBugReportBinding, position: Int) {
            with(binding) {
                val context = root.context
                // 　フィットネス結果状態チェック
                root.setOnClickListener(null)
                when (fitnessBugReport.fitnessBugStatus) {
                    // Success shows the check icon and normal colours; the history line and the
                    // sub-error line appear only for a HistoryData result with a non-null
                    // stepCount.
                    FitnessBugStatus.Ok -> {
                        // 成功
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(BugReportDrawables.checkIn_done)
                        icon.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.success))
                        bugImage.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.okImageTint))
                        bugTitle.setTextColor(ContextCompat.getColor(context, BugReportColors.validityColorOn))
                        bugMessage.setTextColor(ContextCompat.getColor(context, BugReportColors.validityColorOn))

                        when (fitnessBugReport) {
                            is FitnessResult.HistoryData -> {
                                val stepCount = fitnessBugReport.stepCount
                                if (stepCount != null) {
                                    historyData.visibility = View.VISIBLE

                                    // The date pattern is read from a string resource and applied
                                    // to stepCount.date with DateTimeFormatter. The count is
                                    // grouped for the default locale, so 12345 shows as 12,345 in
                                    // an English locale.
                                    historyData.text = context.resources.getString(
                                        BugReportStrings.bugHealthCheckFitnessHistoryDataMessage,
                                        stepCount.date.format(DateTimeFormatter.ofPattern(context.resources.getString(BugReportStrings.bugHealthCheckFitnessSubscribeMessage))),
                                        NumberFormat.getInstance().format(stepCount.count),
                                    )

                                    // Even on success, this branch adds the DataNg string under
                                    // the history line in the error colour; it is the only place
                                    // in bind that sets this view's text colour.
                                    subHistoryDataError.visibility = View.VISIBLE
                                    subHistoryDataError.setTextColor(
                                        ContextCompat.getColor(context, BugReportColors.erroer)
                                    )
                                    subHistoryDataError.text =
                                        context.resources.getString(BugReportStrings.bugHealthCheckFitnessDataNg)
                                } else {
                                    historyData.visibility = View.GONE
                                    subHistoryDataError.visibility = View.GONE
                                }
                            }
                            else -> {
                                historyData.visibility = View.GONE
                                subHistoryDataError.visibility = View.GONE
                            }
                        }
                    }
                    // Failure shows the alert icon and error colours. The history line is always
                    // hidden, and the sub-error line stays hidden unless the result's subtype
                    // carries an errorSubMessage.
                    FitnessBugStatus.Ng -> {
                        // 失敗
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(BugReportDrawables.checklist_bar_alert)
                        icon.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.success))
                        bugImage.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.erroer))
                        bugTitle.setTextColor(ContextCompat.getColor(context, BugReportColors.erroer))
                        bugMessage.setTextColor(ContextCompat.getColor(context, BugReportColors.erroer))
                        historyData.visibility = View.GONE

                        // Hidden first, so SystemPermission and the else case leave the line
                        // collapsed.
                        subHistoryDataError.visibility = View.GONE
                        // エラータイプにより内容表示
                        when (fitnessBugReport) {
                            is FitnessResult.SystemPermission -> {
                                // システム権限エラー時のみ遷移
                                root.setOnClickListener {
                                    invokeClickListener()
                                }
                            }
                            is FitnessResult.Permission -> {
                                // The same check repeats for Subscribe and HistoryData below: a
                                // null errorSubMessage leaves the line collapsed; otherwise its
                                // text is set before it is shown.
                                if (fitnessBugReport.errorSubMessage == null) {
                                    subHistoryDataError.visibility = View.GONE
                                } else {
                                    subHistoryDataError.text = fitnessBugReport.errorSubMessage
                                    subHistoryDataError.visibility = View.VISIBLE
                                }
                            }
                            is FitnessResult.Subscribe -> {
                                if (fitnessBugReport.errorSubMessage == null) {
                                    subHistoryDataError.visibility = View.GONE
                                } else {
                                    subHistoryDataError.text = fitnessBugReport.errorSubMessage
                                    subHistoryDataError.visibility = View.VISIBLE
                                }
                            }
                            is FitnessResult.HistoryData -> {
                                if (fitnessBugReport.errorSubMessage == null) {
                                    subHistoryDataError.visibility = View.GONE
                                } else {
                                    subHistoryDataError.text = fitnessBugReport.errorSubMessage
                                    subHistoryDataError.visibility = View.VISIBLE
                                }
                            }
                            else -> {}
                        }
                    }
                    else -> {
                        // Any other status shows no icon, uses the unconfirmed tint and hides both
                        // extra lines.
                        icon.visibility = View.GONE
                        bugImage.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.unconfirmed))
                        bugTitle.setTextColor(ContextCompat.getColor(context, BugReportColors.validityColorOn))
                        bugMessage.setTextColor(ContextCompat.getColor(context, BugReportColors.validityColorOn))
                        historyData.visibility = View.GONE
                        subHistoryDataError.visibility = View.GONE
                    }
                }

                // タイトル文言表示
                bugTitle.text = fitnessBugReport.title

                // エラー文言表示
                if (fitnessBugReport.errorMessage != null) {
                    // A null errorMessage collapses the message view regardless of status.
                    bugMessage.visibility = View.VISIBLE
                    bugMessage.text = fitnessBugReport.errorMessage
                } else {
                    bugMessage.visibility = View.GONE
                }
            }
        }

        /**
         * Runs the callback given at construction; only the SystemPermission failure click calls
         * it.
         */
        private fun invokeClickListener() {
            systemPermissionItemClickListener.invoke()
        }

        override fun getLayout(): Int = BugReportBindingIds.fitnessBugReportModelLayout

        /**
         * The same-item check uses the title only, so the diff keeps a row across status changes
         * and rebinds it.
         */
        override fun isSameAs(other: Item<*>): Boolean =
            other is FitnessBugReportItem && other.fitnessBugReport.title == fitnessBugReport.title
    }

    /**
     * 再起動、コピー、お問い合わせボタンアイテム
     */
    class FitnessButtonReportsItem(
        private val fitnessButReports: FitnessButReports,
        private val restartClickListener: () -> Unit,
        private val copyClickListener: (FitnessButReports) -> Unit,
        private val inquiryClickListener: () -> Unit,
    ) : FitnessBugReportModel<FitnessButReportsBinding>() {

        override fun equals(other: Any?): Boolean =
            other is FitnessButtonReportsItem && other.fitnessButReports == fitnessButReports

        override fun hashCode(): Int = fitnessButReports.hashCode()

        override fun bind(binding: FitnessButReportsBinding, position: Int) {
            // Complete enables both buttons and the inquiry text and wires their callbacks;
            // otherwise all three are disabled, and a disabled button delivers no clicks.
            with(binding) {
                // The context is needed here to read the inquiry strings for the clickable span.
                val context = root.context
                // 　フィットネス結果状態チェック
                if (fitnessButReports.systemStatus == FitnessBugReportsStatus.Complete) {
                    // フィットネス結果を表示し、すべての操作が完了した状態
                    restartButton.isEnabled = true
                    copyButton.isEnabled = true
                    inquiryText.isEnabled = true

                    restartButton.setOnClickListener(this@FitnessButtonReportsItem::onRestartClick)
                    copyButton.setOnClickListener(this@FitnessButtonReportsItem::onCopyClick)
                    // Rebuilds the inquiry text on every Complete bind, making the part matched by
                    // the second resource a link to inquiryClickListener.
                    inquiryText.text = createClickableInquiryText(
                        context,
                        context.resources.getString(BugReportStrings.bugHealthCheckFitnessInquiryMessage),
                        BugReportStrings.bugHealthCheckFitnessInquiryClickable
                    )
                    // Without LinkMovementMethod, a TextView does not route touches to the
                    // ClickableSpan, so the link would not respond.
                    inquiryText.movementMethod = LinkMovementMethod.getInstance()
                } else {
                    // 完了前はボタンを無効化
                    restartButton.isEnabled = false
                    copyButton.isEnabled = false
                    inquiryText.isEnabled = false
                }
            }
        }

        private fun onRestartClick(view: View) {
            restartClickListener.invoke()
        }

        private fun onCopyClick(view: View) {
            copyClickListener.invoke(fitnessButReports)
        }

        /**
         * Finds partTextId's string inside fullText and wraps the first match in a ClickableSpan
         * that is underlined and calls inquiryClickListener.
         */
        private fun createClickableInquiryText(context: Context, fullText: String, @StringRes partTextId: Int): SpannableString {
            val spannableString = SpannableString(fullText)
            val start: Int
            val end: Int

            val pattern = context.getString(partTextId)
            // The resource string is compiled as a regular expression, so regex metacharacters in
            // it act as pattern syntax rather than literal text; for example, a period matches any
            // character.
            val matcher = Pattern.compile(pattern).matcher(fullText)
            if (matcher.find()) {
                start = matcher.start()
                end = matcher.end()
            } else {
                // With no match, start and end both stay 0, so the span is attached but covers no
                // characters.
                start = 0
                end = 0
            }

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    inquiryClickListener.invoke()
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    // super applies ClickableSpan's default link styling, such as the link colour,
                    // before the underline is set.
                    super.updateDrawState(textPaint)
                    // リンクに下線を表示
                    textPaint.isUnderlineText = true
                }
            }

            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            return spannableString
        }

        override fun getLayout(): Int = BugReportBindingIds.fitnessButReportsLayout

        /**
         * Identity is the report count, as in the check-in button row.
         */
        override fun isSameAs(other: Item<*>): Boolean =
            other is FitnessButtonReportsItem && other.fitnessButReports.reports.size == fitnessButReports.reports.size
    }

    /**
     * スペーサーアイテム
     */
    class FitnessSpacerItem : FitnessBugReportModel<FitnessSpacerBinding>() {

        /**
         * There is no data to bind; the spacer layout alone provides the gap.
         */
        override fun bind(binding: FitnessSpacerBinding, position: Int) {
            // nothing
        }

        override fun getLayout(): Int = BugReportBindingIds.fitnessSpacerReportLayout

        /**
         * Every spacer returns id 0, so Groupie sees all spacers as the same item.
         */
        override fun getId(): Long = 0L
    }
}
