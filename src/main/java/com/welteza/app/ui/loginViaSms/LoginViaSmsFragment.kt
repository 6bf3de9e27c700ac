/*
 * Drives a sign-in screen that takes a phone number and a one-time code. It builds both validated
 * input fields, binds keyboard done actions and button clicks to action objects, and redraws from
 * each view model state. When the view model emits a send-code source, the fragment runs a captcha
 * check through a provider chosen by the device's mobile services and reports the token or the
 * error back with that same source. The back key only finishes the flow when the screen was opened
 * as root.
 */
package com.welteza.app.ui.loginViaSms

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import animation.AnimationUtils
import captcha2.CaptchaProvider
import captcha2.GoogleCaptchaProvider
import captcha2.HuaweiCaptchaProvider
import com.welteza.app.BaseApplication
import com.welteza.app.kz.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.Screen
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.exception.CaptchaException
import com.welteza.app.model.getUIPhoneRules
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.monoColoredFlow.MonoColoredActivity
import databinding.FragmentLoginViaSmsBinding
import app.cyvoza.handler.ClearableEditTextBinder
import app.cyvoza.handler.PhoneInputHelper
import app.ui.base3.FocusViewModel
import app.ui.base3.BaseInputFragment
import app.args.loginsms.ClearCodeClickAction
import app.args.loginsms.LoginViaPasswordClickAction
import app.args.loginsms.LoginViaSmsFragmentArgs
import app.args.loginsms.LoginViaSmsModel
import app.args.loginsms.RepeatCodeClickAction
import app.args.loginsms.RepeatSendCodeAction
import app.args.loginsms.ResendCodeAction
import app.args.loginsms.SmsLoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ui.smsaction.SmsCodeViewModel
import app.contracts.LoginStorage
import app.contracts.ToggleFlowStore
import app.ui.support.ToolbarActivityModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.PhoneInputField
import app.ui.input2.PhoneInputWidget
import app.ui.input2.createPhoneRule
import app.ui.input2.createRequiredRule
import app.common.util.booleanToInt
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.common.util.setHintText
import app.common.util.setTextOrHide
import app.common.util.setVisibilityChanged
import app.common.util.setVisibleInverted

/**
 * Screen logic lives in SmsLoginViewModel; this class turns its state into view changes and
 * forwards user input and captcha results to it.
 */
