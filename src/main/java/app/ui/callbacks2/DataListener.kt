/*
 * Receives a loaded Sport through one callback method.
 */
package app.ui.callbacks2

import app.drive.Sport

interface DataListener {
    fun onDataLoaded(data: Sport)
}
