/*
 * Runs one of several unrelated actions on a single target, picked by the integer kind fixed at
 * construction. run() casts target to the type that kind expects, so a kind paired with a target
 * of another type fails with ClassCastException. Any kind outside 0 to 4 wakes the target as a
 * Waiter.
 */
package androidx.media3.session

import androidx.work.impl.background.systemalarm.SystemAlarmHandler
import ch.SQLiteSchema
import com.airbnb.lottie.LottieDrawable
import com.onesignal.common.threading.Waiter
import com.onesignal.core.internal.application.impl.ApplicationService
import app.userheader.BottomAppBarButtons

class ActionTask(
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as Emitter).emit()
            1 -> SystemAlarmHandler.processCommands(target as SystemAlarmHandler)
            2 -> {
                val drawable = target as LottieDrawable
                // A null callback leaves nothing to invalidate, so the step is skipped.
                val callback = drawable.callback
                callback?.invalidateDrawable(drawable)
            }
            3 -> {
                val db = (target as SQLiteSchema).database
                // These are plain CREATE TABLE and CREATE INDEX statements with no IF NOT EXISTS,
                // so this step suits only a database that lacks these tables and indexes; execSQL
                // throws if one already exists. Each index is created after its table because
                // SQLite rejects an index on a missing table.
                db.execSQL(
                    "CREATE TABLE " +
                        "targets (" +
                        "target_id INTEGER PRIMARY KEY, " +
                        "canonical_id TEXT, " +
                        "snapshot_version_seconds INTEGER, " +
                        "snapshot_version_nanos INTEGER, " +
                        "resume_token BLOB, " +
                        "last_listen_sequence_number INTEGER," +
                        "target_proto BLOB)"
                )
                db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)")
                db.execSQL(
                    "CREATE TABLE " +
                        "target_globals (" +
                        "highest_target_id INTEGER, " +
                        "highest_listen_sequence_number INTEGER, " +
                        "last_remote_snapshot_version_seconds INTEGER, " +
                        "last_remote_snapshot_version_nanos INTEGER" +
                        ")"
                )
                db.execSQL(
                    "CREATE TABLE " +
                        "target_documents (" +
                        "target_id INTEGER, " +
                        "path TEXT, " +
                        "PRIMARY KEY (target_id, path)" +
                        ")"
                )
                // Indexing (path, target_id) lets rows be found by path, the reverse of the
                // (target_id, path) primary key, which serves lookups by target.
                db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)")
            }
            4 -> {
                val bottomAppBarBtns = target as BottomAppBarButtons
                bottomAppBarBtns.bottomAppBar.behavior.slideUp(bottomAppBarBtns.bottomAppBar)
            }
            else -> ApplicationService.wakeWaiter(target as Waiter)
        }
    }
}
