/*
 * Supplies the default FirebaseFirestore instance with local persistence turned off before anyone
 * receives it.
 */
package app.di2

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FirestoreDefinition: Scope.(ParametersHolder) -> FirebaseFirestore = {
    FirebaseFirestore.getInstance().apply {
        // Firestore accepts settings only before the instance is first used. Applying them here,
        // at first resolution, makes sure queries are not served from an on-disk cache.
        firestoreSettings = FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false).build()
    }
}
