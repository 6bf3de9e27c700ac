/*
 * Runs the first registration step, where the user gives an email, an optional promo code and
 * agreement to terms. Screen arguments supply a registration bundle, which goes to a Koin-built
 * view model along with the base class's input states. Each state update re-renders the screen:
 * loading disables the inputs, and the state also sets the button and the checkbox. The register
 * button, the promo code's done action and the checkbox each pass events to listeners built with
 * this fragment. Back input runs the auth-finish navigation command.
 */
package com.welteza.app.ui.registrationStep1Flow

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import app.ui.base3.BaseInputFragment
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import databinding.FragmentRegistrationStep1Binding
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createEmailRule
import app.actions.UrlClickMovementMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import registrationstep1.RegistrationStep1ActionListener
import registrationstep1.RegistrationStep1Args
import registrationstep1.RegistrationStep1State
import registrationstep1.RegistrationStep1CheckedListener
import registrationstep1.RegistrationStep1ClickListener
import registrationstep1.RegistrationStep1ViewModel
import app.ui.support.ToolbarActivityModel
import app.common.util.fromHtml
import app.common.util.sendModelToActivity
import app.common.util.setCheckBoxEnabled
import app.common.util.setCheckedState
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.common.util.setTextEnabled

class RegistrationStep1Fragment :
    BaseInputFragment<FragmentRegistrationStep1Binding, RegistrationStep1State>() {

    /**
     * Lazy, so the screen arguments are parsed only on first use. Both the view model factory and
     * the toolbar title read them.
     */
    private val args by lazy { RegistrationStep1Args.fromBundle(screenArguments) }

    override fun getViewModel() = viewModel

    /**
     * Koin builds this lazily with two parameters in this order: the base class's input states,
     * then the registration bundle.
     */
    internal val viewModel: RegistrationStep1ViewModel by viewModel {
        parametersOf(
            inputStates,
            args.registrationBundle
        )
    }

    override fun getScrollView(): NestedScrollView? = binding?.scroll

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRegistrationStep1Binding {
        return FragmentRegistrationStep1Binding.bind(inflater.inflate(R.layout.fragment_registration_step_1, container, false))
    }

    /**
     * Adds clear-button handling to both text fields.
     */
    override fun onBindingCreated(b: FragmentRegistrationStep1Binding) {
        ClearableEditTextBinder(b.emailEditText)
        ClearableEditTextBinder(b.promoCodeEditText)
    }

    /**
     * Lists two inputs. Email is checked by an email rule. Promo code has an empty rule list, so
     * validation never rejects it.
     */
    override fun createInputs(b: FragmentRegistrationStep1Binding): List<InputFieldModel<*>> {
        return listOf(
            InputFieldModel(
                listOf(createEmailRule(this, true)),
                EditTextInputWidget(b.emailEditText),
                true
            ),
            InputFieldModel(
                emptyList(),
                EditTextInputWidget(b.promoCodeEditText),
                true
            )
        )
    }

    /**
     * Example: when loading, every input is disabled. When not loading and promoCodeEnabled is
     * false, email is enabled and promo code stays disabled.
     */
    override fun onViewModelUpdated(b: FragmentRegistrationStep1Binding, viewState: RegistrationStep1State, prevViewState: Int) {
        viewState.run {
            val isEnabled = !loading
            setInputEnabled(R.id.email_edit_text, isEnabled)
            setInputEnabled(R.id.promo_code_edit_text, isEnabled && promoCodeEnabled)
            b.agreementCheckBox.setCheckBoxEnabled(isEnabled)
            b.agreementTextView.setTextEnabled(isEnabled)

            b.registerButton.bindModel(button, true)

            // Sets the checkbox from state on every update, so it follows the view model rather
            // than only the user's taps.
            b.agreementCheckBox.setCheckedState(agreed)
        }
    }

    override fun onBindingCreated(b: FragmentRegistrationStep1Binding, savedInstanceState: Bundle?) {
        // The base setup runs first, before listeners and views are configured here.
        super.onBindingCreated(b, savedInstanceState)

        // The toolbar shows the phone number from the registration bundle.
        sendModelToActivity(ToolbarActivityModel(args.registrationBundle.uiPhone.toTextWrapper()))

        b.registerButton.setOnClickAction(RegistrationStep1ClickListener(this))

        b.promoCodeEditText.internalEditText.setOnDoneAction(RegistrationStep1ActionListener(this))

        b.agreementCheckBox.setOnCheckedChangeListener(RegistrationStep1CheckedListener(this))

        // Autofill hints need API 26 (O) or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            b.emailEditText.internalEditText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
        }

        b.promoCodeEditText.internalEditText.setImeOptions(EditorInfo.IME_NULL)

        b.agreementTextView.run {
            // Takes the remote confirmation text in the current language and parses it as HTML. If
            // no text exists for that language, the view gets an empty string.
            text = KoinHelper.remoteSettingsGetter.registerSettings.getConfirmText().getLanguageText(
                KoinHelper.languageSettings.language
            )?.fromHtml() ?: ""
            // Lets links in the agreement text respond to clicks.
            movementMethod = UrlClickMovementMethod(activity)
        }
    }

    /**
     * Returns true so the key counts as handled, after it starts the auth-finish navigation.
     */
    override fun isKeyConsumed(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun getScreen(): Screen =
        Screen.REGISTRATION_STEP_1
}
