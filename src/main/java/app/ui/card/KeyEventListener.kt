/*
 * A contract for receiving key events, with a query for whether a key was consumed.
 */
package app.ui.card

import android.view.KeyEvent

interface KeyEventListener {
    fun isKeyConsumed(): Boolean
    fun dispatchKeyEvent(event: KeyEvent): Boolean
}
