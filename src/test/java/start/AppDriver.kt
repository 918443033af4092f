package start

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.app.Notification.EXTRA_TITLE
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.biometrics.BiometricPrompt
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSpinner
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.core.app.JobIntentService
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.di.AppModule
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.fitness.RecordedSteps
import com.onesignal.OneSignal
import net.openid.appauth.AuthorizationManagementActivity
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.UUID
import kotlin.concurrent.thread

/**
 * Plays the device and the user for the app under Robolectric: starts the activities and services
 * that the app starts, taps views by their text, allows the permissions that the app asks for, and
 * plays the browser of the sign-in, which follows the authorize endpoint of the backend's
 * replacement to the app's redirect URI, and Google's account sign-in. Its step sensor and Google
 * Fit's recording count the steps that [walk] takes.
 */
class AppDriver {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Each activity started for a result, with the one waiting for it, until it has answered. */
    private val waiting = mutableMapOf<Activity, Pair<Activity, Intent>>()

    /** Each activity class that the app opened, in order. */
    val opened = mutableListOf<Class<out Activity>>()

    /** The intents that the app handed to other apps (a browser, the store, ...). */
    val left = mutableListOf<Intent>()

    /** The activities of a started task stack under its top, which start when the user goes back to them. */
    private val below = mutableListOf<Intent>()

    /** The activities that another one covers (paused and stopped). */
    private val stopped = mutableSetOf<Activity>()

    /** Whether the browser of the sign-in is closed instead of signing in. */
    var browserCancels = false

    /** Whether the user cancels the device's lock (fingerprint or lock screen) instead of unlocking. */
    var lockCancels = false

    /** How many times the user answered the device's lock. */
    var locksAnswered = 0
        private set

    private val sensors = app.getSystemService(SensorManager::class.java)

    /** The device's step counter (Robolectric keeps its sensors from one test to the next). */
    private val stepCounter: Sensor = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        ?: ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { shadowOf(sensors).addSensor(it) }

    /** The step counter's value: the steps since the device booted. */
    private var stepsSinceBoot = 0f

    init {
        installBrowser()
        // The user has set up a screen lock and a fingerprint
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        ShadowBiometricPrompt.reset()
        RecordedSteps.clear()
        ShadowWorkQueue.queued.clear()
        ShadowTaskStarts.stacks.clear()
        // A new device: the services of an earlier run (whose receivers stay in static registries) end
        services.values.forEach { it.destroy() }
        services.clear()
        // Location is on, and the device is by the seed's first check-in spot
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        locate(35.6814, 139.7673)
    }

    /** The titles of the notifications in the shade. */
    fun notifications(): List<String> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { it.extras.getString(EXTRA_TITLE).orEmpty() }

    /** The user taps the notification with this title: its content intent starts. */
    fun openNotification(title: String) {
        val shade = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        launch(shadowOf(shade.first { it.extras.getString(EXTRA_TITLE) == title }.contentIntent).savedIntent)
    }

