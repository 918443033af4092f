/*
 * Lazily creates one FirebaseAnalytics instance shared by all callers, using double-checked
 * locking on a private lock so it is built at most once.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import app.firebase.firebaseInstance
import com.google.firebase.ktx.Firebase as Creator

/**
 * Firebase
 */
private val lock = Any()
/**
 * Volatile makes the assigned instance visible to threads that skip the lock.
 */
@Volatile
private var instance: FirebaseAnalytics? = null
fun Creator.getFirebaseAnalytics(): FirebaseAnalytics {
    if (instance == null) {
        synchronized(lock) {
            // Checked again inside the lock because another thread may have set it while this one
            // waited.
            if (instance == null) {
                instance = FirebaseAnalytics.getInstance(Creator.firebaseInstance.applicationContext)
            }
        }
    }
    return instance!!
}
