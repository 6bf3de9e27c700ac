/*
 * Groups what one preferences store needs: a migrations factory, a coroutine scope, a fixed name,
 * a lock object and a cached store instance.
 */
package app.datastore

import android.content.Context

class DataStoreHolder(
    val produceMigrations: (Context) -> List<j4.c_2<m4.f_2>>,
    val scope: kotlinx.coroutines.CoroutineScope,
) {
    val name: String = "firebase_session_settings"

    val lock = Any()

    /**
     * Volatile, so a store assigned on one thread is visible to reads on other threads.
     */
    @Volatile
    var cachedDataStore: m4.c_2? = null

}
