/*
 * Single-method contract; each implementer decides what reset restores.
 */
package app.ui.listeners

interface Resettable {
    fun reset()
}
