/*
 * Password login screen where the user enters a password plus either a phone number or a
 * credential, switching between the two with a tappable hint line. onBindingCreated wires the
 * button actions and autofill hints, then builds two spannable hints and stores them in fields.
 * onViewModelUpdated reads the login method from the form state. It enables, shows and fades the
 * matching identifier field and shows the hint for the other method. createInputs declares the
 * three validated inputs, and the back key finishes the auth flow when the screen is opened as
 * root.
 */
package com.welteza.app.ui.loginViaPassword

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.common.util.fadeIn
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.Screen
import com.welteza.app.model.getUIPhoneRules
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import com.welteza.app.uiCore.ClickSpan
import com.welteza.app.uiCore.CustomTypefaceSpan
import app.binding.LoginViaPasswordBinding
import app.cyvoza.handler.ClearableEditTextBinder
import app.cyvoza.handler.PasswordInputHelper
import app.cyvoza.handler.PhoneInputHelper
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.NumberLengthPredicate
import app.ui.input2.PhoneInputField
import app.ui.input2.PhoneInputWidget
import app.ui.input2.ValidationRule
import app.ui.input2.createPhoneRule
import app.ui.input2.createRequiredRule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.login.password.ButtonClickAction
import app.login.password.LoginCredentialMethodAction
import app.login.password.LoginPhoneMethodAction
import app.login.password.LoginViaPasswordFormBase
import com.welteza.app.ui.authFlow.login.viaPassword.LoginViaPasswordFragmentArgs
import app.login.password.LoginViaPasswordViewModel
import app.login.password.LoginViaSmsClickAction
import app.login.password.RecoveryStepClickAction
import app.login.password.ReloadAction
import app.ui.support.ToolbarActivityModel
import app.common.util.booleanToInt
import app.common.util.loadTypeface
import app.common.util.sendModelToActivity
import app.common.util.setEnabled
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.common.util.setVisible
import app.common.util.updateText
import app.common.util.updateVisibility

class LoginViaPasswordFragment : BaseInputFragment<LoginViaPasswordBinding, LoginViaPasswordFormBase>() {

    companion object {
        /**
         * Start offset for spans that begin at the first character of the hint.
         */
        private const val ZERO_INDEX = 0
    }

    /**
     * Lazy, so the screen arguments are parsed only when isKeyConsumed first reads asRoot.
     */
    private val routeArgs: LoginViaPasswordFragmentArgs by lazy { LoginViaPasswordFragmentArgs.fromBundle(screenArguments) }
    @get:JvmName("getLoginViewModel")
    val viewModel: LoginViaPasswordViewModel by viewModel<LoginViaPasswordViewModel> {
        // The view model gets the input states and the phone held by the host activity; the cast
        // throws if the fragment is hosted by any other activity type.
        parametersOf(inputStates, (this@LoginViaPasswordFragment.activity as MonoColoredActivity).sharedLoginPhone)
    }

    /**
     * Both hints stay null until onBindingCreated builds them, and onViewModelUpdated passes them
     * to updateText as they are.
     */
    var phoneHint: SpannableStringBuilder? = null
    var credentialHint: SpannableStringBuilder? = null

