package jp.sytatro.walk.template.account.items

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import app.res.LayoutIds
import app.ui.binding.AbstractMultiTextBinding
import app.ui.binding.AbstractTextBinding
import app.ui.binding.TextImageBinding
import com.bumptech.glide.Glide
import com.xwray.groupie.databinding.BindableItem
import dto.PointCalendarItem
import dto.PointDate
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

/**
 * Cells of the seven-column bonus calendar grid: the month header spans a whole row, weekday
 * names and days take one column each.
 */
sealed class BonusCalendarItem<T : ViewDataBinding> : BindableItem<T>() {

    abstract fun spanSize(): Int

    /**
     * Month title with the previous and next buttons. There is no month before the account's
     * first month, and none after the current month.
     */
    class PagingHeader(
        private val item: PointCalendarItem,
        private val listener: PagingListener,
    ) : BonusCalendarItem<AbstractMultiTextBinding>() {
        override fun spanSize(): Int = 7

        override fun getLayout(): Int = LayoutIds.ITEM_BONUS_CALENDAR_HEADER

        override fun bind(viewBinding: AbstractMultiTextBinding, position: Int) {
            val month = item.pointCalendar.targetMonth
            val firstMonth = item.me.createdAt.toLocalDate().withDayOfMonth(1)
            viewBinding.title.text = month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
            viewBinding.subtitle.text = item.pointCalendar.title
            viewBinding.actionButton.visibility =
                if (month.withDayOfMonth(1).isAfter(firstMonth)) View.VISIBLE else View.INVISIBLE
            viewBinding.secondaryButton.visibility =
                if (item.isExpiringTomorrow) View.INVISIBLE else View.VISIBLE
            viewBinding.actionButton.setOnClickListener {
                listener.onPagingChanged(CalendarPaging.PreviousMonth, month)
            }
            viewBinding.secondaryButton.setOnClickListener {
                listener.onPagingChanged(CalendarPaging.NextMonth, month)
            }
        }
    }

    class WeekdayHeader(private val weekday: DayOfWeek) : BonusCalendarItem<AbstractTextBinding>() {
        override fun spanSize(): Int = 1

        override fun getLayout(): Int = LayoutIds.ITEM_BONUS_CALENDAR_DAY_OF_WEEK

        override fun bind(viewBinding: AbstractTextBinding, position: Int) {
            viewBinding.text.text = weekday.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
    }

    /**
     * One day of the grid. Days outside the shown month are greyed; a day with a stamp shows the
     * stamp image that the calendar maps its key to.
     */
    class DayItem(
        private val month: LocalDate,
        private val imageMapping: Map<String, String>,
        private val pointDate: PointDate,
    ) : BonusCalendarItem<TextImageBinding>() {
        override fun spanSize(): Int = 1

        override fun getLayout(): Int = LayoutIds.ITEM_BONUS_CALENDAR_DATE

        override fun bind(viewBinding: TextImageBinding, position: Int) {
            val date = pointDate.date
            viewBinding.titleText.text = date.dayOfMonth.toString()
            viewBinding.titleText.setTextColor(
                if (date.month == month.month && date.year == month.year) Color.BLACK else Color.LTGRAY
            )
            val imageUrl = pointDate.stampImageKey?.let { imageMapping[it] }
            if (imageUrl == null) {
                Glide.with(viewBinding.iconImage).clear(viewBinding.iconImage)
                viewBinding.iconImage.setImageDrawable(null)
            } else {
                Glide.with(viewBinding.iconImage).load(imageUrl).into(viewBinding.iconImage)
            }
        }
    }
}
