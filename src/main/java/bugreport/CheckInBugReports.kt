/*
 * Turns a check-in bug report into an indented plain-text tree for display or sharing. It prints
 * the overall status first, then one branch per result in list order with its status and any error
 * message. Location coordinates and store spots are added only for results whose status is Ok. A
 * device line closes the report when there is at least one result.
 */
package bugreport

import android.content.Context
import android.os.Build
import checkin.R
import dto.CampaignItem

data class CheckInBugReports(
        val checkInBugReportsStatus: CheckInBugReportsStatus,
        val reports: List<CheckInStoreResult>
) : CampaignItem {

    fun toReportString(context: Context): String {
        val reportMessage = StringBuilder()

        reportMessage.append(context.resources.getString(R.string.check_in_bug_report_status) + " -> $checkInBugReportsStatus \n")

        // map is used only to walk the list; its returned list is discarded and all output goes
        // into reportMessage.
        reports.map {
            when (it) {
                is CheckInStoreResult.GetLocation -> {
                    reportMessage.append("  ∟ ${it.title} \n")
                    reportMessage.append("      ∟ Status -> ${it.checkInBugStatus} \n")
                    it.errorMessage?.run {
                        reportMessage.append("      ∟ Message -> $this \n")
                    }
                    // Coordinates are shown only on success; on failure latitude and longitude may
                    // still be their null defaults.
                    if (it.checkInBugStatus == CheckInBugStatus.Ok) {
                        reportMessage.append("      ∟ Data -> latitude[${it.latitude}] longitude[${it.longitude}] \n")
                    }
                }
                is CheckInStoreResult.GetCheckInStore -> {
                    reportMessage.append("  ∟ ${it.title} \n")
                    reportMessage.append("      ∟ Status -> ${it.checkInBugStatus} \n")
                    it.errorMessage?.run {
                        reportMessage.append("      ∟ Message -> $this \n")
                    }
                    if (it.checkInBugStatus == CheckInBugStatus.Ok) {
                        // Both the count and the spot list are printed only for Ok results.
                        reportMessage.append("      ∟ Count -> ${it.storeSpots.size} \n")
                        // Spots are joined with a comma, newline and padding, so each later spot
                        // lines up under the first one after "Data -> ".
                        reportMessage.append(
                                "      ∟ Data -> ${it.storeSpots.joinToString(",\n                  "
                                ) { String.format("%s -> %s%s", it.name, it.distanceLabel, it.getDistanceLabel(context)) }} \n")
                    }
                }
                else -> {
                    reportMessage.append("  ∟ ${it.title} \n")
                    reportMessage.append("      ∟ Status -> ${it.checkInBugStatus} \n")
                    it.errorMessage?.run {
                        reportMessage.append("      ∟ Message -> $this \n")
                    }
                }
            }
        }

        // With an empty list the output is just the status line, without device info.
        if (reports.isNotEmpty()) {
            reportMessage.append("  ∟ Device \n")
            reportMessage.append("      ∟ Type -> ${"Android ${Build.MODEL}/${Build.BRAND}"} \n")
        }

        return reportMessage.toString()
    }
}
