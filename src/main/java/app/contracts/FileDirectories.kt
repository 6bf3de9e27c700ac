/*
 * Declares paired setters and nullable getters for base, cache and log directories.
 */
package app.contracts

import java.io.File

interface FileDirectories {
    fun setBaseDir(dir: File)
    fun getBaseDir(): File?

    fun getCacheDir(): File?
    fun setCacheDir(dir: File)

    fun setLogDir(dir: File)
    fun getLogDir(): File?
}
