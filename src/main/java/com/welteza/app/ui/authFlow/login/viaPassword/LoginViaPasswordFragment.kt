/*
 * Runs a login screen where the user enters either a phone number or a text credential, plus a
 * password. The fragment builds the three input models, and Koin passes them to the view model.
 * Buttons, links and the keyboard's done action only forward intents to the view model. Each new
 * view state comes back through bindViewState, which shows and enables the active identifier
 * field, sets the sentence offering the other method, and configures the pin-code button.
 * method1Text and method2Text stay null until initTexts runs inside onBindingCreated.
 */
package com.welteza.app.ui.authFlow.login.viaPassword

import android.graphics.Typeface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentLoginViaPasswordBinding
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.PinCodeState
import com.welteza.app.model.getUIPhoneRules
import com.welteza.app.model.forScreens.authFlow.AuthFinishNavCmd
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextClearComponent
import com.welteza.app.ui.common.component.EditTextClearPhoneComponent
import com.welteza.app.ui.common.component.EditTextPasswordComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.ClickSpan
import com.welteza.app.uiCore.CustomTypefaceSpan
import com.welteza.app.uiCore.input.InputRule
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputUIModelPhone
import com.welteza.app.uiCore.input.InputWidgetOlimp
import com.welteza.app.uiCore.input.InputWidgetOlimpPhone
import com.welteza.app.uiCore.input.validationCredentialIsEmpty
import com.welteza.app.uiCore.input.validationPasswordIsEmpty
import com.welteza.app.uiCore.input.validationPhoneIsEmpty
import com.welteza.app.uiCore.input.validationPhoneIsNotCorrect
import com.welteza.app.uiCore.input.validationsCredentialIsNotCorrect
import com.welteza.app.util.bindAlphaAnimated
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindSelection
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getTypeface
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import app.common.util.showKeyboard
import com.welteza.app.util.toInt
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginViaPasswordFragment : BaseInputFragmentNew<LoginViaPasswordViewState, FragmentLoginViaPasswordBinding>() {

    /**
     * Parsed lazily from the fragment arguments and read only in onBackPressed.
     */
    private val args: LoginViaPasswordFragmentArgs by lazy { LoginViaPasswordFragmentArgs.fromBundle(getSafeArguments()) }
    /**
     * Sentence whose phone part is a link; it is bound while the credential method is active.
     */
    private var method1Text: CharSequence? = null
    /**
     * Sentence whose credential part is a link; it is bound while the phone method is active.
     */
    private var method2Text: CharSequence? = null

    /**
     * Resolved once, on the first view state that needs the pin-code label.
     */
    private val pinCodeText by lazy { getStringSafety(R.string.login_pin_code) }
    private val pinCodeBiometricText by lazy { getStringSafety(R.string.login_pin_code_biometric) }

    /**
     * inputModels is passed as a Koin parameter when the view model is first resolved, so the
     * validation rules reach it from here.
     */
    private val viewModel: LoginViaPasswordViewModel by viewModel { parametersOf(inputModels) }
    /**
     * Hands the same view model instance to the base class.
     */
    override val baseInputViewModelNew get(): BaseInputViewModelNew<LoginViaPasswordViewState> {
        return viewModel
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentLoginViaPasswordBinding {
        return FragmentLoginViaPasswordBinding.inflate(inflater, container, false)
    }

    override fun getAnyNestedScrollView(): NestedScrollView? {
        return binding?.root
    }

    override fun onBindingCreated(binding: FragmentLoginViaPasswordBinding, savedInstanceState: Bundle?) {
        // The base setup runs before any views here are wired.
        super.onBindingCreated(binding, savedInstanceState)
        (activity as? ActivityWithTitle)?.changeTitle(R.string.authorization)
        (activity as? ActivityWithProgress)?.changeProgress(0)

        binding.apply {
            prepareCredentialEditText(credentialEditText)
            prepareBottomActionButton(context, bottomActionButton, remoteSettingsGetter)

            loginButton.setDebounceOnClickListener { viewModel.wannaLogin() }
            recoveryButton.setDebounceOnClickListener { viewModel.wannaRecovery() }
            bottomActionButton.setDebounceOnClickListener { viewModel.wannaBottomAction() }
            loginViaPinCodeButton.setDebounceOnClickListener { viewModel.wannaLoginViaPinCode() }

            // The keyboard's done action on the password field submits the same way the login
            // button does.
            passwordEditText.internalEditText.setActionDone {
                viewModel.wannaLogin()
            }

            // setAutofillHints only exists from API 26, so older devices get no autofill hints.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                phoneEditText.internalEditText.setAutofillHints("phoneNumber")
                passwordEditText.internalEditText.setAutofillHints("password")
            }

            // The link texts are built before the deferred layout work queued by
            // initBottomActionButton.
            initTexts(this)
            initBottomActionButton(this)
        }
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()
        // The clear and visibility helpers attach only once the inputs exist; if the binding is
        // already gone, this is skipped.
        binding?.apply { bindDependentInputClearables(this) }
    }

    // Stretches the content to the scroll view's height, then fades in the bottom action button
    private fun initBottomActionButton(binding: FragmentLoginViaPasswordBinding) {
        // post waits until layout has run, so root.height is measured; with an 800 px scroll view,
        // content becomes 800 px tall. The fade only starts when layoutParams is non-null.
        binding.root.post {
            val newHeight = binding.root.height
            binding.content.layoutParams?.also {
                it.height = newHeight
                binding.content.layoutParams = it
                binding.bottomActionButton.bindAlphaAnimated(1f, 300L)
            }
        }
    }

    private fun initTexts(binding: FragmentLoginViaPasswordBinding) {
        val context = requireContext()
        // Falls back from the black font to the bold font, then to the system bold typeface.
        val typeface = context.getTypeface(R.font.roboto_black) ?: context.getTypeface(R.font.roboto_bold)
            ?: Typeface.DEFAULT_BOLD
        val phoneNumber = getStringSafety(R.string.phone_number)
        // The surrounding spaces are part of this string, so they count in the span offsets below.
        val or = " ${getStringSafety(R.string.or)} "
        val credential = getStringSafety(R.string.login_credential)

        // Two builders with identical text are needed because each carries a link on a different
        // part.
        val ssb1 = SpannableStringBuilder(phoneNumber + or + credential)
        val ssb2 = SpannableStringBuilder(phoneNumber + or + credential)

        val clickSpan1 =
            ClickSpan(
                onClickListener = {
                    binding.apply {
                        // Taps on the link are ignored while the login button is disabled.
                        if (loginButton.isEnabled) {
                            viewModel.newLoginMethod(LoginMethod.WITH_PHONE)

                            // Despite its name, this flag checks the password field; if the
                            // password field has focus, focus stays there.
                            val isCredentialInputFocused = passwordEditText.internalEditText.isFocused
                            val phoneInput = phoneEditText.internalEditText
                            if (!isCredentialInputFocused) {
                                phoneEditText.isEnabled = true
                                // Puts the cursor at the end of the existing text, or at 0 when
                                // the text is null or empty.
                                phoneInput.bindSelection(newPosition = phoneInput.text?.toString()?.length ?: 0)
                                phoneInput.requestFocus()
                                phoneInput.showKeyboard()
                            }
                        }
                    }
                },
                isUnderlineText = true
            )
        // The link covers only the phone part, from 0 to phoneNumber.length.
        ssb1.setSpan(clickSpan1, 0, phoneNumber.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        // The same range is drawn in the chosen heavy typeface; the span gets an empty family
        // name.
        ssb1.setSpan(CustomTypefaceSpan("", typeface), 0, phoneNumber.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        val clickSpan2 = ClickSpan(
            onClickListener = {
                binding.apply {
                    if (loginButton.isEnabled) {
                        // Mirrors the phone link: it switches the method, then focuses the
                        // credential field unless the password field has focus.
                        viewModel.newLoginMethod(LoginMethod.WITH_CREDENTIAL)

                        val isPasswordInputFocused = passwordEditText.internalEditText.isFocused
                        val credentialInput = credentialEditText.internalEditText
                        if (!isPasswordInputFocused) {
                            credentialEditText.isEnabled = true
                            credentialInput.bindSelection(newPosition = credentialInput.text?.toString()?.length ?: 0)
                            credentialInput.requestFocus()
                            credentialInput.showKeyboard()
                        }
                    }
                }
            },
            isUnderlineText = true
        )
        // The link starts after the phone part and the padded "or" part; with lengths 5, 4 and 5,
        // it spans 9 to 14.
        ssb2.setSpan(
            clickSpan2,
            phoneNumber.length + or.length,
            phoneNumber.length + or.length + credential.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb2.setSpan(
            CustomTypefaceSpan("", typeface),
            phoneNumber.length + or.length,
            phoneNumber.length + or.length + credential.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        method1Text = ssb1
        method2Text = ssb2

        binding.loginMethodTextView.apply {
            // Without LinkMovementMethod the ClickSpans receive no taps; the transparent highlight
            // hides the press highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun bindViewState(viewState: LoginViaPasswordViewState, changesCount: Int) {
        binding?.apply {
            // Visibility changes that bindVisibility reports are added here; any positive total
            // animates the content.
            var newChangesCount = changesCount

            val isLoading = viewState.isLoading
            val loginMethod = viewState.loginMethod
            // While loading, every input is disabled. Otherwise all inputs are enabled first, then
            // the inactive identifier field is disabled again, so this order matters.
            if (isLoading) {
                disableAllInputs()
            } else {
                enableAllInputs()
                when (loginMethod) {
                    LoginMethod.WITH_PHONE -> credentialEditText.bindEnabled(false)
                    LoginMethod.WITH_CREDENTIAL -> phoneEditText.bindEnabled(false)
                    else -> {}
                }
            }

            loginButton.bind(viewState.loginButtonModel)

            // The phone field is visible only for WITH_PHONE and the credential field only for
            // WITH_CREDENTIAL; a null method hides both.
            newChangesCount += phoneEditText.bindVisibility(loginMethod == LoginMethod.WITH_PHONE).toInt()
            newChangesCount += credentialEditText.bindVisibility(loginMethod == LoginMethod.WITH_CREDENTIAL).toInt()

            recoveryButton.bindClickable(!isLoading)

            bottomActionButton.bindClickable(!isLoading)

            loginViaPinCodeButton.bindClickable(!isLoading)

            // The sentence always offers the method that is not active; a null method leaves the
            // previous text in place.
            when (loginMethod) {
                LoginMethod.WITH_PHONE -> loginMethodTextView.bindText(method2Text)
                LoginMethod.WITH_CREDENTIAL -> loginMethodTextView.bindText(method1Text)
                else -> {}
            }

            // A null pin-code state leaves the button as it was last bound.
            when (viewState.pinCodeState) {
                PinCodeState.NOTHING -> {
                    loginViaPinCodeButton.bindVisibility(false)
                    loginViaPinCodeButton.bindText(null)
                    // Passes 0 as the icon resource along with hiding the button.
                    loginViaPinCodeButton.setIcon(0)
                }
                PinCodeState.PIN_CODE -> {
                    loginViaPinCodeButton.bindVisibility(true)
                    loginViaPinCodeButton.bindText(pinCodeText)
                    loginViaPinCodeButton.setIcon(R.drawable.ic_dialpad)
                }
                PinCodeState.PIN_CODE_AND_BIOMETRIC -> {
                    loginViaPinCodeButton.bindVisibility(true)
                    loginViaPinCodeButton.bindText(pinCodeBiometricText)
                    loginViaPinCodeButton.setIcon(R.drawable.ic_fingerprint)
                }

                null -> {}
            }

            // Animates only when at least one field's visibility changed in this pass.
            if (newChangesCount > 0) {
                content.selfAnimating(300)
            }
        }
    }

    /**
     * Builds the models in the order phone, credential, password; with no binding, the list is
     * empty.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        binding?.apply {
            // The same phone rules drive both validation and the phone widget.
            val phoneUIRules = olimpAppEnvironment.getUIPhoneRules()
            return listOf(
                InputUIModelPhone(
                    rules = listOf(
                        validationPhoneIsEmpty(),
                        validationPhoneIsNotCorrect(phoneUIRules),
                    ),
                    inputWidget = InputWidgetOlimpPhone(phoneEditText, phoneUIRules),
                    uiPhoneRules = phoneUIRules,
                ),
                InputUIModel(
                    rules = arrayListOf<InputRule>().apply {
                        add(validationCredentialIsEmpty())
                        // The empty check comes first, followed by the further format checks.
                        addAll(validationsCredentialIsNotCorrect())
                    },
                    inputWidget = InputWidgetOlimp(credentialEditText),
                ),
                InputUIModel(
                    rules = listOf(validationPasswordIsEmpty()),
                    inputWidget = InputWidgetOlimp(passwordEditText),
                ),
            )
        }
        return emptyList()
    }

    private fun bindDependentInputClearables(binding: FragmentLoginViaPasswordBinding) {
        binding.apply {
            // These are the same environment phone rules as in createInputUIModels, so clearing
            // matches the phone widget.
            val phoneUIRules = olimpAppEnvironment.getUIPhoneRules()
            EditTextClearPhoneComponent(phoneUIRules, phoneEditText)
            EditTextClearComponent(credentialEditText)
            EditTextPasswordComponent(passwordEditText)
        }
    }

    override fun onBackPressed(): Boolean {
        // When the screen is the root of the flow, back finishes the auth flow and is consumed;
        // otherwise the base handling applies.
        return if (args.asRoot) {
            AuthFinishNavCmd().executeWithFragment(this)
            true
        } else super.onBackPressed()
    }
}
