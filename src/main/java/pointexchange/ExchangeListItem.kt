package pointexchange

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import app.databinding2.GuidedTextBinding
import app.databinding2.GuidelineTextBinding
import com.xwray.groupie.Item
import java.text.NumberFormat
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import org.threeten.bp.format.DateTimeFormatter
import resources.LayoutIds
import resources.StringIds

/**
 * ポイント交換履歴画面の[androidx.recyclerview.widget.RecyclerView]の項目。
 */
internal sealed class ExchangeListItem : BindableItem<ViewDataBinding>() {

    /**
     * ポイント交換履歴の項目。
     */
    internal class PointExchangeItem(
        /**
         * ポイント交換(AGCoD)のデータ。
         */
        private val itemData: AgcodPointExchange,
    
        private val listener: (AgcodPointExchange) -> Unit,
    
    ) : ExchangeListItem() {

        /*** DiffUtil*************************************************************************************/

        override fun equals(other: Any?): Boolean = (other is PointExchangeItem) && (other.itemData == itemData)
    
        override fun hashCode(): Int = itemData.hashCode()

        override fun getLayout(): Int = LayoutIds.item_point_exchange

        /**
         * Row identity is the exchange id alone, while equals compares the whole record. An
         * updated record with the same id therefore counts as the same row with changed content.
         */
        override fun isSameAs(other: Item<*>): Boolean = (other is PointExchangeItem) && (other.itemData.id == itemData.id)

        /*** DataBinding**********************************************************************************/
        
        /**
         * Data Binding実装 item binder。
         *
         * @param binding [ViewDataBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            // The layout from layoutId must produce a GuidedTextBinding; any other binding throws
            // ClassCastException here.
            bind(binding as GuidedTextBinding, position)
        }

        /**
         * Data Binding実装 item binder。
         *
         * @param binding [GuidedTextBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        fun bind(binding: GuidedTextBinding, @Suppress("UNUSED_PARAMETER") position: Int) {
            val context = binding.root.context
            
            binding.fourthText.text = null
            // The date pattern comes from a string resource, so it can differ by locale.
            binding.secondText.text = itemData.date.format(DateTimeFormatter.ofPattern(context.resources.getString(StringIds.date_format)))
            // Both amounts use default-locale grouping, e.g. 1500 becomes "1,500" where commas
            // group digits.
            binding.thirdText.text = context.getString(StringIds.point_exchange_amount_format, NumberFormat.getInstance().format(itemData.agcodAmount), NumberFormat.getInstance().format(itemData.consumedPointAmount))
            // A null expiry sets the text to null, so the field shows empty.
            binding.fourthText.text = itemData.expiry?.format(DateTimeFormatter.ofPattern(context.resources.getString(StringIds.date_format)))

            /*** Listeners**********************************************************************************/

            binding.firstText.setOnClickListener { listener.invoke(itemData) }
        }
    }

    /**
     * ポイント交換履歴のスペーサー項目。
     */
    internal class SpacerItem : ExchangeListItem() {

        /*** DiffUtil*************************************************************************************/
    
        override fun getId(): Long = 1L
    
        /**
         * The fixed itemId of 1L makes every SpacerItem match another SpacerItem as the same row.
         */
        override fun getLayout(): Int = LayoutIds.item_point_exchange_spacer

        /*** DataBinding**********************************************************************************/
        
        /**
         * Data Binding実装 item binder。
         *
         * @param binding [ViewDataBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        override fun bind(binding: ViewDataBinding, position: Int) {
            // The spacer layout must produce a GuidelineTextBinding, otherwise this cast throws.
            bind(binding as GuidelineTextBinding, position)
        }

        /**
         * Data Binding実装 item binder。
         *
         * @param binding [GuidelineTextBinding]実装。
         * @param position Position of the item whose data is being bound.
         */
        fun bind(@Suppress("UNUSED_PARAMETER") binding: GuidelineTextBinding, @Suppress("UNUSED_PARAMETER") position: Int) {
        }
    }
}
