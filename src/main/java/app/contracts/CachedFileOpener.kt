/*
 * Declares resolving a file from two integer keys, a name and a hash; the result may be null, or
 * FileNotFoundException may be thrown.
 */
package app.contracts

import java.io.File
import java.io.FileNotFoundException

interface CachedFileOpener {
    @Throws(FileNotFoundException::class)
    fun openFile(
        typeKey: Int,
        bucketKey: Int,
        fileName: String?,
        hash: String?,
    ): File?
}
