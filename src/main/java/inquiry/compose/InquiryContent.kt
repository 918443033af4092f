/*
 * Shows the leave-the-service screen as a padded column holding a description, a text button to
 * the FAQ and a full-width button to the account page. It keeps no state; both buttons only call
 * the lambdas passed in, so where they lead is up to the caller.
 */
package inquiry.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.zenmetro.thealthcare.R

/**
 * The leave-the-service screen: what leaving means, the FAQ about it, and the account page where
 * the account is closed.
 */
@Composable
fun InquiryContent(openFaq: () -> Unit, openAccount: () -> Unit) {
    Surface(Modifier.fillMaxSize()) {
        // Padding and spacing are both 16dp, so the gap between children equals the gap to the
        // edges.
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.unsubscribe_description), style = MaterialTheme.typography.bodyLarge)
            TextButton(onClick = openFaq) { Text(stringResource(R.string.unsubscribe_faq)) }
            // The account action is a filled, full-width Button while the FAQ is a lighter
            // TextButton.
            Button(onClick = openAccount, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.unsubscribe_account))
            }
        }
    }
}
