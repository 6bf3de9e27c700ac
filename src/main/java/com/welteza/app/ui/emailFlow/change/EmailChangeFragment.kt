/*
 * Runs the email-change screen: it inflates the binding, wires the action button and keyboard Done
 * keys to lambdas built around the fragment, and declares three validated inputs for the new
 * email, the code from the current email and the code from the new email. The view model is
 * created lazily with the fragment's inputStates as a parameter and drives the screen through
 * EmailChangeViewState updates. Each update enables or disables the controls, refreshes text and
 * hints, and fades the content in after the first render. Navigation request 349 sends the flow
 * back to step 2 with a blank email.
 */
package com.welteza.app.ui.emailFlow.change

import android.os.Bundle
import android.view.View
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.common.util.fadeIn
import app.ui.base.BaseMessageViewModel
import app.ui.base.BaseScreenFragment
import app.ui.base.EmailStep
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import databinding.FragmentEmailChangeBinding
import emailChange.EmailChangeNavArgs
import emailChange.EmailChangeViewModel
import emailChange.EmailChangeViewState
import emailChange.OnCallbackLambda
import emailChange.OnRetryLambda
import emailChange.OnViewClickedLambda
import emailChange.WannaStep2Lambda
import app.common.util.setEnabledState
import app.common.util.setHintText
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.common.util.setTextWrapper
import app.cyvoza.handler.ClearableEditTextBinder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.BaseToolbar
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createEmailRule
import app.ui.input2.createRequiredRule

class EmailChangeFragment : BaseScreenFragment<FragmentEmailChangeBinding, EmailChangeViewState>() {

    override fun getScreen(): Screen = Screen.CHANGE_EMAIL
    override fun getNavBundle(): MainNavCmdBundle =
         args.mainNavCmdBundle

    /**
     * Parsed on first access, which can be the first call to getNavBundle, so screenArguments must
     * already be set by then.
     */
    private val args by lazy { EmailChangeNavArgs.fromBundle(screenArguments) }

    /**
     * Gives the getter the JVM name getEmailChangeViewModel instead of the default getViewModel
     * name.
     */
    @get:JvmName("getEmailChangeViewModel")
    internal val viewModel: EmailChangeViewModel by viewModel { parametersOf(inputStates) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentEmailChangeBinding {
        return FragmentEmailChangeBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FragmentEmailChangeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        with(binding) {
            // Only the email and new-code fields get a Done action; the old-code field has none.
            actionButton.setOnClickAction(OnViewClickedLambda(this@EmailChangeFragment))
            emailEditText.internalEditText.setOnDoneAction(OnCallbackLambda(this@EmailChangeFragment))
            newCodeEditText.internalEditText.setOnDoneAction(OnRetryLambda(this@EmailChangeFragment))
            // LengthFilter keeps at most 50 characters, so longer typed or pasted text is cut to
            // its first 50.
            emailEditText.internalEditText.filters = arrayOf(
                InputFilter.LengthFilter(50)
            )
        }
    }

    override fun onViewModelUpdated(
        binding: FragmentEmailChangeBinding,
        state: EmailChangeViewState,
        stateChangeCount: Int,
    ) {
        // A loading state disables every control; any other state enables them again before the
        // per-field flags below are applied.
        if (state.isLoading) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }

        with(binding) {
            // The per-field enabled flags run after setAllEnabled, so each field ends up with its
            // own state flag.
            actionButton.bindModel(state.buttonModel, true)
            titleTextView.setTextWrapper(state.title)
            emailEditText.setEnabledState(state.isEmailEnabled)
            emailEditText.setHintText(state.emailHint)
            oldCodeEditText.setEnabledState(state.isOldCodeEnabled)
            oldCodeEditText.setHintText(state.oldCodeHint)
            newCodeEditText.setEnabledState(state.isNewCodeEnabled)
            newCodeEditText.setHintText(state.newCodeHint)
        }

        // The first render (count 0) shows at once; later updates fade in over 250 ms.
        if (stateChangeCount > 0) {
            binding.content.fadeIn(250L)
        }
    }

    override fun createViewModel(): BaseMessageViewModel<EmailChangeViewState> = viewModel

    /**
     * Null once the view binding has been released.
     */
    override fun getScrollView(): NestedScrollView? = binding?.nestedScrollView

    override fun createToolbar(
        activity: FragmentActivity,
        binding: FragmentEmailChangeBinding,
    ): BaseToolbar = createToolbarView(
        titleTW = R.string.change_email.toTextWrapper(),
        activity = activity,
        toolbarContainer = binding.toolbarContainer,
    )

    /**
     * Each field is required and shows its own empty-field message; only the email field also gets
     * the email-format rule.
     */
    override fun createInputs(binding: FragmentEmailChangeBinding): List<InputFieldModel<*>> {
        return listOf(
            InputFieldModel(
                rules = listOf(
                    createRequiredRule(R.string.validation_new_email_is_empty),
                    createEmailRule(false),
                ),
                inputWidget = EditTextInputWidget(editTextWrapper = binding.emailEditText),
                true,
            ),
            InputFieldModel(
                rules = listOf(
                    createRequiredRule(R.string.validation_code_from_current_email_is_empty),
                ),
                inputWidget = EditTextInputWidget(editTextWrapper = binding.oldCodeEditText),
                true,
            ),
            InputFieldModel(
                rules = listOf(
                    createRequiredRule(R.string.validation_code_from_new_email_is_empty),
                ),
                inputWidget = EditTextInputWidget(editTextWrapper = binding.newCodeEditText),
                true,
            ),
        )
    }

    /**
     * Adds clear-text support to all three edit texts; the binder objects are not stored.
     */
    override fun onBindingCreated(binding: FragmentEmailChangeBinding) {
        with(binding) {
            ClearableEditTextBinder(editTextWrapper = oldCodeEditText)
            ClearableEditTextBinder(editTextWrapper = newCodeEditText)
            ClearableEditTextBinder(editTextWrapper = emailEditText)
        }
    }

    /**
     * Only the toolbar container gets a background from the color config.
     */
    override fun createBackgroundModels(
        config: ColorConfig,
        binding: FragmentEmailChangeBinding,
    ) = createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)

    override fun navigate(navigationRequest: Int, data: Map<String, Any?>) {
        // The base class handles every request first; this override only adds extra work for 349.
        super.navigate(navigationRequest, data)
        when (navigationRequest) {
            349 -> {
                // Back to step 2 with an empty email field
                with(viewModel) {
                    // The order matters: step and email are changed first, notifyStateChanged then
                    // re-renders the screen, and only after that does the step-2 coroutine start
                    // with the view model.
                    screenModel.changeStep(steps = EmailStep.STEP_2)
                    screenModel.setValue(R.id.email_edit_text, "")
                    notifyStateChanged()
                    launch(block = WannaStep2Lambda(this))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
