package app.di2

import com.google.firebase.firestore.b_2
import yg.j_2
import yg.k_2

/**
 * Replaces the builder's cache settings with a memory cache, changing the builder in place.
 */
val FirestoreSettingsInitializer: (b_2.a_2) -> Unit = { builder ->
    val memoryCacheSettings = j_2(k_2())
    // The new cache settings cannot be combined with the legacy cache options
    if (builder.f) {
        throw IllegalStateException("Deprecated setPersistenceEnabled() or setCacheSizeBytes() is already used, remove those first.")
    }
    builder.e = memoryCacheSettings
}
