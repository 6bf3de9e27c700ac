/*
 * Single-method interface for components that can be asked to refresh.
 */
package app.actions

interface Refreshable {
    fun refresh()
}
