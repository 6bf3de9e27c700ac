package files

import java.io.File

/**
 * File writes the commands make; the text replaces whatever the file held.
 */
object FileUtils {
    fun writeText(file: File, text: String) = file.writeText(text)
}
