/*
 * Application class that runs a fixed sequence of one-time setup steps in onCreate. The steps set
 * the theme, bootstrap dependencies and set up push messaging. They then create notification
 * channels, set up activity tracking and debugging tools, and start billing, attribution, location
 * updates and ads. The injected fields are lateinit, so any step that reads one before injection
 * has filled it throws. It also exposes unregisterActivityTracker, which ActivityTracker calls
 * when the process becomes cached.
 */
package jp.co.zenmetro.thealthcare.app

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.billing.BillingManager
import app.crashlytics.crashlytics
import app.injection.BaseApplication
import app.navigation.NotificationHandler
import bootstrap.AppBootstrap
import com.google.android.gms.ads.MobileAds
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import javax.inject.Inject
import jp.co.zenmetro.thealthcare.R
import location.LocationUpdater
import startup.FlipperInitializer
import startup.SupportNotificationManager
import tracking.AppsFlyerHelper

class Walk : BaseApplication() {

    @Inject lateinit var locationUpdater: LocationUpdater
    @Inject lateinit var supportNotificationManager: SupportNotificationManager
    @Inject lateinit var oneSignalNotificationHandler: NotificationHandler
    @Inject lateinit var flipperInitializer: FlipperInitializer
    @Inject lateinit var billingManager: BillingManager
    @Inject lateinit var appsFlyerHelper: AppsFlyerHelper

    /**
     * Runs before initOneSignal and every later step in onCreate, and those steps read the
     * injected fields.
     */
    private fun initDependencies() {
        AppBootstrap.init(this)
    }

    /**
     * The observer reads billingManager only when a callback fires. Registering it before
     * initDependencies therefore does not touch the lateinit field at registration time.
     */
    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                billingManager.endConnection()
                super.onDestroy(owner)
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }
        })
    }

    private fun startAppsFlyer() = appsFlyerHelper.start()

    private fun startBilling() = billingManager.initBillingClient(applicationContext)

    private fun initializeFlipper() = flipperInitializer.initialize()

    private fun registerActivityTracker() = ActivityTracker.registerActivityLifecycleCallbacks(this)

    /**
     * Any exception from ads setup is recorded in Crashlytics and swallowed, so it cannot abort
     * startup. It is the last step in onCreate.
     */
    private fun initializeAds() {
        try {
            MobileAds.initialize(this)
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * Called before any activity exists, so light mode applies from the first screen.
     */
    private fun applyLightTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Runs on every launch. Creating a channel whose ID already exists does not reset the user's
     * settings for that channel.
     */
    private fun createNotificationChannels() {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(
            NotificationChannel(
                getString(R.string.notification_channel_id_general),
                getString(R.string.notification_channel_name_general),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        // The step-count channel uses low importance and shows no launcher badge.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                getString(R.string.notification_channel_id_step_count),
                getString(R.string.notification_channel_name_step_count),
                NotificationManager.IMPORTANCE_LOW
            ).apply { setShowBadge(false) }
        )
    }

    /**
     * The context is supplied first, then the app ID. One handler object serves both foreground
     * display and notification-opened events.
     */
    private fun initOneSignal() {
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.setNotificationWillShowInForegroundHandler(oneSignalNotificationHandler)
        OneSignal.setNotificationOpenedHandler(oneSignalNotificationHandler)
    }

    private fun initSupportNotifications() = supportNotificationManager.initialize()

    private fun initNoop() = Unit

    private fun startLocationUpdates() = locationUpdater.start()

    /**
     * Public so ActivityTracker can detach its callbacks from this application.
     */
    fun unregisterActivityTracker() {
        ActivityTracker.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onCreate() {
        super.onCreate()

        initNoop()
        registerLifecycleObserver()
        applyLightTheme()
        initDependencies()
        initOneSignal()
        createNotificationChannels()
        initSupportNotifications()
        registerActivityTracker()
        initializeFlipper()
        startBilling()
        startAppsFlyer()
        startLocationUpdates()
        initializeAds()
    }
}
