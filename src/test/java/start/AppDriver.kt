package start

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppModule
import net.openid.appauth.AuthorizationManagementActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Plays the device and the user for the app under Robolectric: starts the activities that the app
 * starts, taps views by their text, and plays the browser of the sign-in, which follows the
 * authorize endpoint of the backend's replacement to the app's redirect URI.
 */
class AppDriver {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** Each activity started for a result, with the one waiting for it, until it has answered. */
    private val waiting = mutableMapOf<Activity, Pair<Activity, Intent>>()

    /** Each activity class that the app opened, in order. */
    val opened = mutableListOf<Class<out Activity>>()

    /** The activities that another one covers (paused and stopped). */
    private val stopped = mutableSetOf<Activity>()

    /** Whether the browser of the sign-in is closed instead of signing in. */
    var browserCancels = false

    init {
        installBrowser()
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
     * Lets the main looper and the app's background work run, then follows what they started, until
     * the app rests, or stops following after [STEPS] steps when the app keeps opening screens.
     */
    fun settle() {
        repeat(STEPS) {
            repeat(ROUNDS) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(PAUSE_MS)
            }
            val answered = waiting.keys.firstOrNull { it.isFinishing }
            if (answered != null) {
                val (requester, request) = waiting.remove(answered)!!
                val result = shadowOf(answered)
                shadowOf(requester).receiveResult(request, result.resultCode, result.resultIntent)
            } else if (!closeFinished()) {
                val next = shadowOf(app).nextStartedActivity ?: return
                start(next)
            }
        }
        println("(the app keeps opening screens; stops following them)")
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
        return true
    }

    private fun controllerOf(activity: Activity) = controllers.first { it.get() === activity }

    /**
     * Taps the view that shows this text (or, for an icon, has it as its description), on the top
     * dialog or else on the current activity.
     */
    fun tap(text: String) {
        val view = roots().reversed().firstNotNullOfOrNull { find(it, text) }
            ?: scrollTo(text)
            ?: error("no view shows \"$text\"; the screen shows ${texts()}")
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        settle()
    }

    /** Scrolls the current activity's lists down, as a user looks further down for the text. */
    private fun scrollTo(text: String): View? {
        repeat(SCROLLS) {
            val lists = scrollables(current.window.decorView).ifEmpty { return null }
            lists.forEach { it.scrollBy(0, it.height / 2) }
            shadowOf(Looper.getMainLooper()).idle()
            find(current.window.decorView, text)?.let { return it }
        }
        return null
    }

    private fun scrollables(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view.canScrollVertically(1) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { scrollables(view.getChildAt(it)) }
        else -> emptyList()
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
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun start(intent: Intent) {
        val component = intent.component
        when {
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
            else -> println("(leaves the app: ${intent.action} ${intent.data ?: ""})")
        }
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

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view.contentDescription?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun collect(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        private const val BROWSER = "org.example.browser"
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