class LoginViaSmsFragment :
    BaseInputFragment<FragmentLoginViaSmsBinding, SmsCodeViewModel<LoginViaSmsModel>>() {

    companion object

    // Falls back to the host activity's intent extras when the arguments carry no promo code.
    private val args: LoginViaSmsFragmentArgs by lazy {
        // The extras are merged into the bundle that was read first, and Bundle.putAll overwrites
        // matching keys, so on a clash the activity's values win on the second parse.
        val initialBundle = screenArguments
        var newArgs = LoginViaSmsFragmentArgs.fromBundle(initialBundle)
        // Once the arguments carry a promo code, the activity's extras are never consulted.
        if (newArgs.promoCode != null) return@lazy newArgs

        val intent = activity?.intent
        val extras = intent?.extras

        // With no activity, intent or extras, the bundle is unchanged and the second parse gives
        // the same result as the first.
        if (extras != null) {
            initialBundle.putAll(extras)
        }

        newArgs = LoginViaSmsFragmentArgs.fromBundle(initialBundle)

        newArgs
    }

    /**
     * Both injected stores are read only when choosing the autofill hint for the code field.
     */
    private val authService: LoginStorage by inject()
    private val otpFeature: ToggleFlowStore by inject()

    @get:JvmName("getSmsLoginViewModel")
    val viewModel: SmsLoginViewModel by viewModel {
        parametersOf(
                inputStates,
                args.promoCode,
                args.trySendSmsAtStart,
                (activity as MonoColoredActivity).sharedLoginPhone
        )
    }

    override fun getScrollView() = binding?.scrollView

    /**
     * Hands the same view model to the base class under its FocusViewModel type.
     */
    override fun getViewModel(): FocusViewModel<SmsCodeViewModel<LoginViaSmsModel>> = viewModel

    override fun attachChildControllers() {
        super.attachChildControllers()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed; null
        // emissions and a detached fragment are ignored.
        viewModel.sendCodeSourceState?.observe(
                viewLifecycleOwner,
                Observer { sendCodeSource: SendCodeSource? ->
                    if (sendCodeSource == null) return@Observer
                    val context = context ?: return@Observer

                    // A new provider is chosen for each emission; any other service type falls
                    // through to null.
                    val captchaProvider: CaptchaProvider? = when (BaseApplication.mobileServiceType) {
                        MobileServiceType.GooglePlayServices -> GoogleCaptchaProvider(context)
                        MobileServiceType.HuaweiMobileServices -> HuaweiCaptchaProvider(context)
                        else -> null
                    }

                    // Without a provider, the view model is told captcha is unavailable and no
                    // verification starts.
                    if (captchaProvider == null) {
                        viewModel.onCaptchaServicesUnavailable()
                        return@Observer
                    }

                    // The result arrives through a callback that captures the emitted source, so
                    // onCaptchaPassed gets the source that triggered this check.
                    captchaProvider.verify(
                            object : CaptchaProvider.CaptchaCallback {
                                override fun onTokenReceived(captcha: Captcha) {
                                    viewModel.onCaptchaPassed(sendCodeSource, captcha)
                                }

                                override fun onError(captchaException: CaptchaException) {
                                    viewModel.onCaptchaFailed(captchaException)
                                }
                            }
                    )
                }
        )
    }

    override fun onBindingCreated(binding: FragmentLoginViaSmsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Pushes the toolbar title to the host activity each time a binding is created.
        sendModelToActivity(ToolbarActivityModel(R.string.login_auth_activity_title_when_need_phone.toTextWrapper()))

        // Each done action and click handler is an action object constructed with this fragment.
        binding.phoneEditText.internalEditText.setOnDoneAction(RepeatSendCodeAction(this))
        binding.codeEditText.internalEditText.setOnDoneAction(ResendCodeAction(this))
        binding.repeatButton.setOnClickAction(ClearCodeClickAction(this))
        binding.continueButton.setOnClickAction(RepeatCodeClickAction(this))
        binding.loginViaPasswordButton.setOnClickAction(LoginViaPasswordClickAction(this))

        // Autofill hints need API 26 or later; below that, neither field gets one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.phoneEditText.internalEditText.setAutofillHints("phoneNumber")

            // The code field gets the SMS code hint only when no last login is stored or the
            // toggle is off.
            if ((authService.getLastLogin() == null) || !otpFeature.isEnabled()) {
                binding.codeEditText.internalEditText.setAutofillHints("smsOTPCode")
            }
        }
    }

    override fun onViewModelUpdated(
            binding: FragmentLoginViaSmsBinding,
            viewState: SmsCodeViewModel<LoginViaSmsModel>,
            changedFlags: Int
    ) {
        val model = viewState.getCodeInput()
        // Every input is disabled while a request is loading and enabled again otherwise.
        if (viewState.isLoading) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }

        binding.run {

            // Counts the visibility changes on top of the incoming ones to decide on the layout animation.
            var changes = changedFlags
            // Each setVisibilityChanged result goes through booleanToInt and is added to the
            // incoming flags.
            changes += booleanToInt(setVisibilityChanged(repeatButton, model.isRepeatButtonVisible))
            changes += booleanToInt(setVisibilityChanged(codeEditText, model.isCodeEditTextVisible))
            changes += booleanToInt(setVisibilityChanged(loginViaPasswordButton, model.isLoginViaPasswordVisible))

            repeatButton.bindModel(viewState.getResendButtonState(), true)
            continueButton.bindModel(viewState.getContinueButtonState(), true)
            phoneEditText.internalEditText.imeOptions = model.phoneImeOptions
            loginViaPasswordButton.setVisibleInverted(!viewState.isLoading)
            titleTextView.setTextOrHide(model.titleText)
            codeEditText.setHintText(model.codeHint)

            // The layout animates, with a duration of 250, only when the summed count is positive,
            // so unchanged states redraw without animation.
            if (changes > 0) {
                AnimationUtils.animateLayoutChanges(content, 250L)
            }
        }
    }

    /**
     * The phone field comes first and checks emptiness before format; the code field only checks
     * that it is filled.
     */
    override fun createInputs(binding: FragmentLoginViaSmsBinding): List<InputFieldModel<*>> {
        // One rules object feeds the format rule, the widget and the field, so formatting and
        // validation use the same country codes.
        val countryCodeRules = resourceManager.language.getUIPhoneRules()

        val emptyPhoneRule = createRequiredRule(R.string.validation_phone_is_empty)
        val wrongPhoneRule = createPhoneRule(countryCodeRules)
        val emptyCodeRule = createRequiredRule(R.string.validation_sms_code_is_empty)

        return listOf(
                PhoneInputField(
                        listOf(emptyPhoneRule, wrongPhoneRule),
                        PhoneInputWidget(countryCodeRules, binding.phoneEditText),
                        countryCodeRules
                ),
                InputFieldModel(
                        listOf(emptyCodeRule),
                        EditTextInputWidget(binding.codeEditText),
                        true
                )
        )
    }

    /**
     * Attaches the phone formatting helper and the clear-button binder to the views, using the
     * same country rules as createInputs.
     */
    override fun onBindingCreated(binding: FragmentLoginViaSmsBinding) {
        val countryCodeRules = resourceManager.language.getUIPhoneRules()
        PhoneInputHelper(countryCodeRules, binding.phoneEditText)
        ClearableEditTextBinder(binding.codeEditText)
    }

    /**
     * attachToParent is false because the fragment machinery adds the returned view to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginViaSmsBinding =
            FragmentLoginViaSmsBinding.inflate(inflater, container, false)

    override fun getScreen() = Screen.SMS_AUTHORIZATION

    /**
     * As root, the back key runs AuthFinishNavCmd and reports the key consumed; otherwise
     * returning false leaves it to default handling.
     */
    override fun isKeyConsumed() = if (args.asRoot) { AuthFinishNavCmd.execute(this); true } else { false }
}
