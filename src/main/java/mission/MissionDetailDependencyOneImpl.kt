package mission

import android.content.Context
import android.content.Intent

class MissionDetailDependencyOneImpl : MissionDetailDependencyOne {
    /**
     * Opens the chooser with the text as plain text, so the user picks the app to share it with.
     */
    override fun share(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
