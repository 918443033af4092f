/*
 * Turns check-in diagnostic results into Groupie list rows: one row per result, a row of restart,
 * copy and inquiry buttons, and an empty spacer. Each result row's bind sets the icon, tints, text
 * colours and store-line visibility from the result's status, and resets them every time, because
 * Groupie reuses bound views between rows. Result rows pass clicks to their callback only for
 * SystemPermission failures. The button row enables its three buttons only once the reports status
 * is Complete, and hands its whole CheckInBugReports to the copy callback.
 */
package app.checkin.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import bugreport.CheckInBugReports
import bugreport.CheckInBugReportsStatus
import bugreport.CheckInBugStatus
import bugreport.CheckInStoreResult
import bugreport.distanceLabel
import bugreport.getDistanceLabel
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import databinding.CheckInBugReportBinding
import databinding.CheckInButReportsBinding
import databinding.CheckInSpacerBinding
import res.BugReportBindingIds
import res.BugReportColors
import res.BugReportDrawables
import res.BugReportStrings

/**
 * Sealed, so the three row kinds below are the only ones; each fixes the binding type T to its own
 * layout binding.
 */
sealed class CheckInReportModel<T : ViewDataBinding> : BindableItem<T>() {
    /**
     * チェックイン結果表示アイテム
     */
    class CheckInBugReportItem(
        private val checkInBugReport: CheckInStoreResult,
        private val systemPermissionItemClickListener: () -> Unit,
    ) : CheckInReportModel<CheckInBugReportBinding>() {

        /**
         * Equality compares the whole result, while isSameAs below matches only by title.
         * Groupie's default content check uses equals, so a row that keeps its title but changes
         * status or message is rebound in place rather than replaced.
         */
        override fun equals(other: Any?): Boolean =
            other is CheckInBugReportItem && other.checkInBugReport == checkInBugReport

        /**
         * Hashes the same result that equals compares, which keeps the two consistent.
         */
        override fun hashCode(): Int = checkInBugReport.hashCode()

        override fun bind(binding: CheckInBugReportBinding, position: Int) {
            with(binding) {
                val context = root.context
                // Clears any click listener left from an earlier bind of this reused view; only
                // the SystemPermission failure branch below sets one again.
                root.setOnClickListener(null)
                // 　チェックイン結果状態中チェック
                when (checkInBugReport.checkInBugStatus) {
                    // Success shows the check icon, the ok image tint and normal text colours; the
                    // extra store line appears only for GetLocation and GetCheckInStore results.
                    CheckInBugStatus.Ok -> {
                        // 成功
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(BugReportDrawables.checkIn_done)
                        icon.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.success))
                        bugImage.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.okImageTint))
                        bugTitle.setTextColor(ContextCompat.getColor(context, BugReportColors.validityColorOn))
                        bugMessage.setTextColor(ContextCompat.getColor(context, BugReportColors.validityColorOn))

                        when (checkInBugReport) {
                            // 店舗チェックイン位置情報表示
                            is CheckInStoreResult.GetLocation -> {
                                checkInStore.visibility = View.VISIBLE

                                // The coordinates are typed Any? so they go into the string
                                // resource's format arguments unchanged.
                                val latitude: Any? = checkInBugReport.latitude
                                val longitude: Any? = checkInBugReport.longitude
                                checkInStore.text =
                                    context.resources.getString(
                                        BugReportStrings.bugHealthCheckFitnessGetLocationMessage,
                                        latitude,
                                        longitude
                                    )
                            }
                            // チェックイン店舗距離表示
                            is CheckInStoreResult.GetCheckInStore -> {
                                checkInStore.visibility = View.VISIBLE

                                // Each store becomes its name, " -> ", distanceLabel and
                                // getDistanceLabel(context). The separator starts each later entry
                                // on a new line indented by spaces, so two stores give two lines
                                // and an empty list gives an empty string.
                                val storeData = checkInBugReport.storeSpots.joinToString(",\n                  ") {
                                    String.format("%s -> %s%s", it.name, it.distanceLabel, it.getDistanceLabel(context))
                                }
                                checkInStore.text = context.resources.getString(
                                    BugReportStrings.bugHealthCheckFitnessGetCheckInStoreMessage,
                                    storeData
                                )
                            }
                            else -> {
                                checkInStore.visibility = View.GONE
                            }
                        }
                    }
                    // Failure shows the alert icon and error colours and hides the store line; the
                    // row becomes clickable only when the result is SystemPermission.
                    CheckInBugStatus.Ng -> {
                        // 失敗
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(BugReportDrawables.checklist_bar_alert)
                        icon.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.success))
                        bugImage.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.erroer))
                        bugTitle.setTextColor(ContextCompat.getColor(context, BugReportColors.erroer))
                        bugMessage.setTextColor(ContextCompat.getColor(context, BugReportColors.erroer))
                        checkInStore.visibility = View.GONE

                        // エラータイプにより内容表示
                        if (checkInBugReport is CheckInStoreResult.SystemPermission) {
                            // システム権限エラー時のみ遷移
                            root.setOnClickListener {
                                invokeClickListener()
                            }
                        }
                    }
                    else -> {
                        // Any other status shows no icon, uses the unconfirmed image tint and
                        // hides the store line.
                        icon.visibility = View.GONE
                        bugImage.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, BugReportColors.unconfirmed))
                        bugTitle.setTextColor(ContextCompat.getColor(context, BugReportColors.validityColorOn))
                        bugMessage.setTextColor(ContextCompat.getColor(context, BugReportColors.validityColorOn))
                        checkInStore.visibility = View.GONE
                    }
                }

                // タイトル文言表示
                bugTitle.text = checkInBugReport.title

                // エラー文言表示
                if (checkInBugReport.errorMessage != null) {
                    // A null errorMessage collapses the message view, whatever colour the status
                    // branch above gave it.
                    bugMessage.visibility = View.VISIBLE
                    bugMessage.text = checkInBugReport.errorMessage
                } else {
                    bugMessage.visibility = View.GONE
                }
            }
        }

        /**
         * Runs the callback passed at construction; only the SystemPermission failure click calls
         * it.
         */
        private fun invokeClickListener() {
            systemPermissionItemClickListener.invoke()
        }

        override fun getLayout(): Int = BugReportBindingIds.checkInBugReportModelLayout

        /**
         * Rows count as the same item when their titles match, so two results that share a title
         * are treated as one row by the diff.
         */
        override fun isSameAs(other: Item<*>): Boolean =
            other is CheckInBugReportItem && other.checkInBugReport.title == checkInBugReport.title
    }

    /**
     * 再起動、コピー、お問い合わせボタンアイテム
     */
    class CheckInButtonReportsItem(
        private val checkInButReports: CheckInBugReports,
        private val restartClickListener: () -> Unit,
        private val copyClickListener: (CheckInBugReports) -> Unit,
        private val inquiryClickListener: () -> Unit,
    ) : CheckInReportModel<CheckInButReportsBinding>() {

        override fun equals(other: Any?): Boolean =
            other is CheckInButtonReportsItem && other.checkInButReports == checkInButReports

        override fun hashCode(): Int = checkInButReports.hashCode()

        override fun bind(binding: CheckInButReportsBinding, position: Int) {
            // Buttons are enabled and given listeners only when the reports status is Complete.
            // Before that all three stay disabled, and a disabled view delivers no clicks.
            with(binding) {
                // 　チェックイン結果状態中チェック
                if (checkInButReports.checkInBugReportsStatus == CheckInBugReportsStatus.Complete) {
                    // チェックイン結果を表示し、すべての操作が完了した状態
                    restartButton.isEnabled = true
                    copyButton.isEnabled = true
                    inquiryButton.isEnabled = true

                    // The method references bind the listeners to this item, so a copy click hands
                    // over this item's checkInButReports and not data from another bind.
                    restartButton.setOnClickListener(this@CheckInButtonReportsItem::onRestartClick)
                    copyButton.setOnClickListener(this@CheckInButtonReportsItem::onCopyClick)
                    inquiryButton.setOnClickListener(this@CheckInButtonReportsItem::onInquiryClick)
                } else {
                    // 完了前はボタンを無効化
                    restartButton.isEnabled = false
                    copyButton.isEnabled = false
                    inquiryButton.isEnabled = false
                }
            }
        }

        private fun onRestartClick(view: View) {
            restartClickListener.invoke()
        }

        private fun onCopyClick(view: View) {
            // Passes the whole report set to the caller for copying.
            copyClickListener.invoke(checkInButReports)
        }

        private fun onInquiryClick(view: View) {
            inquiryClickListener.invoke()
        }

        override fun getLayout(): Int = BugReportBindingIds.checkInButReportsLayout

        /**
         * Identity is the number of reports, so a button row with the same count is updated in
         * place and a different count makes a new row.
         */
        override fun isSameAs(other: Item<*>): Boolean =
            other is CheckInButtonReportsItem && other.checkInButReports.reports.size == checkInButReports.reports.size
    }

    /**
     * スペーサーアイテム
     */
    class CheckInSpacerItem : CheckInReportModel<CheckInSpacerBinding>() {

        /**
         * A spacer has no data to bind; its layout alone provides the space.
         */
        override fun bind(binding: CheckInSpacerBinding, position: Int) {
            // nothing
        }

        override fun getLayout(): Int = BugReportBindingIds.checkInSpacerReportLayout

        /**
         * The fixed id 0 makes every spacer instance report the same id to Groupie.
         */
        override fun getId(): Long = 0L
    }
}
