/*
 * A contract for adding and removing KeyEventListener instances.
 */
package app.ui.card

interface KeyEventRegistry {
    fun addKeyListener(listener: KeyEventListener)
    fun removeKeyListener(listener: KeyEventListener)
}
