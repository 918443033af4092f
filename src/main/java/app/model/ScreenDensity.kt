/*
 * Picks the smallest density bucket whose scale covers the device's display density.
 */
package app.model

import android.content.Context

enum class ScreenDensity(private val scale: Double) {
    MDPI(1.0),
    HDPI(1.5),
    XHDPI(2.0),
    XXHDPI(3.0),
    XXXHDPI(4.0);

    companion object {
        fun fromContext(context: Context): ScreenDensity {
            val density = context.resources.displayMetrics.density.toDouble()

            // Checks run from low to high, so each scale is an inclusive upper bound. For example,
            // density 2.625 first passes at 3.0 and gives XXHDPI, while 0.75 gives MDPI.
            return when {
                density <= MDPI.scale -> MDPI
                density <= HDPI.scale -> HDPI
                density <= XHDPI.scale -> XHDPI
                density <= XXHDPI.scale -> XXHDPI
                density <= XXXHDPI.scale -> XXXHDPI
                // Densities above XXXHDPI use the highest bucket
                else -> XXXHDPI
            }
        }
    }
}
