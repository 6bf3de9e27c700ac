/*
 * Runs one of five jobs on obj, chosen by what, after casting obj to the type each job needs.
 * Values 1 to 4 have their own branches, and any other value falls to the last one.
 */
package tasks

import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFc1qSDK
import com.google.firebase.messaging.e0_2
import host.TaskHost
import schema.LocalSchema

class TaskRunnable(
    private val what: Int,
    private val obj: Any,
) : Runnable {
    override fun run() {
        when (what) {
            1 -> {
                val viewModel = obj as androidx.media3.session.l_2
                viewModel.c0()
            }
            2 -> {
                obj as TaskHost
                throw NullPointerException()
            }
            3 -> {
                val sdk = obj as AFc1qSDK
                AFa1cSDK.c(sdk)
            }
            4 -> {
                // Creates the overlays table keyed by uid, collection path and document id, then
                // its two indexes. The table must exist before the indexes are built, and
                // rerunning on a schema that already has them fails because no statement uses IF
                // NOT EXISTS.
                val db = (obj as LocalSchema).db
                db.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))")
                db.execSQL("CREATE INDEX batch_id_overlay ON document_overlays (uid, largest_batch_id)")
                db.execSQL("CREATE INDEX collection_group_overlay ON document_overlays (uid, collection_group)")
            }
            else -> {
                val obj = obj as e0_2
                // Holding d's monitor keeps the join and the write consistent with other code that
                // synchronizes on d. For example, items "a" and "b" with separator "," are stored
                // as "a,b," under key b.
                synchronized(obj.d) {
                    val editor = obj.a.edit()
                    // Joins every queued item, each followed by the separator
                    val builder = StringBuilder()
                    for (item in obj.d) {
                        builder.append(item)
                        builder.append(obj.c)
                    }
                    editor.putString(obj.b, builder.toString()).commit()
                }
            }
        }
    }
}
