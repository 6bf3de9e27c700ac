/*
 * Suspending contract that runs a named request and returns any result.
 */
package network

interface RequestExecutor {
    suspend fun execute(name: String): Any
}
