/*
 * Carries the chart range type to the step-count chart screen as a navigation argument, writing
 * and reading it under the key chart_range_type.
 */
package stepcountargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.sytatro.walk.template.core.domain.value.ChartRangeType
import java.io.Serializable

data class StepCountChartArgs(
    val chartRangeType: ChartRangeType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable; if ChartRangeType is an enum it is Serializable
        // and takes the putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(ChartRangeType::class.java)) {
            result.putParcelable("chart_range_type", this.chartRangeType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChartRangeType::class.java)) {
            result.putSerializable("chart_range_type", this.chartRangeType as Serializable)
        } else {
            throw UnsupportedOperationException(ChartRangeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepCountChartArgs {
            // The class loader is set before reading so a Parcelable value can be rebuilt with the
            // app's classes.
            bundle.classLoader = StepCountChartArgs::class.java.classLoader
            val __chartRangeType: ChartRangeType?
            if (bundle.containsKey("chart_range_type")) {
                if (!Parcelable::class.java.isAssignableFrom(ChartRangeType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ChartRangeType::class.java)) {
                    throw UnsupportedOperationException(ChartRangeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key or a stored null both end in IllegalArgumentException, so returned
                // args always hold a non-null range type.
                __chartRangeType = bundle.get("chart_range_type") as ChartRangeType?
                if (__chartRangeType == null) {
                    throw IllegalArgumentException("Argument \"chart_range_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chart_range_type\" is missing and does not have an android:defaultValue")
            }
            return StepCountChartArgs(__chartRangeType)
        }
    }
}
