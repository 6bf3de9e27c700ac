/*
 * Disabled means no host filter; Enabled carries the chosen hosts.
 */
package app.networktraffic.step1

sealed class ShareState {

    data object Disabled : ShareState()

    data class Enabled(val hosts: Set<String>) : ShareState()

}
