/*
 * Contract for building photo option rows from an optional file and a request code.
 */
package app.photooptions

import app.match.list.ListSimpleItemDelegate
import java.io.File

interface PhotoOptionsSource {
    fun createOptions(file: File?, requestCode: Int) : ArrayList<ListSimpleItemDelegate>
}
