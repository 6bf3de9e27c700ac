/*
 * Hosts the recovery step where the user types the text of a captcha image and moves on. Clicks on
 * next and refresh, and the keyboard done action, go to RecoveryStep2ViewModel. That view model is
 * built from the phone in the navigation arguments and the base class's input models. Each
 * RecoveryStep2ViewState it emits comes back through bindViewState, which toggles the inputs,
 * hands the captcha views to the captcha state and binds the next button. The input models come
 * from createInputUIModels, which needs the binding to exist.
 */
package com.welteza.app.ui.authFlow.recovery.step2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.databinding.FragmentRecoveryStep2Binding
import com.welteza.app.ui.common.ActivityWithProgress
import com.welteza.app.ui.common.ActivityWithTitle
import com.welteza.app.ui.common.component.EditTextClearComponent
import com.welteza.app.uiCore.BaseInputFragmentNew
import com.welteza.app.uiCore.BaseInputViewModelNew
import com.welteza.app.uiCore.input.InputUIModel
import com.welteza.app.uiCore.input.InputWidgetOlimp
import com.welteza.app.uiCore.input.validationCaptchaIsEmpty
import com.welteza.app.util.selfAnimating
import com.welteza.app.util.setActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecoveryStep2Fragment :
        BaseInputFragmentNew<RecoveryStep2ViewState, FragmentRecoveryStep2Binding>() {

    private val args by lazy { RecoveryStep2FragmentArgs.fromBundle(getSafeArguments()) }

    /**
     * The view model is created on first access, and args.phone and inputModels are read at that
     * moment.
     */
    private val viewModel by viewModel<RecoveryStep2ViewModel> { parametersOf(args.phone, inputModels) }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecoveryStep2Binding {
        return FragmentRecoveryStep2Binding.inflate(inflater, container, false)
    }

    /**
     * The binding root is the NestedScrollView itself, so it is returned directly. The result is
     * null whenever there is no binding.
     */
    override fun getAnyNestedScrollView(): NestedScrollView? {
        return binding?.root
    }

    override val baseInputViewModelNew: BaseInputViewModelNew<RecoveryStep2ViewState>
        get() = viewModel

    /**
     * Both activity casts are optional, so a host without title or progress support simply skips
     * that step.
     */
    override fun onBindingCreated(binding: FragmentRecoveryStep2Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        (activity as? ActivityWithTitle)?.changeTitle(R.string.reset_password)
        (activity as? ActivityWithProgress)?.changeProgress(50)

        binding.nextButton.setDebounceOnClickListener { viewModel.wannaNext() }
        binding.refreshCaptchaImageView.setDebounceOnClickListener { viewModel.wannaRefreshCaptcha() }

        // The keyboard done action calls the same wannaNext as the button, but without the
        // debounce used on the click.
        binding.captchaEditText.internalEditText.setActionDone { viewModel.wannaNext() }
    }

    override fun bindViewState(viewState: RecoveryStep2ViewState, changesCount: Int) {
        binding?.apply {
            // While a request is loading, all inputs are disabled so the captcha field cannot be
            // changed mid-request.
            if (viewState.isLoading()) disableAllInputs() else enableAllInputs()

            viewState.captchaViewState
                .applyViews(captchaImageView, captchaStateTextView, refreshCaptchaImageView)

            nextButton.bind(viewState.nextButtonModel)

            // Content is animated for 300 ms only when changesCount is above zero. A count of 0
            // binds without animation.
            if (changesCount > 0) {
                content.selfAnimating(300L)
            }
        }
    }

    override fun onInputsInitialized() {
        super.onInputsInitialized()

        binding?.apply {

            // EditTextClearComponent is built only for its effect on the field, and the instance
            // is not kept.
            captchaEditText.run {
                EditTextClearComponent(this)
            }

        }
    }

    /**
     * Returns one model, for the captcha field, checked only for being empty. If the binding is
     * null the list is empty and no inputs are validated.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        return binding?.run {

            val captchaValidations = listOf(
                    validationCaptchaIsEmpty(),
            )

            listOf(
                    InputUIModel(
                            rules = captchaValidations,
                            inputWidget = InputWidgetOlimp(captchaEditText),
                    )
            )
        } ?: emptyList()
    }
}
