/*
 * Shows SpecialDealsViewModel's result LiveData as a full-screen list: the LiveData becomes a Flow
 * that is collected as Compose state, and its status picks what the Surface shows. Loading shows a
 * centred spinner, an error is passed out once per result, and any other status lists the deals as
 * tappable cards built by Deal.
 */
package screen

import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import app.walk.Resource
import com.bumptech.glide.Glide
import dto.SpecialDeals
import jp.co.zenmetro.thealthcare.specialdeals.SpecialDealsViewModel

/**
 * The special deals screen: the deals that the fragment's view model (the same instance) loaded, each
 * with its image and title. A tap hands the deal to [onTap]; a failed load hands its error to
 * [onError].
 */
@Composable
fun the_Screen(
    onTap: (SpecialDeals) -> Unit,
    onError: (Throwable) -> Unit,
) {
    val viewModel: SpecialDealsViewModel = viewModel()
    // remember keyed on the view model keeps one Flow across recompositions, so collection is not
    // restarted on each redraw.
    val flow = remember(viewModel) { viewModel.result.asFlow() }
    // Until the LiveData emits, the state holds a fresh Resource() as its starting value.
    val result by flow.collectAsState(Resource())
    Surface(Modifier.fillMaxSize()) {
        when (result.status) {
            Resource.ResourceStatus.LOADING -> Box(contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // LaunchedEffect keyed on result runs once per new result, so recomposing with the
            // same error does not report it again; a null error reports nothing.
            Resource.ResourceStatus.ERROR -> LaunchedEffect(result) { result.error?.let(onError) }
            else -> LazyColumn {
                // Null data gives an empty list and entries that are not SpecialDeals are dropped;
                // ids must be unique among shown deals, as the lazy list rejects repeated keys.
                items(result.data.orEmpty().filterIsInstance<SpecialDeals>(), key = { it.id }) { deal ->
                    Deal(deal, onTap)
                }
            }
        }
    }
}

@Composable
private fun Deal(deal: SpecialDeals, onTap: (SpecialDeals) -> Unit) {
    Card(Modifier.fillMaxWidth().padding(16.dp, 8.dp).clickable { onTap(deal) }) {
        Column {
            // factory makes the centre-cropped ImageView once; update then loads deal.imageUrl
            // into it through Glide.
            AndroidView(
                factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
                update = { Glide.with(it).load(deal.imageUrl).into(it) },
                modifier = Modifier.fillMaxWidth().height(120.dp),
            )
            Text(deal.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
        }
    }
}
