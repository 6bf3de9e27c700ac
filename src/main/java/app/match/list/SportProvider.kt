/*
 * Declares a read-only sport property that list rows such as SportItem expose.
 */
package app.match.list

import app.drive.Sport

interface SportProvider {

    val sport: Sport

}
