/*
 * Supplies the system's preferred locales as a cached snapshot of LocaleItem values, building a
 * new snapshot only when LocaleList.getDefault returns a different instance.
 */
package app.locale2

import android.os.LocaleList
import concurrency.SyncLock

class LocaleListProvider : LocaleProvider {

    // The snapshot is rebuilt whenever the default LocaleList instance changes.
    override val current: LocaleSnapshot get() {
        val localeList = LocaleList.getDefault()

        // The lock makes the cache check and the writes of both fields one step, so no thread sees
        // a snapshot paired with the wrong list.
        synchronized(this.lock) {
            val snapshot = this.snapshot
            // Identity is compared, not equality: an equal list returned as a new instance still
            // triggers a rebuild.
            if (snapshot != null && localeList === this.localeList) {
                return snapshot
            }

            val locales = ArrayList<LocaleItem>(localeList.size()).also { list ->
                for (i in 0 until localeList.size()) {
                    // Items are added in the order of the default list, so the first item is the
                    // top preference.
                    val localeTag = LocaleTag(localeList[i])
                    list += LocaleItem(localeTag)
                }
            }

            return LocaleSnapshot(locales).also {
                this.localeList = localeList
                this.snapshot = it
            }
        }
    }

    private var localeList: LocaleList? = null
    private var snapshot: LocaleSnapshot? = null
    private val lock = SyncLock()
}
