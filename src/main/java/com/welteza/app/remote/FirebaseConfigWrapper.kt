/*
 * Returns the data map of the Firestore document whose id equals the key, or null when the list is
 * null or no id matches.
 */
package com.welteza.app.remote

import com.google.firebase.firestore.DocumentSnapshot
import com.welteza.app.util.get

class FirebaseConfigWrapper(private val documents: List<DocumentSnapshot>?) : ConfigWrapper {
    override fun getData(key: String): Map<String, Any?>? {
        val snapshot = documents?.find { it.id == key }
        return snapshot?.data.get()
    }
}
