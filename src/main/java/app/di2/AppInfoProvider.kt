/*
 * Supplies Dagger an AppConfig made from the context's package name plus two fixed values.
 */
package app.di2

import android.content.Context
import dagger.Module
import dagger.Provides
import dto.AppConfig

@Module
class AppInfoProvider {
    @Provides
    fun createAppInfo(context: Context) = AppConfig(
        context.packageName,
        906,
        "3.9.13"
    )
}
