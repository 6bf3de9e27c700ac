/*
 * Runs a login screen with a single required session field and a login button, built on
 * BaseInputFragment's binding and view-model callbacks. When the binding is created, it sets the
 * toolbar title and hands this fragment to the listeners for the keyboard done action and the
 * button click. The view model is built from the fragment's input states and sends
 * LoginSessionInputState updates back through onViewModelUpdated. Each update sets whether
 * controls are enabled, rebinds the button and may animate the layout.
 */
package com.welteza.app.ui.loginViaSession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.common.util.animate
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import app.ui.support.ToolbarActivityModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.loginViaSession.LoginSessionButtonClickListener
import app.ui.loginViaSession.LoginSessionCancelClickListener
import app.ui.loginViaSession.LoginSessionInputState
import app.ui.loginViaSession.LoginViaSessionViewModel
import app.binding.LoginViaSessionBinding

class LoginViaSessionFragment : BaseInputFragment<
        LoginViaSessionBinding, LoginSessionInputState>() {

    /**
     * Koin resolves LoginViaSessionViewModel and passes the session field's input state as its
     * construction parameter.
     */
    override fun getViewModel() = viewModel

    /**
     * Created lazily on first access, so inputStates is read as the Koin parameter at that moment,
     * not when the fragment is constructed.
     */
    internal val viewModel: FocusViewModel<LoginSessionInputState> by viewModel<LoginViaSessionViewModel> { parametersOf(inputStates) }

    override fun getScrollView(): NestedScrollView? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoginViaSessionBinding.inflate(inflater, container, false)

    override fun onBindingCreated(
        binding: LoginViaSessionBinding,
        savedInstanceState: Bundle?,
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.authorization.toTextWrapper(),
            )
        )
        binding.sessionEditText.internalEditText.setOnDoneAction(LoginSessionCancelClickListener(this))
        binding.loginButton.setOnClickAction(LoginSessionButtonClickListener(this))
    }

    override fun onBindingCreated(binding: LoginViaSessionBinding) {
        ClearableEditTextBinder(binding.sessionEditText)
    }

    override fun onViewModelUpdated(
        binding: LoginViaSessionBinding,
        state: LoginSessionInputState,
        hasChanged: Int,
    ) {
        // Every update reapplies the enabled state: controls are disabled while isLoading is true
        // and enabled again otherwise.
        if (state.isLoading) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }

        // The button's model is rebuilt from the current state on each update rather than kept
        // between updates.
        binding.loginButton.bindModel(state.buildState(), true)

        // The 250 ms layout animation runs only for a positive hasChanged, so an update with
        // hasChanged 0 redraws without animating.
        if (hasChanged > 0) {
            binding.rootLayout.animate(250L)
        }
    }

    /**
     * Declares one input, the session field, whose only rule fails on empty text with the
     * validation_session_empty message.
     */
    override fun createInputs(binding: LoginViaSessionBinding): List<InputFieldModel<*>> =
        listOf(InputFieldModel(
            listOf(
                createRequiredRule(R.string.validation_session_empty)
            ),
            EditTextInputWidget(binding.sessionEditText),
            true,
        ))

    /**
     * Identifies this screen to the base fragment as LOGIN_VIA_SESSION.
     */
    override fun getScreen(): Screen = Screen.LOGIN_VIA_SESSION
}
