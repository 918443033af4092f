package app.extensions

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase

/**
 * The receiver is not used, so this always yields the default FirebaseApp.getInstance().
 */
val Firebase.defaultInstance: FirebaseApp get() = FirebaseApp.getInstance()
