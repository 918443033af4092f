package bugreport

import android.content.Context
import dto.RewardSpot
import jp.co.zenmetro.thealthcare.R
import java.text.DecimalFormat

/** The spot's distance as a number: metres below 1 km, kilometres with one decimal above. */
val RewardSpot.distanceLabel: String
    get() = if (distance < 1000) distance.toString() else DecimalFormat("#,##0.#").format(distance / 1000.0)

/** The unit that goes with distanceLabel. */
fun RewardSpot.getDistanceLabel(context: Context): String =
    context.getString(if (distance < 1000) R.string.unit_distance else R.string.unit_distance_thousand)
