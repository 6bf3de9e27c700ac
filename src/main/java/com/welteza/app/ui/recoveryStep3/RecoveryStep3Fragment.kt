/*
 * Drives the SMS code step of recovery. It builds the code input and wires the next button, the
 * resend button and the keyboard done action to handler objects that each receive this fragment.
 * It also renders the view model's state. The view model is created lazily through Koin from the
 * phone in the navigation arguments and the base class's inputStates, so it can only be resolved
 * once arguments are attached. Each state update passes the busy flag to setAllEnabled, rebinds
 * both buttons from the state, and fades the content in on renders after the first.
 */
package com.welteza.app.ui.recoveryStep3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.util.fadeIn
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import bindings.FormScreenBinding
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.common.util.applyText
import app.common.util.fromHtml
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.ClearableEditTextBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.recovery.NextClickLambda
import app.ui.recovery.NextLambda
import com.welteza.app.ui.authFlow.recovery.step3.RecoveryStep3FragmentArgs
import app.ui.recovery.RecoveryStep3BaseViewModel
import app.ui.recovery.RecoveryStep3ViewModel
import app.ui.recovery.RepeatClickLambda
import app.ui.support.ToolbarActivityModel
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule

class RecoveryStep3Fragment : BaseInputFragment<FormScreenBinding, RecoveryStep3BaseViewModel>() {
    /**
     * Parsed on first access with requireArguments(), which throws if the fragment was added
     * without an arguments bundle.
     */
    private val args: RecoveryStep3FragmentArgs by lazy { RecoveryStep3FragmentArgs.fromBundle(requireArguments()) }

    /**
     * Koin resolves this on first read, which in turn forces args to be parsed; the phone and
     * inputStates are handed to the view model's definition as parameters.
     */
    internal val stepViewModel: RecoveryStep3ViewModel by viewModel { parametersOf(args.phone, inputStates) }

    override fun onBindingCreated(binding: FormScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(ToolbarActivityModel(R.string.enter_sms_code.toTextWrapper(), 75))

        binding.nextButton.setOnClickAction(NextClickLambda(this))
        binding.repeatSmsButton.setOnClickAction(RepeatClickLambda(this))

        binding.smsCodeEditText.internalEditText.setOnDoneAction(NextLambda(this))

        // The phone is placed between bold tags before HTML parsing, so for phone 70000000000 the
        // title shows the localized prefix followed by that number in bold.
        val titleSpanned = "${getLocalizedString(R.string.sms_code_title_prefix)} <b>${args.phone}</b>".fromHtml()
        binding.titleTextView.applyText(titleSpanned)

        // setAutofillHints only exists from API 26, so older devices skip the hint and the code is
        // typed by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.smsCodeEditText.internalEditText.setAutofillHints("smsOTPCode")
        }
    }

    override fun onViewModelUpdated(binding: FormScreenBinding, viewState: RecoveryStep3BaseViewModel, renderCount: Int) {
        // Enablement is set both ways on every render, so inputs come back once isBusy() turns
        // false.
        if (viewState.isBusy()) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }

        binding.nextButton.bindModel(viewState.getNextButton(), animate = true)
        binding.repeatSmsButton.bindModel(viewState.getResendButton(), animate = true)

        // A renderCount of 0 skips the fade, so the first render shows the content without
        // animation.
        if (renderCount > 0) {
            fadeIn(binding.content, 250L)
        }
    }

    override fun createInputs(binding: FormScreenBinding): List<InputFieldModel<*>> = listOf(
        InputFieldModel(
            rules = listOf(createRequiredRule(R.string.validation_sms_code_is_empty)),
            inputWidget = EditTextInputWidget(binding.smsCodeEditText),
            phoneMode = true
        )
    )

    /**
     * Null when the binding has already been released.
     */
    override fun getScrollView() = binding?.scrollView

    override fun getViewModel(): FocusViewModel<RecoveryStep3BaseViewModel> = stepViewModel

    override fun getScreen() = Screen.RECOVERY_STEP_3

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScreenBinding {
        val rootView = inflater.inflate(R.layout.recovery_step_3, container, false)
        return FormScreenBinding.bind(rootView)
    }

    /**
     * This single-argument overload is separate from the one above; the binder is built on the
     * code field and not kept in any field.
     */
    override fun onBindingCreated(binding: FormScreenBinding) {
        ClearableEditTextBinder(binding.smsCodeEditText)
    }
}
