/*
 * Single-method contract for asking an implementer to reload its content.
 */
package app.bonus.callback

interface RefreshCallback {

    fun refresh()

}
