/*
 * Covers file access for the datastore: it gets StoredData from its file or an input stream, and
 * writes values, which may throw IOException.
 */
package datastore

import java.io.FileInputStream
import java.io.IOException
import storage.StoredData

/**
 * Reads and writes the stored data.
 */
interface DataStoreStorage<T : Any> {
    fun getFile(): StoredData
    
    fun openStream(stream: FileInputStream): StoredData

    @Throws(IOException::class)
    fun writeTo(value: T, stream: FileStore.WriteStream)
}
