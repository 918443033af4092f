/*
 * Starts the app and sends it on to the main app activity. On Android 12 and later the splash
 * screen is installed, the view model checks the launch state, and a Firebase dynamic link is
 * looked up from the current intent. However the lookup ends, handleDeepLink passes any link on
 * and registers the event observers once. The init event loads the launcher navigation graph, and
 * the navigate event opens the app activity and closes this one.
 */
package jp.sytatro.walk.template.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.findNavController
import app.dialog.args.LayoutIds
import app.dialog.args.StringResIds
import app.dialog.args.ViewIds
import app.navigation.Navigator
import app.walk.MenuItem2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import javax.inject.Inject

class LauncherActivity : LauncherActivityBase() {

    // region FACTORIES

    companion object {
        /**
         * Reuses the caller's intent, with its data and extras, by pointing it at this class; a
         * null intent gets a plain one. NEW_TASK with CLEAR_TASK makes this activity the root of a
         * fresh task and clears whatever that task held.
         */
        fun newIntent(context: Context, intent: Intent?): Intent {
            val i = intent?.let {
                it.setClass(context, LauncherActivity::class.java)
                it
            } ?: Intent(context, LauncherActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return i
        }
    }

    // endregion

    // region PROPERTIES

    @Inject
    lateinit var appNavigator: Navigator

    private val splashViewModel: SplashViewModel by viewModels()

    // endregion

    // region METHODS

    private fun fetchDynamicLink() {
        // On failure both the failure and the complete listeners run, so handleDeepLink can be
        // called more than once for one lookup. The success listener is empty because the complete
        // listener reads the link.
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) {
            }.addOnFailureListener(this) { e ->
                e.printStackTrace()
                handleDeepLink(null)
            }.addOnCanceledListener {
                handleDeepLink(null)
            }.addOnCompleteListener { pendingDynamicLinkDataTask ->
                var extractedLink: Uri? = null
                try {
                    // Reading result from a failed task throws. The catch records the exception,
                    // and finally still calls handleDeepLink with a null link.
                    if (!isDestroyed && pendingDynamicLinkDataTask.result != null) {
                        extractedLink = pendingDynamicLinkDataTask.result?.link
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                } finally {
                    handleDeepLink(extractedLink)
                }
            }
    }

    private fun handleDeepLink(uri: Uri?) {
        uri?.let {
            splashViewModel.handleDeepLink(it.toString())
        }
        // A failed or cancelled lookup and a new intent come here again: the events are observed once
        if (splashViewModel.navigateEvent.hasObservers()) return

        splashViewModel.initEvent.observe(this) {
            // Load the navigation graph with its start destination set here
            val navController = findNavController(ViewIds.LAUNCHER_CONTAINER)
            val graph = navController.navInflater.inflate(StringResIds.titleRes)
            // Each time the init event fires, the inflated graph's own start destination is
            // replaced by ViewIds.PAGE_ARGUMENT.
            graph.setStartDestination(ViewIds.PAGE_ARGUMENT)
            navController.graph = graph
        }

        splashViewModel.navigateEvent.observe(this) {
            splashViewModel.fetchMe()
            startActivity(appNavigator.newAppActivityIntent(MenuItem2.Hidden))
            // Finishing here takes the launcher off the back stack, so Back from the app activity
            // does not return to it.
            finish()
        }
    }

    // endregion

    // region METHODS: Overrides on Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, and it is only called from API 31
        // (S) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            installSplashScreen()
        }
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.LAUNCHER)

        splashViewModel.checkLaunchState()
        fetchDynamicLink()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed because fetchDynamicLink reads the activity's intent, which would
        // otherwise still be the first one.
        setIntent(intent)
        fetchDynamicLink()
    }

    // endregion
}
