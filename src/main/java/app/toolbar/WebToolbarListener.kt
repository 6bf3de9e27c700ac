/*
 * Receives refresh-button clicks forwarded from the web-view toolbar.
 */
package app.toolbar

interface WebToolbarListener {

    fun onRefresh()

}
