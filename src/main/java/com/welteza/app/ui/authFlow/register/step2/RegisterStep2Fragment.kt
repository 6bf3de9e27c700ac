/*
 * Shows the SMS-code step of registration and hands every submit to RegisterStep2ViewModel. Koin
 * builds the view model from the navigation argument's register model and this fragment's input
 * models. The next button and the keyboard's done action both call wannaNext. Each state the view
 * model emits comes back through bindViewState, which locks or unlocks the inputs, binds the
 * button and animates later changes.
 */
package com.welteza.app.ui.authFlow.register.step2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentRegisterStep2Binding
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextClearComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputWidgetOlimp
import com.welteza.app.uiCore.input.validationSmsCodeIsEmpty
import com.welteza.app.util.bindText_2
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.toHtml
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RegisterStep2Fragment
    : BaseInputFragmentNew<RegisterStep2ViewState, FragmentRegisterStep2Binding>() {

    // Lazy, so the arguments bundle is parsed once, on first use, rather than when the fragment is
    // constructed.
    private val args by lazy { RegisterStep2FragmentArgs.fromBundle(getSafeArguments()) }

    private val viewModel by viewModel<RegisterStep2ViewModel> {
        // Only the register model and the input models are passed explicitly; every other
        // constructor dependency is resolved by Koin.
        parametersOf(
            args.registerModel,
            inputModels
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterStep2Binding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentRegisterStep2Binding.inflate(inflater, container, false)
    }

    override fun getAnyNestedScrollView(): NestedScrollView? {
        // The binding root is the scroll view, so the base input fragment can scroll inside it;
        // this returns null once the binding has been released.
        return binding?.root
    }

    override val baseInputViewModelNew get(): BaseInputViewModelNew<RegisterStep2ViewState> {
        return viewModel
    }

    override fun onBindingCreated(binding: FragmentRegisterStep2Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? ActivityWithTitle)?.changeTitle(R.string.enter_sms_code)
        (activity as? ActivityWithProgress)?.changeProgress(66)

        // Both submit routes go through wannaNext, which validates and ignores calls while a
        // request is running, so repeated taps cannot start a second request.
        binding.nextButton.setDebounceOnClickListener {
            viewModel.wannaNext()
        }

        binding.smsCodeEditText.internalEditText.setActionDone {
            viewModel.wannaNext()
        }

        // The phone number is wrapped in bold tags and the whole string is parsed as HTML, so only
        // the number is shown in bold after the title prefix.
        binding.titleTextView.bindText_2(
            "${getStringSafety(R.string.sms_code_title_prefix)} <b>${args.registerModel.phone}</b>".toHtml()
        )

        // setAutofillHints exists only from API 26, so older devices get no one-time-code autofill
        // hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.smsCodeEditText.internalEditText.setAutofillHints("smsOTPCode")
        }
    }

    override fun bindViewState(viewState: RegisterStep2ViewState, changesCount: Int) {
        // A state that arrives after the view is destroyed is dropped.
        val binding = this.binding ?: return

        if (viewState.isLoading) {
            disableAllInputs()
        } else {
            enableAllInputs()
        }

        binding.nextButton.bind(viewState.nextButtonModel)

        // A changesCount of 0 is taken as the first bind and shown without animation; any later
        // change animates the content for 300 ms.
        if (changesCount > 0) {
            // animation
            binding.content.selfAnimating(300L)
        }
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()

        binding?.let {
            // Runs only after the base has set up the inputs, so the clear control attaches to a
            // field that is already initialised.
            EditTextClearComponent(it.smsCodeEditText)
        }
    }

    override fun createInputUIModels(): List<InputUIModel> {
        // Without a binding there are no widgets to wrap, so the empty list leaves the form with
        // no inputs.
        val binding = this.binding ?: return emptyList()

        val smsCodeNotBlank = validationSmsCodeIsEmpty()
        return listOf(
            InputUIModel(
                rules = listOf(smsCodeNotBlank),
                inputWidget = InputWidgetOlimp(binding.smsCodeEditText)
            )
        )
    }
}
