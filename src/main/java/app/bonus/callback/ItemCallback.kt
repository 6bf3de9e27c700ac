/*
 * Listener contract that reports clicks on a transaction item and changes to it.
 */
package app.bonus.callback

import app.drive.Transaction

interface ItemCallback {

    fun onItemClicked(item: Transaction)
    fun onItemChanged(item: Transaction)
}
