/*
 * Builds the rows of a Groupie dashboard list as a sealed family of data-binding items: a paged
 * step bar chart, a fitness summary, an empty header row and a per-period step count row. Each
 * subclass names its layout in getLayout, and its bind fills the views of that layout. equals and
 * hashCode compare the wrapped data, which tells the adapter whether a row's content changed.
 * isSameAs uses a narrower key to decide whether two items stand for the same row. The chart item
 * never changes its own page; it only passes the requested page number to its listener.
 */
package app.chart

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.chart.model.ChartItem.ChartItemData
import app.databinding.ChartItemBinding
import app.databinding.EmptyItemBinding
import app.databinding.FitnessItemBinding
import app.databinding.StepCountItemBinding
import app.steps.R
import app.walk.FitnessData.StepCountFitnessData
import app.walk.FitnessData.StepHistoryFitnessData
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import java.text.DecimalFormat
import java.text.NumberFormat
import org.threeten.bp.format.DateTimeFormatter
import jp.sytatro.walk.template.core.domain.value.ChartRangeType

/**
 * The binding is typed as the generic ViewDataBinding, so each subclass's bind must cast it to the
 * binding class generated for the layout it returns. A mismatch fails with ClassCastException when
 * the row is bound.
 */
sealed class DashboardItem : BindableItem<ViewDataBinding>() {

