/*
 * Draws the help and contact screen as a full-size, scrolling column of six tappable text rows,
 * each followed by a divider. The screen holds no state and does no navigation itself: each row
 * only calls the handler passed in for it, so the caller decides what a tap opens. The order on
 * screen comes from the LinkRow calls, not from the order of the parameters.
 */
package inquiry

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.zenmetro.thealthcare.R

/** The help and contact screen: one row a page, each opening it through its handler. */
@Composable
fun inquiryScreen(
    onTSitePageClick: () -> Unit,
    onMealRecordFaqClick: () -> Unit,
    onMealRecordInquiryClick: () -> Unit,
    onOfferWallFaqClick: () -> Unit,
    onHowToUseFaqClick: () -> Unit,
    onInquiryFormClick: () -> Unit,
) {
    Surface(Modifier.fillMaxSize()) {
        // verticalScroll keeps the lower rows reachable when the screen is short or the font is
        // large.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            LinkRow(R.string.inquiry_how_to_use_faq, onHowToUseFaqClick)
            LinkRow(R.string.inquiry_offer_wall_faq, onOfferWallFaqClick)
            LinkRow(R.string.inquiry_meal_record_faq, onMealRecordFaqClick)
            LinkRow(R.string.inquiry_meal_record_inquiry, onMealRecordInquiryClick)
            // The T-site row takes its label from inquiry_t_site_title, not from an inquiry_ link
            // string like the others.
            LinkRow(R.string.inquiry_t_site_title, onTSitePageClick)
            LinkRow(R.string.inquiry_form, onInquiryFormClick)
        }
    }
}

/**
 * LinkRow emits a Text and a divider as two siblings, so it stacks them only when called inside a
 * Column, as it is above.
 */
@Composable
private fun LinkRow(@StringRes label: Int, onClick: () -> Unit) {
    // clickable comes before padding in the modifier chain, so the whole padded 16dp area takes
    // the tap, not just the text.
    Text(
        text = stringResource(label),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
    )
    // Every row gets a divider, the last one included.
    HorizontalDivider()
}
