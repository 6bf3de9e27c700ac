/*
 * Runs the second password-recovery screen, where the user types the text of a captcha image. Like
 * step 1, it gets its view model from Koin with the phone from the screen arguments and the input
 * states. It has one captcha field whose only rule is that it must not be empty. Submit, captcha
 * refresh and the keyboard's done action are each handled by a separate handler object built with
 * this fragment. Each view-state update sets which inputs are enabled, redraws the captcha,
 * rebinds the next button and, after the first update, animates layout changes.
 */
package com.welteza.app.ui.recoveryStep2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.common.util.animateChanges
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import app.binding.FormScreenBinding2
import com.welteza.app.ui.authFlow.recovery.step2.RecoveryStep2FragmentArgs
import captcha.RecoveryStep2BaseState
import captcha.RecoveryStep2ViewModel
import captcha.RefreshClickHandler
import captcha.RetryHandler
import captcha.SubmitClickHandler
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.support.ToolbarActivityModel

class RecoveryStep2Fragment : BaseInputFragment<FormScreenBinding2, RecoveryStep2BaseState>() {

    private val args by lazy { RecoveryStep2FragmentArgs.fromBundle(screenArguments) }

    override fun getViewModel() = viewModel

    internal val viewModel: FocusViewModel<RecoveryStep2BaseState> by viewModel<RecoveryStep2ViewModel> {
        parametersOf(args.phone, inputStates)
    }

    override fun getScrollView(): NestedScrollView? = binding?.contentScroll

    override fun getScreen(): Screen =
        Screen.RECOVERY_STEP_2

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScreenBinding2 {
        return FormScreenBinding2.inflate(inflater, container, false)
    }

    override fun createInputs(binding: FormScreenBinding2): List<InputFieldModel<*>> {
        val captchaRules = listOf(
            createRequiredRule(R.string.validation_captcha_empty),
        )
        return listOf(
            InputFieldModel(
                rules = captchaRules,
                inputWidget = EditTextInputWidget(binding.captchaEditText),
                phoneMode = true,
            )
        )
    }

    override fun onBindingCreated(binding: FormScreenBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Progress 50 places this screen after step 1, which reports 25.
        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.reset_password.toTextWrapper(), progress = 50))

        binding.nextButton.setOnClickAction(SubmitClickHandler(this))
        binding.refreshCaptchaImageView.setOnClickAction(RefreshClickHandler(this))

        binding.captchaEditText.internalEditText.setOnDoneAction(RetryHandler(this))
    }

    override fun onBindingCreated(binding: FormScreenBinding2) {
        ClearableEditTextBinder(binding.captchaEditText)
    }

    override fun onViewModelUpdated(binding: FormScreenBinding2, viewState: RecoveryStep2BaseState, updateCount: Int) {
        // Both branches run on every update, so inputs are disabled while the state is busy and
        // re-enabled as soon as it is not.
        if (viewState.isBusy) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }

        // The captcha state draws itself into the image, the status text and the refresh icon, so
        // all three change together on each update.
        viewState.captchaState.render(
            binding.captchaImageView,
            binding.captchaStateTextView,
            binding.refreshCaptchaImageView
        )

        binding.nextButton.bindModel(viewState.getButtonState(), true)

        // Skipped on the first render (updateCount 0), so only later changes animate over 250 ms.
        if (updateCount > 0) {
            binding.content.animateChanges(250L)
        }
    }
}
