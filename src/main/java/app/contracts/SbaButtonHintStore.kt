/*
 * Declares a read-only visibility flag for the SBA button hint and a call that hides it.
 */
package app.contracts

interface SbaButtonHintStore {
    val isTextMoveToSbaButtonVisible: Boolean
    fun hideTextMoveToSbaButton()
}
