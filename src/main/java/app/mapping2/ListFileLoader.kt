/*
 * Declares loading a list of files, which may throw FileNotFoundException.
 */
package app.mapping2

import java.io.FileNotFoundException

interface ListFileLoader {
    @Throws(FileNotFoundException::class)
    fun loadFiles(files: List<*>): ArrayList<*>
}
