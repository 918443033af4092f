package pointexchange

import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import app.databinding2.DetailBinding
import app.databinding2.IconPairBinding
import app.databinding2.IconRowBinding
import app.databinding2.ItemPriceBinding
import app.databinding2.StatsContentBinding
import com.xwray.groupie.Item
import java.text.NumberFormat
import org.threeten.bp.format.DateTimeFormatter
import points.PointEvent
import resources.LayoutIds
import resources.StringIds

/**
 * ポイント履歴画面の[androidx.recyclerview.widget.RecyclerView]の項目。
 */
internal sealed class PointListItem : BindableItem<ViewDataBinding>() {
    /**
     * ポイント履歴画面のポイント情報項目。
     */
    internal class PointInfoItem(
        /**
         * ポイント情報のデータ。
         */
        private val pointInfoData: PointEvent.InfoData,
    
    ) : PointListItem() {

        /*** DiffUtil*************************************************************************************/

        override fun equals(other: Any?): Boolean = (other is PointInfoItem) && (other.pointInfoData == pointInfoData)
    
        override fun hashCode(): Int = pointInfoData.hashCode()

        override fun getLayout(): Int = LayoutIds.item_point_info

        /**
         * Rows are matched by total alone, so two info items with equal totals count as the same
         * row.
         */
        override fun isSameAs(other: Item<*>): Boolean = (other is PointInfoItem) && (other.pointInfoData.pointInfo.total == pointInfoData.pointInfo.total)

        /*** DataBinding**********************************************************************************/
        
        /**
         * Data Binding実装 item binder。
         *
         * @param binding [ViewDataBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            // The item_point_info layout must produce a StatsContentBinding, otherwise this cast
            // throws.
            bind(binding as StatsContentBinding, position)
        }

        /**
         * Data Binding実装 item binder。
         *
         * @param binding [StatsContentBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        fun bind(binding: StatsContentBinding, @Suppress("UNUSED_PARAMETER") position: Int) {
            binding.setStats(pointInfoData.pointInfo)

            val currentPoint = pointInfoData.getFirstPoint()
            if (currentPoint == null) {
                // With no first point the label reads "0". Zero has no grouping, so skipping
                // NumberFormat gives the same text.
                binding.subtitle.text = 0L.toString()
            } else {
                // Default-locale grouping applies, e.g. 12345 becomes "12,345".
                binding.subtitle.text = NumberFormat.getInstance().format(currentPoint.amount)
            }

            val nextPoint = pointInfoData.getSecondPoint()
            if (nextPoint == null) {
                // With no second point the label reads "0", matching the first label's fallback.
                binding.status.text = 0L.toString()
            } else {
                binding.status.text = NumberFormat.getInstance().format(nextPoint.amount)
            }
        }
    }

    /**
     * ポイント履歴画面のボタン項目。
     */
    internal class ButtonItem(
        private val onClickListener: () -> Unit,
    
    ) : PointListItem() {

        /*** DiffUtil*************************************************************************************/

        override fun getId(): Long = 0L

        /**
         * Content always counts as unchanged, so a row matched by its itemId of 0L is not rebound
         * for content changes.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean = true

        override fun getLayout(): Int = LayoutIds.item_point_button

        /*** DataBinding**********************************************************************************/
        
        /**
         * Data Binding実装 item binder。
         *
         * @param binding [ViewDataBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as IconPairBinding, position)
        }

        /**
         * Data Binding実装 item binder。
         *
         * @param binding [IconPairBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        fun bind(binding: IconPairBinding, @Suppress("UNUSED_PARAMETER") position: Int) {
            // Only the left icon is wired. Taps elsewhere in the row do nothing here.
            binding.leftIcon.setOnClickListener { onClickListener.invoke() }
        }
    }

    /**
     * ポイント履歴画面のボタン項目 (the bonus calendar, the Amazon gift cards, the coupons): one row each,
     * told apart by id and label.
     */
    internal class CalendarButtonItem(
        private val rowId: Long,
        private val label: Int,
        private val onClickListener: () -> Unit,
    ) : PointListItem() {

        override fun getId(): Long = rowId

        override fun hasSameContentAs(other: Item<*>): Boolean = true

        override fun getLayout(): Int = generated.LayoutIds.item_point_history_calendar_button

        override fun bind(binding: ViewDataBinding, position: Int) {
            (binding as IconRowBinding).label.setText(label)
            binding.container.setOnClickListener { onClickListener.invoke() }
        }
    }

    /**
     * ポイント交換の項目。
     */
    internal class ExchangeDataItem(
        /**
         * ポイント交換のデータ。
         */
        private val exchangeData: PointEvent.ExchangeData,
    
        private val clickListener: () -> Unit,
    
    ) : PointListItem() {

        /*** DiffUtil*************************************************************************************/

        override fun equals(other: Any?): Boolean = (other is ExchangeDataItem) && (other.exchangeData == exchangeData)
    
        override fun hashCode(): Int = exchangeData.hashCode()
    
        override fun getLayout(): Int = LayoutIds.item_point_exchange_data

        /**
         * Rows are matched by totalPoint, so a change in totalPoint is treated as a different row,
         * not updated content.
         */
        override fun isSameAs(other: Item<*>): Boolean = (other is ExchangeDataItem) && (other.exchangeData.totalPoint == exchangeData.totalPoint)

        /*** DataBinding**********************************************************************************/

        // 印字可能なASCII文字を全角に変換する（空白はU+3000にし、それ以外の文字はそのまま残す）
        private fun String.toFullWidth(): String = this.toCharArray().map { c -> if (c in '!'..'~') c + 0xFEE0 else if (c == ' ') '\u3000' else c }.joinToString("")

        /**
         * Data Binding実装 item binder。
         *
         * @param binding [ViewDataBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as DetailBinding, position)
        }

        /**
         * ポイント交換可能な場合に交換ボタンを表示する item binder。
         *
         * @param binding [DetailBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        fun bind(binding: DetailBinding, @Suppress("UNUSED_PARAMETER") position: Int) {
            // Each character is shifted by 0xFEE0, e.g. 'A' (0x41) becomes 'Ａ' (0xFF21) and '1'
            // becomes '１'. Only characters from '!' to '~' land in the fullwidth block.
            binding.setTitle(exchangeData.tId.toFullWidth())

            // The bound is inclusive: at 500 the tappable row shows and the group hides; at 499
            // the reverse. Both visibilities are set on every bind because recycled views keep
            // earlier state.
            if (exchangeData.totalPoint >= 500L) {
                binding.group.visibility = View.GONE
                binding.row.visibility = View.VISIBLE
                binding.row.setOnClickListener { clickListener.invoke() }
            } else {
                binding.group.visibility = View.VISIBLE
                binding.row.visibility = View.GONE
            }
        }
    }

    /**
     * ポイント履歴の項目。
     */
    internal class PointHistoryItem(

        /**
         * ポイントのデータ。
         */
        private val itemData: PointEvent.PointData

    ) : PointListItem() {
        /*** DiffUtil*************************************************************************************/

        override fun equals(other: Any?): Boolean = (other is PointHistoryItem) && (other.itemData == itemData)
    
        override fun hashCode(): Int = itemData.hashCode()
    
        override fun getLayout(): Int = LayoutIds.item_point_history

        /**
         * Rows are matched by the point's id, while equals compares the full data, so edits to a
         * point update the existing row.
         */
        override fun isSameAs(other: Item<*>): Boolean = (other is PointHistoryItem) && (other.itemData.point.id == itemData.point.id)

        /*** DataBinding**********************************************************************************/
        
        /**
         * Data Binding実装 item binder。
         *
         * @param binding [ViewDataBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            bind(binding as ItemPriceBinding, position)
        }

        /**
         * Data Binding実装 item binder。
         *
         * @param binding [ItemPriceBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        fun bind(binding: ItemPriceBinding, @Suppress("UNUSED_PARAMETER") position: Int) {
            val context = binding.root.context

            binding.setItem(itemData.point)
            // This uses the date-time pattern resource, not the date-only pattern used on the
            // exchange list.
            binding.label.text = itemData.point.timestamp.format(DateTimeFormatter.ofPattern(context.getString(StringIds.date_time_format)))
        }
    }
}
