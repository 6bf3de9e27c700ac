/*
 * Shows the second registration step, where the user can create a password or skip it. One
 * password field, checked by a required rule and a weak-password rule, feeds the inputStates that
 * Koin passes into RegistrationStep2ViewModel along with the registration result from the screen
 * arguments. The keyboard done action, the set-password button and the skip button each hand this
 * fragment to their own listener class. Each view state from the view model then sets the enabled
 * state of the inputs and rebinds the submit button.
 */
package com.welteza.app.ui.dorraVex

import app.ui.support.ToolbarActivityModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.binding.InputFormBinding
import app.common.util.animateChanges
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.PasswordInputHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.dorravex.RegistrationStep2Args
import app.dorravex.RegistrationStep2ClickListener
import app.dorravex.RegistrationStep2ContentBase
import app.dorravex.RegistrationStep2FinishClickListener
import app.dorravex.RegistrationStep2SubmitAction
import app.dorravex.RegistrationStep2ViewModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import app.ui.input2.createWeakPasswordRule

class RegistrationStep2Fragment : BaseInputFragment<InputFormBinding, RegistrationStep2ContentBase>() {

    override fun getScreen(): Screen = Screen.REGISTRATION_STEP_2

    /**
     * Parsed lazily from screenArguments, once, on first access.
     */
    private val args by lazy { RegistrationStep2Args.fromBundle(screenArguments) }

    /**
     * Koin passes the fragment's inputStates and args.registrationResult as parameters when this
     * view model is first resolved.
     */
    private val registrationViewModel by viewModel<RegistrationStep2ViewModel> {
        parametersOf(
            inputStates,
            args.registrationResult
        )
    }

    /**
     * Narrows the concrete view model to the FocusViewModel type that the base class works with.
     */
    internal val viewModel: FocusViewModel<RegistrationStep2ContentBase> get() = registrationViewModel

    override fun getViewModel(): FocusViewModel<RegistrationStep2ContentBase> = viewModel

    override fun getScrollView(): NestedScrollView? = null

    /**
     * The list holds only the new-password field, wrapped around the layout's newPasswordEditText
     * and given both the required rule and the weak-password rule.
     */
    override fun createInputs(binding: InputFormBinding): List<InputFieldModel<*>> {
        return listOf(
            InputFieldModel(
                listOf(
                    createRequiredRule(R.string.validation_new_password_is_empty),
                    createWeakPasswordRule()
                ),
                EditTextInputWidget(binding.newPasswordEditText),
                true
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputFormBinding {
        return InputFormBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: InputFormBinding) {
        super.onBindingCreated(binding)

        binding.newPasswordEditText.run {
            PasswordInputHelper(this, false)
        }
    }

    override fun onBindingCreated(binding: InputFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the activity toolbar title to the create_password string each time the binding is
        // created.
        sendModelToActivity(ToolbarActivityModel(R.string.create_password.toTextWrapper()))

        // Pressing done on the keyboard and tapping the set-password button use separate action
        // classes, both built around this fragment.
        binding.newPasswordEditText.internalEditText.setOnDoneAction(
            RegistrationStep2SubmitAction(this)
        )
        binding.setPasswordButton.setOnClickAction(
            RegistrationStep2ClickListener(this)
        )
        binding.skipButton.setOnClickAction(
            RegistrationStep2FinishClickListener(this)
        )
    }

    override fun onViewModelUpdated(
        binding: InputFormBinding,
        viewState: RegistrationStep2ContentBase,
        index: Int
    ) {
        viewState.apply {
            if (viewState.isSubmitEnabled) setAllEnabled(false) else setAllEnabled(true)
            // The submit button is rebound from the view state's submitButton on every update.
            binding.setPasswordButton.bindModel(submitButton, true)

            // With index 0 the button row is bound without animation; any later index animates the
            // change.
            if (index > 0) {
                binding.buttonRow.animateChanges()
            }
        }
    }

    /**
     * Runs AuthFinishNavCmd and reports the key as consumed in every case.
     */
    override fun isKeyConsumed(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }
}
