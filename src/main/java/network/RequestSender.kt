/*
 * Suspending contract that sends a named request, returning a Serializable result.
 */
package network

import java.io.Serializable

interface RequestSender {
    suspend fun send(name: String): Serializable
}
