/*
 * Forwards each overridden fragment lifecycle callback of an activity to the Crashlytics log as a
 * breadcrumb line made of the callback name and the fragment's simple class name. A single
 * callbacks object lives in the companion, so register and unregister add and remove the same
 * instance on the activity's support fragment manager. That shared instance is the only state
 * kept.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class FragmentLifecycleLogger {
    companion object {
        /**
         * Being one shared object, it is the same reference handed to both register and
         * unregister, and unregister finds the registration by that reference, so creating a fresh
         * instance per call would leave the old callbacks registered.
         */
        private val callbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment, bundle: Bundle?) {
                // simpleName is empty for anonymous fragment classes, so such entries carry only
                // the callback name.
                FirebaseCrashlytics.getInstance().log("onFragmentActivityCreated: ${f.javaClass.simpleName}")
            }

            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                FirebaseCrashlytics.getInstance().log("onFragmentAttached: ${f.javaClass.simpleName}")
            }

            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, bundle: Bundle?) {
                FirebaseCrashlytics.getInstance().log("onFragmentCreated: ${f.javaClass.simpleName}")
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                FirebaseCrashlytics.getInstance().log("onFragmentDestroyed: ${f.javaClass.simpleName}")
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                FirebaseCrashlytics.getInstance().log("onFragmentDetached: ${f.javaClass.simpleName}")
            }

            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                FirebaseCrashlytics.getInstance().log("onFragmentPaused: ${f.javaClass.simpleName}")
            }

            // PreAttached and PreCreated fire before Attached and Created for the same fragment,
            // so a normal start logs PreAttached, Attached, PreCreated, Created in that order.
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                FirebaseCrashlytics.getInstance().log("onFragmentPreAttached: ${f.javaClass.simpleName}")
            }

            override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, bundle: Bundle?) {
                FirebaseCrashlytics.getInstance().log("onFragmentPreCreated: ${f.javaClass.simpleName}")
            }

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                FirebaseCrashlytics.getInstance().log("onFragmentResumed: ${f.javaClass.simpleName}")
            }

            // Only the fragment name is logged; nothing from outState is recorded.
            override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
                FirebaseCrashlytics.getInstance().log("onFragmentSaveInstanceState: ${f.javaClass.simpleName}")
            }

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                FirebaseCrashlytics.getInstance().log("onFragmentStarted: ${f.javaClass.simpleName}")
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                FirebaseCrashlytics.getInstance().log("onFragmentStopped: ${f.javaClass.simpleName}")
            }

            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, bundle: Bundle?) {
                FirebaseCrashlytics.getInstance().log("onFragmentViewCreated: ${f.javaClass.simpleName}")
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                FirebaseCrashlytics.getInstance().log("onFragmentViewDestroyed: ${f.javaClass.simpleName}")
            }
        }

        fun register(activity: AppCompatActivity) {
            with(activity) {
                // The true argument makes the registration recursive, so fragments held by child
                // fragment managers of nested fragments are logged as well.
                supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, true)
            }
        }

        fun unregister(activity: AppCompatActivity) {
            with(activity) {
                // Call with an activity that was passed to register to stop logging its fragments.
                supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
            }
        }
    }
}
