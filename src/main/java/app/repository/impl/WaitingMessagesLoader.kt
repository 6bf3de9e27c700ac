/*
 * Fetches statements of the waiting message type from the remote statements source.
 */
package app.repository.impl

import app.api2.RemoteStatements
import app.drive.MessageType

internal class WaitingMessagesLoader(private val statements: RemoteStatements) {

    suspend operator fun invoke() = statements.loadStatements(MessageType.WAITING)
}
