/*
 * Fetches statements of the not-read message type from the remote statements source when invoked.
 */
package app.repository.impl

import app.api2.RemoteStatements
import app.drive.MessageType

internal class NotReadMessagesLoader(private val statements: RemoteStatements) {

    suspend operator fun invoke() = statements.loadStatements(MessageType.NOT_READ)
}
