/*
 * Screen for the last registration step, where the user sets a new password and enters it again.
 * The fragment builds two input models (the password with empty and too-easy rules, the repeat
 * with an empty rule) and binds them to the two password fields. The view model is created with
 * the user from the navigation arguments and the base class's inputModels, so both must be ready
 * when viewModel is first read. Both the ready button and the Done action on the repeat field call
 * wannaReady. The view model pushes states back through bindViewState, and back press finishes the
 * auth flow instead of returning to the previous step.
 */
package com.welteza.app.ui.authFlow.register.step3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentRegisterStep3Binding
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextPasswordComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputWidgetOlimp
import com.welteza.app.uiCore.input.validationPasswordIsEmpty
import com.welteza.app.uiCore.input.validationPasswordVeryEasy
import com.welteza.app.uiCore.input.validationRePasswordIsEmpty
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegisterStep3Fragment : BaseInputFragmentNew<RegisterStep3ViewState, FragmentRegisterStep3Binding>() {

    /**
     * Parsed lazily, once, on first access, from the fragment's arguments.
     */
    private val args by lazy { RegisterStep3FragmentArgs.fromBundle(getSafeArguments()) }
    /**
     * The user passed from the previous step and the input models are handed to the view model as
     * constructor parameters.
     */
    private val viewModel by viewModel<RegisterStep3ViewModel> {
        parametersOf(args.user, inputModels)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegisterStep3Binding {
        return FragmentRegisterStep3Binding.inflate(inflater, container, false)
    }

    /**
     * The binding root serves as the scroll container, and it is null when no binding exists.
     */
    override fun getAnyNestedScrollView(): NestedScrollView? {
        return binding?.root
    }

    override val baseInputViewModelNew get(): BaseInputViewModelNew<RegisterStep3ViewState> {
        return viewModel
    }

    override fun onBindingCreated(binding: FragmentRegisterStep3Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? ActivityWithTitle)?.changeTitle(R.string.create_password)
        (activity as? ActivityWithProgress)?.changeProgress(100)

        // The listener is debounced against rapid repeat taps, and wannaReady also ignores calls
        // while a request is loading.
        binding.readyButton.setDebounceOnClickListener {
            viewModel.wannaReady()
        }
        // Pressing Done on the repeat field submits the same way as the ready button.
        binding.rePasswordEditText.internalEditText.setActionDone {
            viewModel.wannaReady()
        }
    }

    override fun bindViewState(viewState: RegisterStep3ViewState, changesCount: Int) {
        // State updates that arrive without a view are dropped.
        val binding = binding ?: return

        // Inputs stay locked while the password change and login run, so the text cannot change
        // during the request.
        if (viewState.isLoading()) {
            disableAllInputs()
        } else {
            enableAllInputs()
        }

        binding.readyButton.bind(viewState.readyButtonModel)

        // Layout changes animate only when changesCount is above zero, so a bind with a count of 0
        // renders without animation.
        if (changesCount > 0) {
            binding.content.selfAnimating(300L)
        }
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()

        // Each password field is wrapped in the password component once the inputs have been set
        // up.
        binding?.let { binding ->
            EditTextPasswordComponent(binding.passwordEditText)
            EditTextPasswordComponent(binding.rePasswordEditText)
        }
    }

    /**
     * Returning true consumes back, so default back handling does not run and the flow goes
     * straight to its finish command.
     */
    override fun onBackPressed(): Boolean {
        AuthFinishNavCmd().executeWithFragment(this)
        return true
    }

    /**
     * Returns no models if there is no binding. Neither rule checks that the two entries match,
     * because wannaReady performs that check.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        val binding = binding ?: return emptyList()

        return listOf(
            InputUIModel(
                rules = listOf(
                    validationPasswordIsEmpty(),
                    validationPasswordVeryEasy()
                ),
                inputWidget = InputWidgetOlimp(binding.passwordEditText)
            ),
            InputUIModel(
                rules = listOf(
                    validationRePasswordIsEmpty()
                ),
                inputWidget = InputWidgetOlimp(binding.rePasswordEditText),
            ),
        )
    }
}