    /**
     * OneSignal's part when the user opens a pushed notification whose launch URL is [launchUrl]:
     * its payload goes to the SDK's own open handling, which hands it on to the app's handler.
     */
    fun openPush(launchUrl: String) {
        val custom = JSONObject().put("i", UUID.randomUUID().toString()).put("u", launchUrl)
        val payload = JSONArray().put(JSONObject().put("alert", launchUrl).put("custom", custom.toString()))
        OneSignal::class.java.getDeclaredMethod("handleNotificationOpen", Activity::class.java, JSONArray::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(null, current, payload, custom.getString("i"))
        settle()
    }

    /** The device goes here: its GPS reports a fix (Play services' stand-in hands it on to the app). */
    fun moveTo(latitude: Double, longitude: Double) {
        locate(latitude, longitude)
        settle()
    }

    private fun locate(latitude: Double, longitude: Double) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude
            it.longitude = longitude
            it.accuracy = 10f
            it.time = System.currentTimeMillis()
        })
    }

    /** The activity on top: the last one started that is not finishing. */
    val current: Activity
        get() = checkNotNull(top) { "no activity is open" }

    private val top: Activity?
        get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing }

    /** Starts the app from its launcher icon, or with the given intent. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)) {
        if (intent.component == null) {
            val target = app.packageManager.queryIntentActivities(intent.setPackage(app.packageName), 0).first()
            intent.component = ComponentName(app.packageName, target.activityInfo.name)
        }
        start(intent)
        settle()
    }

    /**
     * Lets the main looper (its clock going on) and the app's background work run, then follows
     * what they started, until the app rests, or stops following after [STEPS] steps when the app
     * keeps opening screens.
     */
    fun settle() {
        repeat(STEPS) {
            repeat(ROUNDS) {
                // The device's clock goes on, so animations and delays end as they would
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PAUSE_MS))
                Thread.sleep(PAUSE_MS)
            }
            val finished = waiting.keys.firstOrNull { it.isFinishing }
            if (finished != null) {
                val (requester, request) = waiting.remove(finished)!!
                val result = shadowOf(finished)
                shadowOf(requester).receiveResult(request, result.resultCode, result.resultIntent)
            } else if (!closeFinished() && !runServices() && !unlock()) {
                val next = shadowOf(app).nextStartedActivity ?: return
                start(next)
            }
        }
        println("(the app keeps opening screens; stops following them)")
    }

    /**
     * The system runs a job's work: it creates the JobIntentService, hands it the work's intent off
     * the main thread, and ends it.
     */
    private fun runWork(service: ComponentName, work: Intent) {
        val controller = Robolectric.buildService(Class.forName(service.className).asSubclass(Service::class.java)).create()
        val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        thread { handle.invoke(controller.get(), work) }.join()
        controller.destroy()
    }

    /** The device's fingerprint prompt, if one shows: the user unlocks or cancels; whether one showed. */
    private fun unlock(): Boolean {
        ShadowBiometricPrompt.getCurrentPrompt() ?: return false
        locksAnswered++
        if (lockCancels) {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        } else {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        }
        return true
    }

    /** Destroys the activities that finished and brings back the one now on top; whether any had. */
    private fun closeFinished(): Boolean {
        val finished = controllers.filter { it.get().isFinishing && it.get() !in waiting }
        if (finished.isEmpty()) return false
        finished.forEach { controller ->
            if (!stopped.remove(controller.get())) controller.pause().stop()
            controller.destroy()
        }
        controllers -= finished.toSet()
        top?.let { activity -> if (stopped.remove(activity)) controllerOf(activity).restart().resume() }
            ?: below.removeLastOrNull()?.let { start(it) }
        return true
    }

    private fun controllerOf(activity: Activity) = controllers.first { it.get() === activity }

    /**
     * Starts the services that the app started (again, for one that runs) and destroys those that
     * were stopped or stopped themselves, as the system does; whether there were any.
     */
    private fun runServices(): Boolean {
        val stopped = shadowOf(app).nextStoppedService
        val done = services.entries.filter { shadowOf(it.value.get()).isStoppedBySelf }.map { it.key } +
            listOfNotNull(stopped?.component?.className?.let { Class.forName(it) })
        done.forEach { type -> services.remove(type)?.destroy() }
        ShadowWorkQueue.queued.removeFirstOrNull()?.let { (service, work) -> runWork(service, work); return true }
        val intent = shadowOf(app).nextStartedService ?: return done.isNotEmpty() || stopped != null
        val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
        val running = services[type]
        if (running != null) {
            running.withIntent(intent).startCommand(0, 1)
        } else {
            services[type] = Robolectric.buildService(type, intent).create().startCommand(0, 1)
        }
        return true
    }

    /** The user allows these permissions (names without "android.permission.") in the system settings. */
    fun allowInSettings(vararg names: String) {
        shadowOf(app).grantPermissions(*names.map { "android.permission.$it" }.toTypedArray())
    }

    /**
     * The device walks: Google Fit records the steps, and the step counter (counting since boot)
     * reports its new value to the app's listeners.
     */
    fun walk(steps: Int) {
        RecordedSteps.record(System.currentTimeMillis(), steps)
        stepsSinceBoot += steps
        val event = SensorEventBuilder.newBuilder(stepCounter, floatArrayOf(stepsSinceBoot))
            .setTimestamp(System.nanoTime()).build()
        shadowOf(sensors).sendSensorEventToListeners(event)
        settle()
    }

    /**
     * The device restarts: the app's activities and services end, BOOT_COMPLETED goes out, and the
     * user opens the app again.
     */
    fun boot() {
        controllers.forEach { it.get().finish() }
        closeFinished()
        services.values.forEach { it.destroy() }
        services.clear()
        stepsSinceBoot = 0f
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        settle()
        launch()
    }

    /**
     * Taps the view or Compose node that shows this text (or, for an icon, has it as its
     * description), on the top dialog or else on the current activity.
     */
    fun tap(text: String) {
        val view = roots().reversed().firstNotNullOfOrNull { find(it, text) }
            ?: scrollTo(text)
            ?: error("no view shows \"$text\"; the screen shows ${texts()}")
        if (view is ViewRootForTest) {
            // A Compose screen: the clickable node that shows the text (its texts merged into it)
            val node = nodes(view, merged = true).first { text in texts(it) && SemanticsActions.OnClick in it.config }
            node.config[SemanticsActions.OnClick].action!!.invoke()
        } else if (view is TextView && linkIn(view) != null) {
            // A link in the text (LinkMovementMethod): the touch on it goes to its span
            linkIn(view)!!.onClick(view)
        } else if (view.parent is AdapterView<*> && view.parent !is AbsSpinner) {
            // A row of a list or of a spinner's drop-down: the list takes the click on its row
            val list = view.parent as AdapterView<*>
            val position = list.getPositionForView(view)
            list.performItemClick(view, position, list.getItemIdAtPosition(position))
        } else {
            var target: View = view
            while (!target.isClickable && target.parent is View) target = target.parent as View
            target.performClick()
        }
        settle()
    }

    /** The user enters [text] (in place of what it held) into the focused text field, or else the first one shown, on the top dialog or the current activity. */
    fun type(text: String) {
        val fields = roots().reversed().flatMap { shown(it) { view -> view is EditText } }.map { it as EditText }
        val field = fields.firstOrNull { it.isFocused } ?: fields.firstOrNull() ?: error("no text field; the screen shows ${texts()}")
        field.requestFocus()
        field.text.replace(0, field.text.length, text)
        settle()
    }

    /** The user goes back (the back button): the top shown dialog takes it, or else the current activity. */
    @Suppress("DEPRECATION")
    fun back() {
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.onBackPressed() ?: current.onBackPressed()
        settle()
    }

    /** Scrolls the current activity's lists down, as a user looks further down for the text. */
    private fun scrollTo(text: String): View? {
        repeat(SCROLLS) {
            val lists = shown(current.window.decorView) { it.canScrollVertically(1) }.ifEmpty { return null }
            lists.forEach { it.scrollBy(0, it.height / 2) }
            shadowOf(Looper.getMainLooper()).idle()
            find(current.window.decorView, text)?.let { return it }
        }
        return null
    }

    /** The shown views that [matches] takes, outermost first (not the views inside one that it takes). */
    fun shown(view: View = current.window.decorView, matches: (View) -> Boolean): List<View> = when {
        !view.isShown -> emptyList()
        matches(view) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it), matches) }
        else -> emptyList()
    }

    /** Whether the screen shows this text, once the app's background work (a while) has ended. */
    fun shows(text: String): Boolean {
        repeat(STEPS) {
            if (text in texts()) return true
            settle()
        }
        return false
    }

    /** The visible texts of the current activity and of its shown dialogs. */
    fun texts(): List<String> = roots().flatMap { collect(it) }

    /** Draws the current activity and each shown dialog into PNG files named after [name]. */
    fun draw(folder: File, name: String): List<File> {
        folder.mkdirs()
        return roots().filter { it.width > 0 && it.height > 0 }.mapIndexed { index, root ->
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(folder, if (index == 0) "$name.png" else "$name-dialog$index.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            file
        }
    }

    private fun roots(): List<View> =
        listOf(current.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView } +
            popups()

    /** The shown popup windows (a spinner's drop-down, a menu), whose views the window manager holds. */
    @Suppress("UNCHECKED_CAST")
    private fun popups(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.filter { it.javaClass.name == POPUP_DECOR_VIEW && it.isShown }
    }

    private fun start(intent: Intent) {
        ShadowTaskStarts.stacks.firstOrNull { it.last().filterEquals(intent) }?.let { stack ->
            // The top of a task stack: its root's flags start the task, and the rest waits below
            ShadowTaskStarts.stacks.remove(stack)
            intent.addFlags(stack.first().flags)
            below += stack.dropLast(1)
        }
        val component = intent.component
        when {
            component?.className == SignInHubActivity::class.java.name -> signInToGoogle(intent)
            intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS -> allow(intent)
            intent.action == CONFIRM_DEVICE_CREDENTIAL -> {
                // The lock screen: the user enters the screen lock, or goes back
                val requester = current
                val request = checkNotNull(forResult(requester, intent)) { "the lock screen is started for a result" }
                locksAnswered++
                shadowOf(requester).receiveResult(request.intent, if (lockCancels) Activity.RESULT_CANCELED else Activity.RESULT_OK, null)
            }
            component != null -> {
                val requester = top
                val forResult = requester?.let { forResult(it, intent) }
                if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) controllers.forEach { it.get().finish() }
                // The activity below goes to the background
                if (requester != null && stopped.add(requester)) controllerOf(requester).pause().stop()
                val type = Class.forName(component.className).asSubclass(Activity::class.java)
                opened += type
                controllers += Robolectric.buildActivity(type, intent).setup()
                if (forResult != null) waiting[controllers.last().get()] = requester to forResult.intent
            }
            intent.`package` == BROWSER -> browse(intent.data.toString())
            else -> {
                left += intent
                println("(leaves the app: ${intent.action} ${intent.data ?: ""})")
            }
        }
    }

    /** The system's permission dialog: the user taps "Allow" for each permission asked for. */
    private fun allow(intent: Intent) {
        val requester = current
        val request = checkNotNull(forResult(requester, intent)) { "permissions are asked for a result" }
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(app).grantPermissions(*names)
        requester.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
    }

    /**
     * Google's account sign-in (a part of Play services): the user picks the device's account and
     * grants the scopes that the app asks for; the app gets RESULT_OK.
     */
    private fun signInToGoogle(intent: Intent) {
        val requester = current
        val request = checkNotNull(forResult(requester, intent)) { "Google's sign-in is started for a result" }
        @Suppress("DEPRECATION")
        val options = intent.getBundleExtra("config")!!.getParcelable<SignInConfiguration>("config")!!.zba()
        val account = GoogleSignInAccount.createDefault().requestExtraScopes(*options.scopeArray)
        // Where Play services keep the signed-in account (zbn: this version's name of that store)
        zbn.zbc(app).zbe(options, account)
        shadowOf(requester).receiveResult(request.intent, Activity.RESULT_OK, Intent())
    }

    /** The request, if [requester] started [intent] for a result (earlier requests are done). */
    private fun forResult(requester: Activity, intent: Intent) =
        generateSequence { shadowOf(requester).nextStartedActivityForResult }.toList()
            .lastOrNull { it.intent.filterEquals(intent) }

    /**
     * The browser. The sign-in's (AppAuth's activity, on top) authorize page answers with a
     * redirect back to the app, or the user closes the browser. Any other page's redirect into the
     * app (the logout's) opens the activity that takes it. The backend's replacement plays the
     * sign-in host.
     */
    private fun browse(page: String) {
        val redirect = redirectFrom(page.replace(SIGN_IN_HOST, System.getProperty(AppModule.BASE_URL_PROPERTY)))
        val signIn = controllers.last()
        when {
            signIn.get() !is AuthorizationManagementActivity -> {
                val intent = Intent(Intent.ACTION_VIEW, redirect)
                val target = checkNotNull(app.packageManager.resolveActivity(intent, 0)) { "nothing opens $redirect" }
                start(intent.setClassName(app.packageName, target.activityInfo.name))
            }
            browserCancels -> signIn.pause().resume()
            else -> signIn.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, redirect)).resume()
        }
    }

    /** A browser on the device, as AppAuth looks for one: it shows http and https pages. */
    private fun installBrowser() {
        val packages = shadowOf(app.packageManager)
        val info = PackageInfo().apply {
            packageName = BROWSER
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("0123456789abcdef"))
            applicationInfo = ApplicationInfo().apply { packageName = BROWSER }
        }
        packages.installPackage(info)
        val component = ComponentName(BROWSER, "$BROWSER.Browser")
        packages.addActivityIfNotPresent(component)
        packages.addIntentFilterForActivity(
            component,
            IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
                addDataScheme("https")
            },
        )
    }

    private fun linkIn(view: TextView): ClickableSpan? =
        (view.text as? Spanned)?.getSpans(0, view.text.length, ClickableSpan::class.java)?.firstOrNull()

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view.contentDescription?.toString() == text -> view
        view is ViewRootForTest -> view.takeIf { nodes(view, merged = false).any { text in texts(it) } }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun collect(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewRootForTest -> nodes(view, merged = false).flatMap { texts(it) }
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The semantics nodes of a Compose screen, as a screen reader sees them (merged) or one by one. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(root: ViewRootForTest, merged: Boolean): List<SemanticsNode> {
        // Compose lays out a changed screen when the display draws it, which it doesn't here
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    companion object {
        /** The running services, by class. */
        private val services = mutableMapOf<Class<*>, ServiceController<out Service>>()

        private const val BROWSER = "org.example.browser"
        private const val POPUP_DECOR_VIEW = "android.widget.PopupWindow\$PopupDecorView"
        private const val CONFIRM_DEVICE_CREDENTIAL = "android.app.action.CONFIRM_DEVICE_CREDENTIAL"
        private const val SIGN_IN_HOST = "https://login.example/"
        private const val ROUNDS = 40
        private const val SCROLLS = 50
        private const val STEPS = 20
        private const val PAUSE_MS = 40L

        /** Where the page sends the browser: the sign-in's authorize page answers with a redirect. */
        fun redirectFrom(page: String): Uri {
            val connection = URL(page).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            return Uri.parse(connection.getHeaderField("Location"))
        }
    }
}
