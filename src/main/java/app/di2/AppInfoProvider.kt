package app.di2

import android.content.Context
import dto.AppConfig

class AppInfoProvider {
    /**
     * The two literals are fixed here and must be edited by hand; only the package name is read
     * from the context.
     */
    fun createAppInfo(context: Context) = AppConfig(
        context.packageName,
        906,
        "3.9.13"
    )
}
