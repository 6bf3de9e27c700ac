/*
 * Shows one of three views while beta tester status is being refreshed: a progress bar, an error
 * view or an authorization prompt. The view model is given to BetaTestFragment through
 * getViewModel. Its state LiveData chooses which single view is visible. Actions from the error
 * view come back through onAction, which asks the repository to reload the tester state. The new
 * outcome then reaches this screen as a fresh state.
 */
package com.welteza.app.ui.mideRix.actualize

import actions.Action
import actions.ActionListener
import actions.dispatch
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import mideRix.BetaTestFragment
import mideRix.BetaTestViewModel
import btactualize.BTActualizeFragmentArgs
import com.welteza.app.model.Screen
import app.binding.ScreenStateBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.common.util.setVisible

class BTActualizeFragment : BetaTestFragment<ScreenStateBinding>(), ActionListener {

    private val args: BTActualizeFragmentArgs by lazy {
        BTActualizeFragmentArgs.fromBundle(screenArguments)
    }

    /**
     * needUpdate is handed to Koin as the isAuthorized parameter. It is read from the arguments
     * only when the view model is first created.
     */
    private val viewModel: BTActualizeViewModel by viewModel { parametersOf(args.needUpdate) }

    override fun getViewModel(): BetaTestViewModel = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // A null state is skipped, and a missing binding also skips the update, so a late delivery
        // does nothing once the view has gone.
        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            val screenStateBinding = (binding as ScreenStateBinding?) ?: return@observe
            val isError = viewState is BTActualizeViewState.Error
            val authView = screenStateBinding.needAuthView
            val progressBar = screenStateBinding.progressBar
            val errorView = screenStateBinding.errorView
            // Each branch shows exactly one view and hides the other two. Only the Error branch
            // also fills the error view, with the dialog parameters built by the view model.
            if (isError) {
                errorView.setVisible(true)
                errorView.setViewState((viewState as BTActualizeViewState.Error).viewState)
                progressBar.setVisible(false)
                authView.setVisible(false)
            } else if (viewState is BTActualizeViewState.Loading) {
                errorView.setVisible(false)
                progressBar.setVisible(true)
                authView.setVisible(false)
            } else if (viewState is BTActualizeViewState.Unauthorized) {
                errorView.setVisible(false)
                progressBar.setVisible(false)
                authView.setVisible(true)
            }
        }
    }

    override fun onBindingCreated(binding: ScreenStateBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Registering this fragment is what routes the error view's button presses into onAction.
        binding.errorView.setActionListener(this)
        // The authorization view needs the hosting activity, which is set here once the binding
        // exists.
        binding.needAuthView.activity = activity
    }

    override fun onAction(action: Action) {
        // 4100 is the same id the view model passes to buildErrorDialog. Only actions from that
        // dialog load the beta tester state again (not silently).
        action.dispatch(4100, this) {
            viewModel.betaTestRepository.refreshBetaTesterState(false)
        }
    }

    override fun getScreen(): Screen = Screen.BT_ACTUALIZE

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ScreenStateBinding {
        return ScreenStateBinding.inflate(inflater, parent, false)
    }
}