    override fun getScreen(): Screen = Screen.LOGIN_VIA_PASSWORD

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginViaPasswordBinding =
        LoginViaPasswordBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: LoginViaPasswordBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(R.string.authorization.toTextWrapper())
        )

        binding.loginButton.setOnClickAction(ButtonClickAction(this))
        binding.recoveryButton.setOnClickAction(RecoveryStepClickAction(this))
        binding.smsAuthButton.setOnClickAction(LoginViaSmsClickAction(this))
        binding.passwordEditText.internalEditText.setOnDoneAction(ReloadAction(this))

        // setAutofillHints exists only from API 26, so older devices get no hints.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                binding.phoneEditText.internalEditText.run {
                    setAutofillHints("phoneNumber")
                }
                binding.passwordEditText.internalEditText.run {
                    setAutofillHints("password")
                }
            }
        }

        // Falls back to the system bold face when the custom font cannot be loaded.
        val typeface = loadTypeface(R.font.cera_pro_bold, context) ?: Typeface.DEFAULT_BOLD
        val part1phone = getLocalizedString(R.string.login_via_password_part_1)
        val part2phone = " ${getLocalizedString(R.string.login_via_password_part_2)} "
        val part3phone = getLocalizedString(R.string.login_via_password_part_3)
        // Both builders hold the same text. The phone hint makes part 1 clickable and bold, and
        // the credential hint does the same for part 3.
        val phoneText = SpannableStringBuilder("$part1phone$part2phone$part3phone")
        val credText = SpannableStringBuilder("$part1phone$part2phone$part3phone")
        phoneText.setSpan(
            ClickSpan(LoginPhoneMethodAction(binding, fragment = this), isUnderlineText = true),
            ZERO_INDEX,
            part1phone.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        phoneText.setSpan(
            CustomTypefaceSpan(typeface),
            ZERO_INDEX,
            part1phone.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The credential span starts after part 1 and the space-padded part 2. With 10 and 6
        // characters, it covers index 16 to 16 plus the length of part 3.
        credText.setSpan(
            ClickSpan(LoginCredentialMethodAction(binding, fragment = this), isUnderlineText = true),
            part1phone.length + part2phone.length,
            part1phone.length + part2phone.length + part3phone.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        credText.setSpan(
            CustomTypefaceSpan(typeface),
            part1phone.length + part2phone.length,
            part1phone.length + part2phone.length + part3phone.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        phoneHint = phoneText
        credentialHint = credText
        // LinkMovementMethod is needed for ClickSpan to receive taps. The transparent highlight
        // hides the colored flash on the tapped span.
        binding.loginMethodTextView.run {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onViewModelUpdated(binding: LoginViaPasswordBinding, viewState: LoginViaPasswordFormBase, processedTime: Int) {
        val formState = viewState

        val isLoading = formState.isLoading()
        // Everything is disabled while loading. Otherwise, all inputs are re-enabled first and
        // then the field for the unused method is disabled, so the order of these calls matters.
        if (isLoading) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
            when (formState.getLoginMethod()) {
                LoginMethod.WITH_PHONE -> {
                    setEnabled(binding.credentialEditText, false)
                }

                LoginMethod.WITH_CREDENTIAL -> {
                    setEnabled(binding.phoneEditText, false)
                }

                else -> {}
            }
        }


        binding.loginButton.bindModel(formState.getViewState(), true)

        // The delay starts at processedTime and adds the booleanToInt of each updateVisibility
        // result, so the fade runs only when this sum is above zero.
        var animationDelay = processedTime + binding.phoneEditText.updateVisibility(formState.getLoginMethod() == LoginMethod.WITH_PHONE).booleanToInt()
        animationDelay += binding.credentialEditText.updateVisibility(formState.getLoginMethod() == LoginMethod.WITH_CREDENTIAL).booleanToInt()

        binding.smsAuthButton.setVisible(!isLoading)
        binding.recoveryButton.setVisible(!isLoading)

        // The hint always offers the other method: phone mode shows the credential hint, whose
        // span triggers LoginCredentialMethodAction, and the reverse.
        when (formState.getLoginMethod()) {
            LoginMethod.WITH_PHONE -> binding.loginMethodTextView.updateText(credentialHint)
            LoginMethod.WITH_CREDENTIAL -> binding.loginMethodTextView.updateText(phoneHint)
            else -> {}
        }

        if (animationDelay > 0) binding.contentLayout.fadeIn(250)
    }

    override fun createInputs(binding: LoginViaPasswordBinding): List<InputFieldModel<*>> {
        // One set of phone rules for the current language drives both the phone validation rule
        // and the phone widget's formatting.
        val uiPhoneRules = resourceManager.language.getUIPhoneRules()
        return listOf(
            PhoneInputField(
                rules = listOf(
                    createRequiredRule(R.string.validation_phone_is_empty),
                    createPhoneRule(uiPhoneRules)
                ),
                inputWidget = PhoneInputWidget(uiPhoneRules, binding.phoneEditText),
                uiPhoneRules = uiPhoneRules
            ),
            InputFieldModel(
                rules = listOf(
                    createRequiredRule(R.string.validation_credential_is_empty)
                ) + listOf(
                    ValidationRule(
                        message = getLocalizedString(R.string.validation_login_is_not_correct),
                        predicate = NumberLengthPredicate,
                    )
                ),
                inputWidget = EditTextInputWidget(binding.credentialEditText),
                phoneMode = true
            ),
            InputFieldModel(
                rules = listOf(
                    createRequiredRule(R.string.validation_password_is_empty)
                ),
                inputWidget = EditTextInputWidget(binding.passwordEditText),
                phoneMode = true
            ),
        )
    }

    /**
     * Null once the binding is released, so callers must handle a missing scroll view.
     */
    override fun getScrollView(): NestedScrollView? = binding?.scrollView

    override fun getViewModel(): FocusViewModel<LoginViaPasswordFormBase> = viewModel

    /**
     * The helpers are created only for the behavior they attach to the views; no reference to them
     * is kept.
     */
    override fun onBindingCreated(binding: LoginViaPasswordBinding) {
        val uiPhoneRules = resourceManager.language.getUIPhoneRules()
        PhoneInputHelper(uiPhoneRules, binding.phoneEditText)
        ClearableEditTextBinder(binding.credentialEditText)
        PasswordInputHelper(binding.passwordEditText, false)
    }

    override fun isKeyConsumed(): Boolean {
        // When the screen is the root of its flow, back finishes authorization and consumes the
        // key; otherwise false leaves the default back handling.
        if (routeArgs.asRoot) {
            AuthFinishNavCmd.execute(this)
            return true
        }
        return false
    }
}
