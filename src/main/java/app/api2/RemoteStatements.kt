/*
 * Loads the messages of one type; the returned list may contain nulls.
 */
package app.api2

import app.drive.Message
import app.drive.MessageType

interface RemoteStatements {
    suspend fun loadStatements(messageType: MessageType): MutableList<Message?>
}
