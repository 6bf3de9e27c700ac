/*
 * Runs the SMS-code step of account recovery. The fragment inflates its binding, hooks the next
 * button, the repeat button and the keyboard Done action to the view model, and draws each view
 * state the view model pushes back through bindViewState. The phone number from the navigation
 * arguments is used twice: it is passed to the view model and shown in the title. The only input
 * is the SMS code field, declared in createInputUIModels with an empty-code rule.
 */
package com.welteza.app.ui.authFlow.recovery.step3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentRecoveryStep3Binding
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextClearComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputWidgetOlimp
import com.welteza.app.uiCore.input.validationSmsCodeIsEmpty
import com.welteza.app.util.bindText
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.toHtml
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecoveryStep3Fragment :
    BaseInputFragmentNew<RecoveryStep3ViewState, FragmentRecoveryStep3Binding>() {
    /**
     * Read lazily from the fragment's argument bundle, so it is parsed on first use.
     */
    private val args: RecoveryStep3FragmentArgs by lazy { RecoveryStep3FragmentArgs.fromBundle(getSafeArguments()) }

    /**
     * Koin passes the phone and inputModels to the view model's constructor, so the title and the
     * requests use the same phone.
     */
    private val viewModel: RecoveryStep3ViewModel by viewModel {
        parametersOf(args.phone, inputModels)
    }
    override val baseInputViewModelNew: BaseInputViewModelNew<RecoveryStep3ViewState>
        get() = viewModel

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecoveryStep3Binding = FragmentRecoveryStep3Binding.inflate(inflater, container, false)

    /**
     * The binding root is the scroll container the base class works with; it is null once the
     * binding is gone.
     */
    override fun getAnyNestedScrollView(): NestedScrollView? = binding?.root

    override fun onBindingCreated(binding: FragmentRecoveryStep3Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // for ui-update nav-bar title
        (activity as? ActivityWithTitle)?.changeTitle(R.string.enter_sms_code)
        (activity as? ActivityWithProgress)?.changeProgress(75)

        binding.nextButton.setDebounceOnClickListener { viewModel.wannaNext() }
        binding.repeatSmsButton.setDebounceOnClickListener { viewModel.wannaRepeat() }

        // Done on the keyboard takes the same path as the next button, so the validation and the
        // loading guard in wannaNext apply to both.
        binding.smsCodeEditText.internalEditText.setActionDone { viewModel.wannaNext() }

        // The title is HTML: the prefix string, then the phone inside bold tags, for example
        // prefix + " <b>+123</b>", turned into styled text by toHtml.
        val titleText = getStringSafety(R.string.sms_code_title_prefix) + " <b>${args.phone}</b>"
        binding.titleTextView.bindText(titleText.toHtml())

        // setAutofillHints exists only from API 26 (O), so older devices skip the hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.smsCodeEditText.internalEditText.setAutofillHints("smsOTPCode")
        }
    }

    override fun bindViewState(
        viewState: RecoveryStep3ViewState,
        changesCount: Int
    ) {
        // A state can arrive after the view is destroyed, and it is then dropped.
        val binding = this.binding ?: return
        // While any request is loading, all inputs are disabled, so the code cannot change
        // mid-request.
        if (viewState.isLoading()) disableAllInputs() else enableAllInputs()

        binding.nextButton.bind(viewState.nextButtonModel)
        binding.repeatSmsButton.bind(viewState.repeatButtonModel)

        // animating
        if (changesCount > 0) binding.content.selfAnimating(300L)
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()

        val binding = binding ?: return

        // Attached only after the inputs are initialized, so the field it wraps is set up.
        EditTextClearComponent(binding.smsCodeEditText)
    }

    override fun createInputUIModels(): List<InputUIModel> {
        // Without a binding the list is empty, and nothing gets validated.
        val binding = binding ?: return emptyList()
        return listOf(
            InputUIModel(
                rules = listOf(validationSmsCodeIsEmpty()),
                inputWidget = InputWidgetOlimp(binding.smsCodeEditText)
            )
        )
    }
}
