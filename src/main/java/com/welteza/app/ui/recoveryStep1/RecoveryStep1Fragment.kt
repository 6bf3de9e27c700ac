/*
 * Runs the first password-recovery screen, where the user enters a phone number. The view model is
 * resolved through Koin with the phone from the screen arguments and the base class's input
 * states. It is exposed as FocusViewModel so the base class works with the generic type. A single
 * phone field is validated by a required rule and a phone-format rule, both built from the current
 * language's phone rules. The next button and the keyboard's done action are handed to listener
 * objects that hold this fragment.
 */
package com.welteza.app.ui.recoveryStep1

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.common.util.animateChanges
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import app.binding.ScrollableFormBinding
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.getUIPhoneRules
import com.welteza.app.model.textWrapper.toTextWrapper
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.PhoneInputHelper
import app.ui.input2.PhoneInputField
import app.ui.input2.PhoneInputWidget
import app.ui.input2.createPhoneRule
import app.ui.input2.createRequiredRule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.recovery.PhoneFormState
import com.welteza.app.ui.authFlow.recovery.step1.RecoveryStep1FragmentArgs
import app.recovery.RecoveryStep1ClickListener
import app.recovery.RecoveryStep1ResumeAction
import app.recovery.RecoveryStep1ViewModel
import app.ui.support.ToolbarActivityModel

class RecoveryStep1Fragment : BaseInputFragment<ScrollableFormBinding, PhoneFormState>() {

    /**
     * Lazy, so screenArguments is read only on first access, when the view model is first created,
     * not at construction time.
     */
    private val args by lazy { RecoveryStep1FragmentArgs.fromBundle(screenArguments) }

    override fun getViewModel() = viewModel

    internal val viewModel: FocusViewModel<PhoneFormState> by viewModel<RecoveryStep1ViewModel> {
        parametersOf(args.phone, inputStates)
    }

    override fun getScrollView(): NestedScrollView? = binding?.innerScroll

    override fun getScreen(): Screen =
        Screen.RECOVERY_STEP_1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollableFormBinding {
        return ScrollableFormBinding.inflate(inflater, container, false)
    }

    override fun createInputs(binding: ScrollableFormBinding): List<PhoneInputField> {
        // The same phoneRules instance feeds the format rule, the widget and the field, so what
        // the widget shows and what validation accepts come from one source.
        val phoneRules = resourceManager.language.getUIPhoneRules()
        return listOf(
            PhoneInputField(
                rules = listOf(
                    createRequiredRule(R.string.validation_phone_is_empty),
                    createPhoneRule(phoneRules),
                ),
                inputWidget = PhoneInputWidget(phoneRules, binding.phoneEditText),
                uiPhoneRules = phoneRules,
            )
        )
    }

    override fun onBindingCreated(binding: ScrollableFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the toolbar title and progress to 25, against 50 on the next recovery step.
        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.enter_phone_number.toTextWrapper(), progress = 25))

        binding.nextButton.setOnClickAction(RecoveryStep1ClickListener(this))

        binding.phoneEditText.internalEditText.setOnDoneAction(RecoveryStep1ResumeAction(this))

        // setAutofillHints only exists from API 26 (Android O), so the call must stay behind this
        // check or it would fail on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.phoneEditText.internalEditText.setAutofillHints("phoneNumber")
        }
    }

    override fun onBindingCreated(binding: ScrollableFormBinding) {
        // Rebuilds the phone rules from the current language instead of reusing those from
        // createInputs. The PhoneInputHelper is attached to the phone field and not kept in a
        // field.
        val phoneRules = resourceManager.language.getUIPhoneRules()
        PhoneInputHelper(phoneRules, binding.phoneEditText)
    }

    override fun onViewModelUpdated(binding: ScrollableFormBinding, viewState: PhoneFormState, updateCount: Int) {
        // An updateCount of 0 is the first render, so the initial state appears without a
        // transition. Later updates animate layout changes over 250 ms.
        if (updateCount > 0) {
            binding.content.animateChanges(250L)
        }
    }
}
