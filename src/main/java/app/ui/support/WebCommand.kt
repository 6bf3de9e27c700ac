/*
 * Commands a web page can send: close, refresh, or open a deep link given as a string.
 */
package app.ui.support

sealed class WebCommand {
    data object Close : WebCommand()
    data object Refresh : WebCommand()
    data class DeepLink(val value: String) : WebCommand()
}
