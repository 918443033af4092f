/*
 * Adds a property to the Creator object that returns the default FirebaseApp.
 */
package app.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase as Creator

val Creator.firebaseInstance: FirebaseApp
    get() = FirebaseApp.getInstance()
