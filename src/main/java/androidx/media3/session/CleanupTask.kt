/*
 * Runs an emit or a file cleanup on target, chosen by kind. Any kind other than 0 or 1 treats
 * target as an array of files.
 */
package androidx.media3.session

import io.sentry.util.FileUtils
import java.io.File
import w7.InvalidationService

class CleanupTask(
    private val kind: Int,
    private val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as Emitter).emit()
            1 -> {
                target as InvalidationService
                throw NullPointerException()
            }
            else -> {
                val dir = target as Array<File>?
                if (dir != null) {
                    for (file in dir) {
                        FileUtils.deleteRecursively(file)
                    }
                }
            }
        }
    }
}
