/*
 * Callback contract that delivers a single Message result to its implementer.
 */
package callbacks

import app.drive.Message

interface ResultCallback {
    fun onResult(data: Message)
}
