/*
 * This fragment shows a progress bar or an error view, depending on the state posted by
 * UserEditStep0ViewModel. It has no content of its own. Once its data loads, the view model
 * navigates on to the next step. Actions raised by the error view come back through onAction,
 * which reruns the view model's load. The fragment also sets the toolbar title when its binding is
 * created.
 */
package com.welteza.app.ui.userEditStep0

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LoadingErrorBinding
import app.common.util.setVisible
import app.common.util.sendModelToActivity
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.support.ToolbarActivityModel
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import actions.Action
import actions.dispatch
import actions.ActionListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserEditStep0Fragment : BaseFragment<LoadingErrorBinding>(), ActionListener {

    private val viewModel: UserEditStep0ViewModel by viewModel()

    override fun createRootController(): BaseViewModel = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null state or a null binding is ignored instead of touching views.
        viewModel.state.observe(viewLifecycleOwner, { uiState ->
            val viewBinding = binding
            if (uiState == null || viewBinding == null) return@observe

            when (uiState) {
                is UiState.LoadingState -> {
                    viewBinding.errorView.setVisible(false)
                    viewBinding.progressBar.setVisible(true)
                }
                is UiState.Error -> {
                    viewBinding.errorView.setVisible(true)
                    viewBinding.progressBar.setVisible(false)
                    // Hands the dialog parameters built by the view model to the error view.
                    viewBinding.errorView.setViewState(uiState.state)
                }
                is UiState.SuccessState -> {
                    // Success hides both views, because navigating away is left to the view model.
                    viewBinding.errorView.setVisible(false)
                    viewBinding.progressBar.setVisible(false)
                }
            }
        })
    }

    override fun onBindingCreated(binding: LoadingErrorBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Without this registration, actions from the error view would never reach onAction.
        binding.errorView.setActionListener(this)
        sendModelToActivity(ToolbarActivityModel(R.string.security_settings.toTextWrapper()))
    }

    override fun getScreen(): Screen =
        OtherScreens.USER_EDIT_STEP_0

    override fun onAction(action: Action) {
        // The view model builds its error dialogs with this same DEFAULT_CODE. The block passed
        // here reloads the data.
        action.dispatch(DEFAULT_CODE, this) {
            viewModel.load()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingErrorBinding {
        return LoadingErrorBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Keep this equal to UserEditStep0ViewModel.DEFAULT_CODE.
         */
        const val DEFAULT_CODE = 4100
    }
}
