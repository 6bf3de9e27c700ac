/*
 * Binds a FabView to its view model by rendering each view state and routing clicks. Fades run
 * only when visibility really changes. The content view is rebuilt only when the content id
 * differs from the view's label. Clicks go to the navigator while it supplies a model; otherwise
 * they are handled as new-bonus clicks.
 */
package fab

import android.widget.FrameLayout
import app.analytics.events.CloseFabEvent
import events.FabBonusType
import app.analytics.events.FabClickEvent
import app.ui.player.FabViewAddContentRunnable
import com.welteza.app.model.ProfileTab
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ProfileNavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.widget.FabView

class FabController(
    fabView: FabView,
    activity: MainActivity,
    fabViewModel: FabViewModel,
) {

    val viewModel = fabViewModel

    init {
        // The observer is tied to the activity's lifecycle, so states arrive only while the
        // activity is active.
        fabViewModel.viewState.observe(activity) { viewState ->
            val fadeInAnim = fabView.fadeInAnimator
            val fadeOutAnim = fabView.fadeOutAnimator

            when (viewState) {
                FabViewState.Hidden -> {
                    // The flag check keeps repeated Hidden states from restarting the fade-out.
                    if (fabView.isFabVisible) {
                        fabView.isFabVisible = false
                        fadeInAnim.cancel()
                        fadeOutAnim.start()
                    }
                    // The position resets to BOTTOM on every Hidden state, even when the FAB is
                    // already hidden.
                    fabView.setPosition(FabViewState.FabPosition.BOTTOM)
                }
                is FabViewState.Visible -> {
                    // This only fires when the view isn't already marked visible, so repeated
                    // Visible states don't replay the fade-in.
                    if (true != fabView.isFabVisible) {
                        fabView.isFabVisible = true
                        fadeOutAnim.cancel()
                        fadeInAnim.start()
                    }


                    val content = viewState.content
                    // A changed id swaps the view: the old view leaves contentContainer and a
                    // fresh one from createView is stored. A matching id keeps the current view.
                    if (fabView.label != content.id) {
                        fabView.label = content.id

                        fabView.auxiliaryState
                            ?.view
                            ?.let { oldContentView ->
                                fabView.binding.contentContainer.removeView(oldContentView)
                            }

                        val auxiliaryState = content.createView(fabView.context)
                        fabView.auxiliaryState = auxiliaryState
                        val contentView = auxiliaryState.view

                        contentView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                        )

                        // View.post queues this on the view's UI thread, so it runs after the
                        // current pass.
                        fabView.post(
                            FabViewAddContentRunnable(
                                fabView,
                                contentView,
                                auxiliaryState,
                                content,
                            )
                        )
                    } else {
                        // With the same content still shown, reset it and re-apply the expanded
                        // flag to the kept state.
                        fabView.auxiliaryState
                            ?.let { auxiliaryState ->
                                val expanded = true == fabView.isFabVisible
                                viewState.content.reset()
                                auxiliaryState.setExpanded(expanded)
                            }
                    }

                    fabView.setPosition(viewState.position)
                }
            }

        }

        fabView.setListener(object : FabListener {
            override fun onPrimaryClick() {
                // uiState is true while the navigator's model is non-null, so the navigator
                // handles the click.
                if (viewModel.uiState.value) {
                    viewModel.navigator?.onPrimaryClick()
                } else {
                    // A new-bonus click hides the bonus, reports the click with the current screen
                    // and opens the profile balance tab.
                    viewModel.newBonusesRepository.hide()
                    val bonusType = FabBonusType.NEW_BONUS
                    viewModel.appReport.onEvent(FabClickEvent(viewModel.screen))
                    viewModel.navigate(ProfileNavCmd(ProfileTab.BALANCE))
                }
            }

            override fun onSecondaryClick() {
                if (viewModel.uiState.value) {
                    viewModel.navigator?.onSecondaryClick()
                } else {
                    viewModel.newBonusesRepository.hide()
                    val bonusType = FabBonusType.NEW_BONUS
                    viewModel.appReport.onEvent(CloseFabEvent(viewModel.screen))
                }
            }
        })
    }

    /** Hands the FAB the shown screen and whether it may appear there; an open navigator closes. */
    fun update(screen: Screen?, isFabAllowed: Boolean) {
        // This feeds the enabled slot of CombinedFabFlow, so false hides the FAB whatever model is
        // set.
        viewModel.enabledState.value = isFabAllowed
        viewModel.screen = screen
        viewModel.navigator?.onDismiss()
    }
}
