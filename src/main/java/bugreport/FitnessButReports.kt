/*
 * Renders a bug report as indented plain text: a header with the overall status, then each
 * result's title, status and any error message. History results with status Ok also get a line
 * with the step date and count, formatted through localized string resources.
 */
package bugreport

import android.content.Context
import dto.CampaignItem
import resources.BugReportStrings
import org.threeten.bp.format.DateTimeFormatter
import java.text.NumberFormat

data class FitnessButReports(
    val systemStatus: FitnessBugReportsStatus,
    val reports: List<FitnessResult>
) : CampaignItem {

    /**
     * Every line ends with a space before the newline; results keep list order, and an empty list
     * yields only the header line.
     */
    fun buildReportText(context: Context): String {
        val sb = StringBuilder()
        sb.append("Report Status -> $systemStatus \n")
        reports.forEach { fitnessResult ->
            if (fitnessResult is FitnessResult.HistoryData) {
                sb.append("  ∟ ${fitnessResult.title} \n")
                sb.append("      ∟ Status -> ${fitnessResult.fitnessBugStatus} \n")
                fitnessResult.errorMessage?.let {
                    sb.append("      ∟ Message -> $it \n")
                }
                // Step data is only reported for successful history reads
                if (fitnessResult.fitnessBugStatus == FitnessBugStatus.Ok) {
                    // A null stepCount omits the Data line even when the status is Ok.
                    fitnessResult.stepCount?.let { step ->
                        sb.append(
                            "      ∟ Data -> ${
                                context.resources.getString(
                                    BugReportStrings.fitness_bug_history_data,
                                    step.date.format(
                                        DateTimeFormatter.ofPattern(
                                            context.resources.getString(
                                                BugReportStrings.fitness_bug_date_format
                                            )
                                        )
                                    ),
                                    NumberFormat.getInstance().format(step.count)
                                )
                            } \n"
                        )
                    }
                }
            } else {
                sb.append("  ∟ ${fitnessResult.title} \n")
                sb.append("      ∟ Status -> ${fitnessResult.fitnessBugStatus} \n")
                fitnessResult.errorMessage?.let {
                    sb.append("      ∟ Message -> $it \n")
                }
            }
        }
        return sb.toString()
    }
}
