/*
 * Initializes the default Firebase app with the application as its context.
 */
package com.welteza.app.analytics

import android.app.Application
import com.google.firebase.FirebaseApp

object FirebaseInitializer {
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
