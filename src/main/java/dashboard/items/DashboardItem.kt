/*
 * Defines the rows of a dashboard list, each with a shared bind entry point that casts the generic
 * binding to its own generated binding type and fills in the views. Header rows show a title.
 * Fitness rows show calories, distance and a weekly step average that counts up from its last
 * value. Settings rows show a title and an optional icon and report clicks, and the version row
 * shows a title and version text. The three rows other than the header match by user id in
 * isSameAs and compare their full data in equals and hashCode.
 */
package dashboard.items

import android.animation.ValueAnimator
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import app.settings.IconProvider
import app.settings.SettingItem
import app.walk.FitnessData
import aq.MyPageLayouts
import cq.FitnessItemBinding
import cq.HeaderItemBinding
import cq.SettingItemBinding
import cq.SettingsItemBinding
import dto.Me
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import java.text.NumberFormat

sealed class DashboardItem : BindableItem<ViewDataBinding>() {
    class HeaderItem(private val title: String) : DashboardItem() {
        /**
         * The id comes from the title alone, so headers with equal titles share an id.
         */
        override fun getId(): Long = title.hashCode().toLong()
        override fun getLayout(): Int = MyPageLayouts.HEADER

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindHeader(binding as HeaderItemBinding, position)
        }

        fun bindHeader(binding: HeaderItemBinding, position: Int) {
            binding.titleText.text = title
        }
    }

    class FitnessItem(
        private val fitnessData: FitnessData.MyPageFitnessData,
        private val listener: (SettingItem.StepHistory) -> Unit
    ) : DashboardItem() {

        /**
         * Kept per item so a later bind of this same item can cancel the run it started; the
         * view's tag covers the case where the view last showed another item.
         */
        private var animator: ValueAnimator? = null

        override fun getLayout(): Int = MyPageLayouts.FITNESS

        /**
         * Identity is the user id only, while equals compares all the fitness data, so new step
         * data for the same user is the same row with changed content.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            return other is FitnessItem && other.fitnessData.me.id == fitnessData.me.id
        }

        override fun equals(other: Any?): Boolean {
            return other is FitnessItem && other.fitnessData == fitnessData
        }

        override fun hashCode(): Int {
            return fitnessData.hashCode()
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            // The cast throws ClassCastException if the layout does not produce a
            // FitnessItemBinding.
            bindFitness(binding as FitnessItemBinding, position)
        }

        fun bindFitness(binding: FitnessItemBinding, position: Int) {
            binding.calorieText.text = NumberFormat.getInstance().format(fitnessData.calculateCalories());
            // An animator left on this view by the item it was last bound to is stopped first.
            (binding.stepCountText.tag as? ValueAnimator)?.cancel()
            binding.stepCountText.tag = null
            // The count animates only when the average changed: last 4000 and current 5000 runs
            // 4000 to 5000 over 1000 ms; equal values are written directly.
            if (fitnessData.weeklyStepAverageCount != fitnessData.lastWeeklyStepAverageCount) {
                animator?.cancel()

                animator =
                    ValueAnimator.ofInt(
                        fitnessData.lastWeeklyStepAverageCount,
                        fitnessData.weeklyStepAverageCount
                    )

                animator?.duration = 1000
                animator?.addUpdateListener {
                    setAnimatedValue(binding, it)
                }

                // The final value is shown until the animator's updates replace it.
                binding.stepCountText.text = NumberFormat.getInstance().format(fitnessData.weeklyStepAverageCount);
                // Type 0 turns auto-sizing off, so the text size stays fixed while the animated
                // digits change.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.stepCountText, 0)

                // Stored in the tag so the next bind of this view, from any item, can cancel it.
                binding.stepCountText.tag = animator
                animator?.start()
            } else {
                binding.stepCountText.text = NumberFormat.getInstance().format(fitnessData.weeklyStepAverageCount)
            }

            binding.distanceText.text = NumberFormat.getInstance().format(fitnessData.calculateDistance())

            binding.fitnessLayout.setOnClickListener { onFitnessClick(it) }
        }

        private fun onFitnessClick(view: View?) {
            // The listener gets a StepHistory built from this row's user.
            listener.invoke(SettingItem.StepHistory(fitnessData.me))
        }

        private fun setAnimatedValue(binding: FitnessItemBinding, animation: ValueAnimator) {
            // animatedValue is the current Int between the two counts, formatted with the default
            // locale's grouping, for example 4500 as 4,500.
            binding.stepCountText.text = NumberFormat.getInstance().format(animation.animatedValue);
        }
    }

    class SettingsItem(
        private val settingData: SettingItem,
        private val listener: (SettingItem) -> Unit
    ) : DashboardItem() {
        override fun getLayout(): Int = MyPageLayouts.SETTINGS

        override fun isSameAs(other: Item<*>): Boolean {
            return other is SettingsItem && other.settingData.me.id == settingData.me.id
        }

        override fun equals(other: Any?): Boolean {
            return other is SettingsItem && other.settingData == settingData
        }

        override fun hashCode(): Int {
            return settingData.hashCode()
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindSettingsItem(binding as SettingsItemBinding, position)
        }

        fun bindSettingsItem(binding: SettingsItemBinding, position: Int) {
            val context = binding.root.context
            binding.titleText.text = settingData.getTitle(context)

            // Both views are reset because views are recycled. The icon is shown again only for
            // IconProvider items, and the badge stays hidden.
            binding.iconImage.visibility = View.GONE
            binding.badgeText.visibility = View.GONE

            if (settingData is IconProvider) {
                binding.iconImage.visibility = View.VISIBLE
                binding.iconImage.setImageResource(settingData.getIconRes())
            }

            // Set on every bind, replacing the listener of whatever row the view showed before.
            binding.root.setOnClickListener { onSettingClick(it) }
        }

        private fun onSettingClick(view: View?) {
            listener.invoke(settingData)
        }
    }

    class AppVersionItem(private val settingData: SettingItem.AppVersion) : DashboardItem() {
        companion object {
            @JvmField
            val spanSize = Me.SCHEMA_VERSION
        }

        override fun getLayout(): Int = MyPageLayouts.SETTING

        override fun isSameAs(other: Item<*>): Boolean {
            return other is AppVersionItem && other.settingData.me.id == settingData.me.id
        }

        override fun equals(other: Any?): Boolean {
            return other is AppVersionItem && other.settingData == settingData
        }

        override fun hashCode(): Int {
            return settingData.hashCode()
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindSetting(binding as SettingItemBinding, position)
        }

        fun bindSetting(binding: SettingItemBinding, position: Int) {
            binding.titleText.text = settingData.getTitle(binding.root.context)
            // No click listener is attached to this row.
            binding.valueText.text = settingData.appVersion
        }
    }
}
