/*
 * Bundles unrelated one-shot actions into a single Runnable. The int given at construction picks a
 * branch in run(), and that branch casts payload to the type it needs. A payload of the wrong type
 * therefore fails with ClassCastException only when run() executes, not at construction.
 */
package view.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.FormBinding3
import app.common.util.showKeyboard
import app.ui.player.AnchoredPopup
import com.appsflyer.internal.AFa1cSDK
import streams.StreamUtils
import java.util.zip.ZipInputStream

// Runs the action selected by [type] on [payload].
class DispatchTask(
    private val type: Int,
    private val payload: Any?,
) : Runnable {

    override fun run() {
        when (type) {
            // Looks up the InputMethodManager from the view's own context and asks it to show the
            // soft keyboard for that view, passing zero for the flags.
            0 -> {
                val v = payload as View
                val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(v, 0)
            }
            // The payload's class and its method z come from the media3 exoplayer source package.
            1 -> {
                (payload as androidx.media3.exoplayer.source.m_2).z()
            }
            // The stream is only closed here; no entries are read.
            3 -> {
                val stream = payload as ZipInputStream
                StreamUtils.close(stream)
            }
            4 -> {
                AFa1cSDK.d(payload as AFa1cSDK)
            }
            // Four DDL statements run in order on the schema's database a. The first three create
            // index_configuration, index_state and index_entries, whose primary keys span one, two
            // and five columns. The last builds an index on remote_documents over the read time
            // columns, so that table must already exist or execSQL throws SQLException.
            5 -> {
                val schema = payload as ch.m1_2
                val writableDatabase = schema.a
                writableDatabase.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))")
                writableDatabase.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))")
                writableDatabase.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))")
                writableDatabase.execSQL("CREATE INDEX read_time ON remote_documents(read_time_seconds, read_time_nanos)")
            }
            // Precondition: the stream's state i must be Backoff on entry. It is reset to Initial
            // before f() runs, and afterwards d() is checked for a started stream.
            6 -> {
                val stream = payload as gh.a_2
                ad.v0_2.d(stream.i == gh.r_2.Backoff, "State should still be backoff but was %s", stream.i)
                stream.i = gh.r_2.Initial
                stream.f()
                ad.v0_2.d(stream.d(), "Stream should have started")
            }
            // This branch never returns normally. An OutOfMemoryError is rethrown as a new
            // OutOfMemoryError whose message asks for smaller queries, with the original kept as
            // its cause. Any other Throwable is wrapped in a RuntimeException.
            7 -> {
                val error = payload as Throwable
                if (error is OutOfMemoryError) {
                    val outOfMemoryError = OutOfMemoryError("Firestore (24.9.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemoryError.initCause(error)
                    throw outOfMemoryError
                }
                throw RuntimeException("Internal error in Cloud Firestore (24.9.1).", error)
            }
            // Focus is requested on the form's editText before showKeyboard is called, so the
            // keyboard opens against the focused field. Branch 0, by contrast, shows the keyboard
            // without requesting focus first.
            8 -> {
                val formBinding3 = payload as FormBinding3
                formBinding3.editText.requestFocus()
                showKeyboard(formBinding3.editText)
            }
            9 -> {
                val anchoredPopup = payload as AnchoredPopup
                anchoredPopup.dismiss()
            }
            else -> {
                // Type 2 has no branch of its own, so it lands here along with any value outside 0
                // to 9. This branch casts payload to b_2.
                com.onesignal.core.internal.purchases.impl.b_2.a(payload as com.onesignal.core.internal.purchases.impl.b_2)
            }
        }
    }
}
