package app.common.util

import android.content.Context
import java.io.File

/**
 * Deletes the app's own files in its files directory.
 */
object FileCleaner {

    /**
     * Deletes the file with this name, if there is one; a failure is only printed.
     */
    fun delete(context: Context, fileName: String) {
        runCatching { File(context.filesDir, fileName).delete() }
            .onFailure { it.printStackTrace() }
    }
}
