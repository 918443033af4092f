package startup

import android.content.Context
import android.content.pm.ApplicationInfo
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.soloader.SoLoader
import javax.inject.Inject

/**
 * Flipper, the desktop debugging bridge: its client runs only in a debuggable build, in the
 * main process, as Flipper itself decides.
 */
class FlipperInitializer @Inject constructor(private val context: Context) {

    fun initialize() {
        SoLoader.init(context, false)
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 &&
            FlipperUtils.shouldEnableFlipper(context)
        ) {
            AndroidFlipperClient.getInstance(context).start()
        }
    }
}
