/*
 * The contract the renderer draws from: observable state plus three click handlers.
 */
package topbar

import state.SnapshotState

interface TopBarComponent {
    val state: SnapshotState<TopBarComponentState>

    fun onSupportIconClick()
    fun onNavigationIconClick()

    fun onOpenSecretScreen()
}