    /**
     * Shows one page of step counts as a bar chart. The listener gets the page number the user
     * asks for, and nothing in this item updates chartData itself.
     */
    class ChartItem(
        private val chartData: ChartItemData,
        private val listener: (Int) -> Unit
    ) : DashboardItem() {

        /**
         * Requests pageNo + 1 with no upper bound checked here; the next button's visibility in
         * bindChart is the only limit. Example: on page 2 the listener gets 3.
         */
        private fun onNextPage(view: View) {
            listener.invoke(chartData.stepCountChartData.pageNo + 1)
        }

        /**
         * The guard keeps the requested page from going below zero. From page 0 nothing is sent;
         * from page 1 the listener gets 0.
         */
        private fun onPreviousPage(view: View) {
            if (chartData.stepCountChartData
                    .pageNo - 1 >= 0
            ) {
                listener.invoke(chartData.stepCountChartData.pageNo - 1)
            }
        }

        /**
         * Sets the navigation buttons and period text, then configures the whole chart on every
         * bind. Views are recycled, so settings left by an earlier item must be overwritten.
         */
        fun bindChart(binding: ChartItemBinding, position: Int) {
            // Page 0 hides the previous button. INVISIBLE, unlike GONE, keeps its space, so the
            // period text does not shift.
            if (chartData.stepCountChartData.pageNo == 0) {
                binding.previousButton.visibility = View.INVISIBLE
            } else {
                binding.previousButton.visibility = View.VISIBLE
            }
            // The next button is shown only while chartData.isCurrentPeriod is true; otherwise it
            // is hidden but still takes its space.
            if (chartData.isCurrentPeriod) {
                binding.nextButton.visibility = View.VISIBLE
            } else {
                binding.nextButton.visibility = View.INVISIBLE
            }
            // The listeners are set again on each bind, so a recycled view calls back into the
            // item bound now and not an earlier one.
            binding.nextButton.setOnClickListener {
                onNextPage(
                    it
                )
            }
            binding.previousButton.setOnClickListener {
                onPreviousPage(
                    it
                )
            }
            val tv = binding.periodText
            val context = binding.root.context
            tv.text = chartData.formatDateRange(context)
            // run makes the chart the receiver, so getContext(), legend, axisLeft, axisRight and
            // xAxis below all refer to this chart.
            binding.barChart.run {
                setNoDataTextColor(ContextCompat.getColor(getContext(), android.R.color.black))
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.chart_background))
                setDescription(null)
                legend.setEnabled(false)
                setScaleEnabled(false)
                axisLeft.run {
                    // The left axis always starts at zero, so bar heights can be compared; it
                    // draws five labels and includes the top one.
                    setAxisMinimum(0F)
                    setLabelCount(5)
                    setDrawZeroLine(true)
                    setTextColor(ContextCompat.getColor(getContext(), R.color.chart_axis))
                    setDrawTopYLabelEntry(true)
                    setAxisLineColor(0)
                }
                // The right axis keeps its space but draws no labels, line, zero line or grid, so
                // only the left axis shows values.
                axisRight.run {
                    setDrawLabels(false)
                    setDrawAxisLine(false)
                    setDrawTopYLabelEntry(false)
                    setDrawZeroLine(false)
                    setDrawGridLines(false)
                }
                xAxis.run {
                    setPosition(XAxis.XAxisPosition.BOTTOM)
                    setDrawAxisLine(false)
                    setTextColor(ContextCompat.getColor(getContext(), R.color.chart_axis))
                    setDrawGridLines(false)
                    // IndexAxisValueFormatter labels each bar by using its x value as an index
                    // into dateLabels, so dateLabels must be in the same order as the x positions
                    // of barEntities.
                    setValueFormatter(IndexAxisValueFormatter(chartData.stepCountChartData.dateLabels))
                }
                val dataSets = ArrayList<BarDataSet>()
                val data =
                    BarDataSet(chartData.stepCountChartData.barEntities, "bar")
                data.setHighlightEnabled(false)
                // This setColors overload treats the ints as color resource ids and resolves them
                // through the context. That is why a resource id is passed here and not a resolved
                // color.
                data.setColors(
                    intArrayOf(R.color.chart_bar),
                    getContext()
                )
                dataSets.add(data)
                val dat = BarData(dataSets)
                dat.setValueTextColor(ContextCompat.getColor(getContext(), R.color.chart_value_text))
                // Bar values are not drawn, so the chart shows heights only; tap highlighting was
                // also turned off on the data set.
                dat.setDrawValues(false)
                setData(dat)

                // setFitBars pads the x range by half a bar width at each end so the outer bars
                // are not cut off. notifyDataSetChanged and invalidate then make the chart
                // recompute and redraw with the new data.
                setFitBars(true)
                notifyDataSetChanged()
                invalidate()
            }
        }

        override fun getLayout(): Int {
            return R.layout.item_chart
        }

        /**
         * Equality rests on chartData's equals, and hashCode below hashes the same value, so the
         * two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            return other != null && other is ChartItem && other.chartData == this.chartData
        }

        /**
         * Two chart items count as the same row when their stepCounts lists have the same size,
         * whatever the page. Example: switching between two pages that both hold 7 counts keeps
         * the row and only rebinds it.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            return other is ChartItem && other.chartData.stepCountChartData
                .stepCounts.size == this.chartData.stepCountChartData
                .stepCounts.size
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindChart(binding as ChartItemBinding, position)
        }

        override fun hashCode(): Int {
            return this.chartData.hashCode()
        }
    }

    /**
     * A summary row with a title, calories, average steps and distance. Each number uses the
     * default locale's NumberFormat, so 12345 shows as "12,345" under an English locale.
     */
    class FitnessItem(private val fitnessData: StepHistoryFitnessData) : DashboardItem() {

        fun bindFitness(binding: FitnessItemBinding, position: Int) {
            binding.titleText.text = fitnessData.title
            binding.caloriesText.text = NumberFormat.getInstance().format(fitnessData.calculateCalories())
            binding.stepAverageText.text = NumberFormat.getInstance().format(fitnessData.stepAverageCount)
            binding.distanceText.text = NumberFormat.getInstance().format(fitnessData.calculateDistance())
        }

        override fun getLayout(): Int {
            return R.layout.item_history_chart_fitness
        }

        override fun equals(other: Any?): Boolean {
            return other != null && other is FitnessItem && other.fitnessData == this.fitnessData
        }

        /**
         * Row identity is the id reached through fitnessData.me, so new figures with the same id
         * update the existing row.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            return other is FitnessItem && other.fitnessData.me
                .id == this.fitnessData.me.id
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindFitness(binding as FitnessItemBinding, position)
        }

        override fun hashCode(): Int {
            return this.fitnessData.hashCode()
        }
    }

    /**
     * Carries no data, and bindEmpty leaves the views as inflated. The fixed id of 0 makes every
     * EmptyItem count as the same row. equals is not overridden, so two separate instances never
     * compare as equal in content.
     */
    class EmptyItem : DashboardItem() {
        override fun getLayout(): Int {
            return R.layout.item_chart_header
        }

        override fun getId(): Long {
            return 0.toLong()
        }

        fun bindEmpty(binding: EmptyItemBinding, position: Int) {}

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindEmpty(binding as EmptyItemBinding, position)
        }
    }

    /**
     * One period's step count, calories and distance. The date pattern, and for yearly data the
     * units, are chosen by chartRangeType.
     */
    class StepCountItem(private val stepCountData: StepCountFitnessData) : DashboardItem() {

        fun bindStepCount(binding: StepCountItemBinding, position: Int) {
            val context = binding.root.context
            // Weekly and Monthly differ only in the date pattern resource, while Yearly also
            // scales large values into bigger units. Any other range type leaves the views as they
            // were, so a recycled view keeps its earlier text.
            when (stepCountData.chartRangeType) {
                ChartRangeType.Weekly -> {
                    // The pattern is read from string resources, so it can differ by locale.
                    // DateTimeFormatter.ofPattern throws IllegalArgumentException at bind time if
                    // the pattern is invalid.
                    binding.dateText.text = stepCountData.stepCount.date
                        .format(
                            DateTimeFormatter.ofPattern(
                                context.resources.getString(R.string.date_format_weekly)
                            )
                        )
                    binding.stepCountText.text = NumberFormat.getInstance().format(stepCountData.stepCount.count)
                    binding.stepUnitText.text = context.getString(R.string.unit_steps)
                    binding.caloriesText.text = NumberFormat.getInstance().format(stepCountData.calculateCalories())
                    binding.caloriesUnitText.text = context.getString(R.string.unit_calories)
                    binding.distanceText.text = NumberFormat.getInstance().format(stepCountData.calculateDistance())
                    binding.distanceUnitText.text = context.getString(R.string.unit_distance)
                }
                ChartRangeType.Monthly -> {
                    binding.dateText.text = stepCountData.stepCount.date
                        .format(
                            DateTimeFormatter.ofPattern(
                                context.resources.getString(R.string.date_format_monthly)
                            )
                        )
                    binding.stepCountText.text = NumberFormat.getInstance().format(stepCountData.stepCount.count)
                    binding.stepUnitText.text = context.getString(R.string.unit_steps)
                    binding.caloriesText.text = NumberFormat.getInstance().format(stepCountData.calculateCalories())
                    binding.caloriesUnitText.text = context.getString(R.string.unit_calories)
                    binding.distanceText.text = NumberFormat.getInstance().format(stepCountData.calculateDistance())
                    binding.distanceUnitText.text = context.getString(R.string.unit_distance)
                }
                ChartRangeType.Yearly -> {
                    binding.dateText.text = stepCountData.stepCount.date
                        .format(
                            DateTimeFormatter.ofPattern(
                                context.resources.getString(R.string.date_format_yearly)
                            )
                        )
                    // Counts of 10000 or more are shown in ten-thousands with up to two decimals:
                    // 123456 becomes 12.3456, shown as "12.35" with the ten-thousand unit. A count
                    // of 9999 stays "9,999" with the plain steps unit.
                    stepCountData.stepCount.count
                        .let { count: Int ->
                            if (count >= 10000) {
                                binding.stepCountText.text = DecimalFormat("#,###.##")
                                    .format(count / 10000.toFloat())
                                binding.stepUnitText.text = context.getString(R.string.unit_steps_ten_thousand)
                            } else {
                                binding.stepCountText.text = NumberFormat.getInstance().format(count)
                                binding.stepUnitText.text = context.getString(R.string.unit_steps)
                            }
                        }
                    // Calories of 1000 or more are shown in thousands with at most one decimal, so
                    // 2360 becomes "2.4" with the thousand unit; 999 stays "999".
                    stepCountData.calculateCalories()
                        .let { calories: Long ->
                            if (calories >= 1000) {
                                binding.caloriesText.text = DecimalFormat("#,###.#")
                                    .format(calories / 1000.toFloat())
                                binding.caloriesUnitText.text = context.getString(R.string.unit_calories_thousand)
                            } else {
                                binding.caloriesText.text = NumberFormat.getInstance().format(calories)
                                binding.caloriesUnitText.text = context.getString(R.string.unit_calories)
                            }
                        }
                    // Distance follows the same 1000 threshold: 12340 becomes "12.3" with the
                    // thousand unit, and 950 stays "950".
                    stepCountData.calculateDistance()
                        .let { distance: Long ->
                            if (distance >= 1000) {
                                binding.distanceText.text = DecimalFormat("#,###.#")
                                    .format(distance / 1000.toFloat())
                                binding.distanceUnitText.text = context.getString(R.string.unit_distance_thousand)
                            } else {
                                binding.distanceText.text = NumberFormat.getInstance().format(distance)
                                binding.distanceUnitText.text = context.getString(R.string.unit_distance)
                            }
                        }
                }
                else -> {}
            }
        }

        override fun getLayout(): Int {
            return R.layout.item_step_count
        }

        override fun equals(other: Any?): Boolean {
            return other != null && other is StepCountItem && other.stepCountData == this.stepCountData
        }

        /**
         * Row identity is the date of the step count, so a new count for the same date updates
         * that row in place.
         */
        override fun isSameAs(other: Item<*>): Boolean {
            return other is StepCountItem && other.stepCountData.stepCount
                .date == this.stepCountData.stepCount.date
        }

        override fun bind(binding: ViewDataBinding, position: Int) {
            bindStepCount(binding as StepCountItemBinding, position)
        }

        override fun hashCode(): Int {
            return this.stepCountData.hashCode()
        }
    }
}
