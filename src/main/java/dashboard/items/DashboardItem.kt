package dashboard.items

import android.animation.ValueAnimator
import android.view.View
import androidx.core.widget.n_2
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
import com.xwray.groupie.databinding.BindableItem
import java.text.NumberFormat
import lr.ClickCallback

/**
 * Each subclass casts the binding to its own type, so the binding must come from the layout named
 * by viewType or a ClassCastException follows.
 */
sealed class DashboardItem : BindableItem<ViewDataBinding>() {
    class HeaderItem(private val title: String) : DashboardItem() {
        /**
         * Two headers with the same title get the same itemId.
         */
        override val itemId: Long
            get() = title.hashCode().toLong()
        override val viewType: Int
            get() = MyPageLayouts.HEADER

        override fun bindViewHolder(binding: ViewDataBinding, position: Int) {
            bindHeader(binding as HeaderItemBinding, position)
        }

        fun bindHeader(binding: HeaderItemBinding, position: Int) {
            binding.w.text = title
        }
    }

    class FitnessItem(
        private val fitnessData: FitnessData.MyPageFitnessData,
        private val listener: ClickCallback<SettingItem.StepHistory>
    ) : DashboardItem() {

        private var animator: ValueAnimator? = null

        override val viewType: Int
            get() = MyPageLayouts.FITNESS

        /**
         * Identity is the owner's id, while equals compares the full data, so changed data on the
         * same row triggers a rebind.
         */
        override fun isSameItem(other: BaseItem): Boolean {
            return other is FitnessItem && other.fitnessData.me.id == fitnessData.me.id
        }

        override fun equals(other: Any?): Boolean {
            return other is FitnessItem && other.fitnessData == fitnessData
        }

        override fun hashCode(): Int {
            return fitnessData.hashCode()
        }

        override fun bindViewHolder(binding: ViewDataBinding, position: Int) {
            bindFitness(binding as FitnessItemBinding, position)
        }

        fun bindFitness(binding: FitnessItemBinding, position: Int) {
            // NumberFormat.getInstance() uses the default locale, so 12345 shows as "12,345" in
            // English.
            binding.x.text = NumberFormat.getInstance().format(fitnessData.calculateCalories());
            // The count is animated only when the two averages differ. Otherwise the text is set
            // directly.
            if (fitnessData.weeklyStepAverageCount != fitnessData.lastWeeklyStepAverageCount) {
                // A previous animator is cancelled so that two animations never write to the same
                // TextView after a rebind.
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

                // The final value is set first. Each update from the animator then overwrites it,
                // starting from lastWeeklyStepAverageCount.
                binding.G.text = NumberFormat.getInstance().format(fitnessData.weeklyStepAverageCount);
                n_2.g(binding.G, 0)

                animator?.start()
            } else {
                binding.G.text = NumberFormat.getInstance().format(fitnessData.weeklyStepAverageCount)
            }

            binding.A.text = NumberFormat.getInstance().format(fitnessData.calculateDistance())

            binding.J.setOnClickListener { onFitnessClick(it) }
        }

        private fun onFitnessClick(view: View?) {
            listener.invoke(SettingItem.StepHistory(fitnessData.me))
        }

        private fun setAnimatedValue(binding: FitnessItemBinding, animation: ValueAnimator) {
            // animatedValue is an Int because the animator comes from ofInt.
            binding.G.text = NumberFormat.getInstance().format(animation.animatedValue);
        }
    }

    class SettingsItem(
        private val settingData: SettingItem,
        private val listener: ClickCallback<SettingItem>
    ) : DashboardItem() {
        override val viewType: Int
            get() = MyPageLayouts.SETTINGS

        override fun isSameItem(other: BaseItem): Boolean {
            return other is SettingsItem && other.settingData.me.id == settingData.me.id
        }

        override fun equals(other: Any?): Boolean {
            return other is SettingsItem && other.settingData == settingData
        }

        override fun hashCode(): Int {
            return settingData.hashCode()
        }

        override fun bindViewHolder(binding: ViewDataBinding, position: Int) {
            bindSettingsItem(binding as SettingsItemBinding, position)
        }

        fun bindSettingsItem(binding: SettingsItemBinding, position: Int) {
            val context = binding.root.context
            binding.z.text = settingData.getTitle(context)

            // Both views are reset because views are recycled. x is shown again only for
            // IconProvider items, and y stays hidden.
            binding.x.visibility = View.GONE
            binding.y.visibility = View.GONE

            if (settingData is IconProvider) {
                binding.x.visibility = View.VISIBLE
                binding.x.setImageResource(settingData.iconResId)
            }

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

        override val viewType: Int
            get() = MyPageLayouts.SETTING

        /**
         * Rows are matched by the owner's id.
         */
        override fun isSameItem(other: BaseItem): Boolean {
            return other is AppVersionItem && other.settingData.me.id == settingData.me.id
        }

        override fun equals(other: Any?): Boolean {
            return other is AppVersionItem && other.settingData.me == settingData.me
        }

        override fun hashCode(): Int {
            return settingData.hashCode()
        }

        override fun bindViewHolder(binding: ViewDataBinding, position: Int) {
            bindSetting(binding as SettingItemBinding, position)
        }

        fun bindSetting(binding: SettingItemBinding, position: Int) {
            binding.x.text = settingData.getTitle(binding.root.context)
            binding.w.text = settingData.appVersion
        }
    }
}
