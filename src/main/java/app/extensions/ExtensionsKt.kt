package app.extensions

import app.firebase.FirebaseApp
import firebase.Firebase

/**
 * The receiver is not used, so every FirebaseApp yields the same Firebase.getInstance() result.
 */
val FirebaseApp.defaultInstance: Firebase get() = Firebase.getInstance()
