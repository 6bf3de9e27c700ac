/*
 * A contract for objects that can be asked to refresh.
 */
package app.ui.card

interface Refreshable {
    fun refresh()
}
