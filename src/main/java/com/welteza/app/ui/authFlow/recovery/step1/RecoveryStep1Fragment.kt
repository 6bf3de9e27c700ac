/*
 * The first account-recovery step, where the user enters a phone number. The fragment inflates the
 * binding and builds one phone input model that checks for an empty value and then for a valid
 * format. Koin creates the view model with the phone passed in the arguments and those input
 * models. Tapping the next button or pressing the keyboard's done action calls wannaNext, which
 * validates the input and navigates on success. bindViewState only animates the content when
 * something has changed.
 */
package com.welteza.app.ui.authFlow.recovery.step1

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentRecoveryStep1Binding
import com.welteza.app.model.getUIPhoneRules
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextClearPhoneComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputUIModelPhone
import com.welteza.app.uiCore.input.InputWidgetOlimpPhone
import com.welteza.app.uiCore.input.validationPhoneIsEmpty
import com.welteza.app.uiCore.input.validationPhoneIsNotCorrect
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecoveryStep1Fragment : BaseInputFragmentNew<RecoveryStep1ViewState, FragmentRecoveryStep1Binding>() {

    /**
     * The arguments are parsed lazily, on first use, from the fragment's bundle.
     */
    private val args by lazy { RecoveryStep1FragmentArgs.fromBundle(getSafeArguments()) }

    private val viewModel by viewModel<RecoveryStep1ViewModel> {
        // The phone from the arguments and the base class's input models are handed to the view
        // model's constructor.
        parametersOf(args.phone, inputModels)
    }

    override val baseInputViewModelNew get(): BaseInputViewModelNew<RecoveryStep1ViewState> = viewModel

    /**
     * The layout root is the scroll view, so it is returned directly.
     */
    override fun getAnyNestedScrollView(): NestedScrollView? = binding?.root

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecoveryStep1Binding {
        return FragmentRecoveryStep1Binding.inflate(inflater, container, false)
    }

    override fun bindViewState(viewState: RecoveryStep1ViewState, changesCount: Int) {
        val binding = binding ?: return

        // A changesCount of 0 means nothing changed, so the 300 ms animation is skipped.
        if (changesCount > 0) {
            binding.content.selfAnimating(300)
        }
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()

        val binding = binding ?: return
        binding.run {
            // The clear behaviour is attached only after the inputs exist, using the same phone
            // rules as validation.
            val uiPhoneRules = olimpAppEnvironment.getUIPhoneRules()
            EditTextClearPhoneComponent(
                    uiPhoneRules,
                    phoneEditText
            )
        }
    }

    override fun onBindingCreated(binding: FragmentRecoveryStep1Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        (activity as? ActivityWithTitle)?.run {
            changeTitle(R.string.enter_phone_number)
        }
        (activity as? ActivityWithProgress)?.run {
            // This is the first recovery step, so progress is set to 25.
            changeProgress(25)
        }
        binding.run {
            nextButton.setDebounceOnClickListener { viewModel.wannaNext() }
            phoneEditText.internalEditText.setActionDone { viewModel.wannaNext() }

            // setAutofillHints exists only from API 26 (O) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                phoneEditText.internalEditText.setAutofillHints("phoneNumber")
            }
        }
    }

    override fun createInputUIModels(): List<InputUIModel> {
        // Without a binding there is no widget to wrap, so no input models are created.
        val binding = binding ?: return emptyList()

        val uiPhoneRules = olimpAppEnvironment.getUIPhoneRules()
        // The empty check comes before the format check.
        val validationRules = listOf(
                validationPhoneIsEmpty(),
                validationPhoneIsNotCorrect(uiPhoneRules)
        )

        return listOf(
                InputUIModelPhone(
                        rules = validationRules,
                        inputWidget = InputWidgetOlimpPhone(binding.phoneEditText, uiPhoneRules),
                        uiPhoneRules = uiPhoneRules
                )
        )
    }
}
