/*
 * Receives a toolbar model for the screen to apply.
 */
package app.ui.support

interface ToolbarListener {
    fun onToolbarModel(model: ToolbarActivityModel)
}
