/*
 * Lazily creates one shared OsDatabaseImpl from m_2() and the app context on the first getOs call,
 * using double-checked locking so concurrent first calls build only one instance.
 */
package database

import com.onesignal.session.internal.outcomes.impl.m_2
import application.AppContextHolder
import storage.OsDatabaseProvider
import storage.OsDatabase

class OsDatabaseHolder(private val _application: AppContextHolder) : OsDatabaseProvider {

    private val lock = Any()

    @Volatile
    private var osDatabase: OsDatabaseImpl? = null

    override fun getOs(): OsDatabase {
        if (osDatabase == null) {
            synchronized(lock) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (osDatabase == null) {
                    osDatabase = OsDatabaseImpl(m_2(), _application.appContext)
                }
            }
        }
        return osDatabase!!
    }
}
