/*
 * Gives a File in the application's files directory, rebuilt on each call, whose name joins a
 * fixed prefix, the holder's name and a fixed suffix.
 */
package app.datastore

import android.content.Context
import java.io.File

class DataStoreFileProvider(
    private val context: Context,
    private val holder: DataStoreHolder
) : Function0<File> {
    override fun invoke(): File {
        return File(context.applicationContext.filesDir, ".preferences_pb" + holder.name + "datastore/")
    }
}
