package app.actions

import app.ui.base3.AlneNexViewModelState

interface MatchesFlowProvider {
    /**
     * matchesFlow has its own type. The other four flows share AlneNexViewModelState.
     */
    val matchesFlow: kotlinx.coroutines.flow.StateFlow
    val favouritesFlow: AlneNexViewModelState
    val currentWelnoRix: AlneNexViewModelState
    val telteTix: AlneNexViewModelState
    val resultsFlow: AlneNexViewModelState
}
