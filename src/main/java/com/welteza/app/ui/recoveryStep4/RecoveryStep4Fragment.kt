/*
 * Drives the last recovery step, where the user sets a new password. It has a single password
 * input, validated as required and then as not weak, and a ready button whose click goes to a
 * PasswordFocusHandler holding this fragment. Its view model is built lazily by Koin from the
 * recoveryBundle argument and inputStates. Each state update passes isInProgress() to
 * setAllEnabled, rebinds the ready button from buildState(), and fades the content in after the
 * first render. A key routed to isKeyConsumed runs the auth finish navigation command and is
 * reported as consumed.
 */
package com.welteza.app.ui.recoveryStep4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.util.fadeIn
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import app.binding.RecoveryStep4Binding
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.cyvoza.handler.PasswordInputHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.recoveryStep4.PasswordFocusHandler
import com.welteza.app.ui.authFlow.recovery.step4.RecoveryStep4FragmentArgs
import app.ui.recoveryStep4.RecoveryStep4BaseModel
import app.ui.recoveryStep4.RecoveryStep4ViewModel
import app.ui.support.ToolbarActivityModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import app.ui.input2.createWeakPasswordRule

class RecoveryStep4Fragment : BaseInputFragment<RecoveryStep4Binding, RecoveryStep4BaseModel>() {
    /**
     * Parsed on first access with requireArguments(), which throws if no arguments bundle was
     * attached.
     */
    private val args: RecoveryStep4FragmentArgs by lazy { RecoveryStep4FragmentArgs.fromBundle(requireArguments()) }

    /**
     * Public, unlike args; its first read triggers Koin resolution and with it parsing of the
     * navigation arguments.
     */
    val stepViewModel: RecoveryStep4ViewModel by viewModel { parametersOf(args.recoveryBundle, inputStates) }

    override fun onBindingCreated(binding: RecoveryStep4Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(ToolbarActivityModel(R.string.create_password.toTextWrapper(), 100))

        binding.readyButton.setOnClickAction(PasswordFocusHandler(this))
    }

    override fun onViewModelUpdated(binding: RecoveryStep4Binding, viewState: RecoveryStep4BaseModel, renderCount: Int) {
        // Enablement is set both ways on every render, so inputs are re-enabled once work is no
        // longer in progress.
        if (viewState.isInProgress()) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }

        binding.readyButton.bindModel(viewState.buildState(), animate = true)

        // A renderCount of 0 skips the fade, so only later renders animate the content.
        if (renderCount > 0) {
            fadeIn(binding.content, 250L)
        }
    }

    /**
     * The empty check is listed before the weak password rule, so an empty field is checked
     * against the required rule first.
     */
    override fun createInputs(binding: RecoveryStep4Binding): List<InputFieldModel<*>> = listOf(
        InputFieldModel(
            rules = listOf(
                createRequiredRule(R.string.validation_password_is_empty),
                createWeakPasswordRule()
            ),
            inputWidget = EditTextInputWidget(binding.passwordEditText),
            phoneMode = true
        )
    )

    override fun getScrollView() = binding?.scrollView

    // The view model's inputs are its RecoveryStep4Model, a RecoveryStep4BaseModel.
    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): FocusViewModel<RecoveryStep4BaseModel> = stepViewModel as FocusViewModel<RecoveryStep4BaseModel>

    /**
     * Always returns true after the command runs, so the key is reported as consumed in every
     * case.
     */
    override fun isKeyConsumed(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun getScreen() = Screen.RECOVERY_STEP_4

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecoveryStep4Binding {
        val rootView = inflater.inflate(R.layout.recovery_step_4, container, false)
        return RecoveryStep4Binding.bind(rootView)
    }

    /**
     * The helper is created for the password field with true as its second argument and is not
     * stored.
     */
    override fun onBindingCreated(binding: RecoveryStep4Binding) {
        PasswordInputHelper(binding.passwordEditText, true)
    }
}
