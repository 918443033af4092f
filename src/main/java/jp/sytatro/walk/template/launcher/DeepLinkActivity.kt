/*
 * Forwards each deep-link intent, whether it arrives at creation or through onNewIntent, to the
 * injected Navigator and starts the chooser intent it builds.
 */
package jp.sytatro.walk.template.launcher

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import app.navigation.Navigator

class DeepLinkActivity : DeepLinkActivityBase() {
    private fun navigate(intent: Intent) {
        startActivity(appNavigator.newChooserIntent(intent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigate(intent)
    }

    /**
     * This covers an existing instance being reused, where onCreate does not run again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navigate(intent)
    }

    @Inject
    lateinit var appNavigator: Navigator

    companion object
}
