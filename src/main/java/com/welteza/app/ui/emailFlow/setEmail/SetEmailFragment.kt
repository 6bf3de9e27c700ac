/*
 * Drives a screen where the user enters a new email and a code, built on the shared email-action
 * fragment base. The base class gets three things from here: the view model through
 * emailActionViewModel, the input models through createInputUIModels, and the flags from the
 * navigation arguments. prepareView wires listeners and filters once, and bindViewState redraws
 * every widget from each SetEmailViewState the view model emits. The view model is created on
 * first access and reads inputUIModels at that moment. The action button calls doAction, and
 * confirming the CONTINUATION_208_ERROR_CASE dialog calls makeStep2ForUnknownEmail.
 */
package com.welteza.app.ui.emailFlow.setEmail

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.R
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.emailFlow.common.EmailActionFragment
import com.welteza.app.ui.emailFlow.common.EmailActionViewModel
import com.welteza.app.uiCore.inputUI.InputUIModel
import com.welteza.app.uiCore.inputUI.InputUIValidationRule
import com.welteza.app.uiCore.inputUI.validationEmailNotCorrect
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.util.bindEnabled_2
import com.welteza.app.util.bindLoadingButtonProgress
import com.welteza.app.util.bindLoadingButtonText
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class SetEmailFragment : EmailActionFragment() {

    /**
     * Parsed on first use. Within this class it is read only by flags().
     */
    private val args by lazy { SetEmailFragmentArgs.fromBundle(getSafeArguments()) }

    /**
     * Koin builds it with the input models mapped to their view states as parameters. Those are
     * whatever inputUIModels holds at first access.
     */
    private val viewModel by lazy {
        getViewModel<SetEmailViewModel> {
            parametersOf(inputUIModels.map { it.asInputUIViewState() })
        }
    }

    /**
     * Looked up on every access through requireView, so it throws if the fragment has no view.
     */
    override val nestedScrollView: NestedScrollView
        get() = requireView().findViewById(R.id.nested_scroll_view)

    override val emailActionViewModel: EmailActionViewModel
        get() = viewModel

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().findViewById<AppCompatEditText>(R.id.code_edit_text).hideKeyboardOnActionDone()
        requireView().findViewById<AppCompatEditText>(R.id.email_edit_text).hideKeyboardOnActionDone()

        // Clicks pass through the debounce helper before calling doAction on the view model.
        requireView().findViewById<LoadingButton>(R.id.action_button).setDebounceOnClickListener {
            viewModel.doAction()
        }
        // Caps the email at 50 characters. Assigning filters replaces the whole array, so any
        // filter set earlier on this field is dropped.
        val emailFilter = InputFilter.LengthFilter(50)
        requireView().findViewById<AppCompatEditText>(R.id.email_edit_text).filters = arrayOf(emailFilter)
    }

    /**
     * Input states are applied first, then enablement, visibility, the button's progress and text,
     * and the subtitle. Every widget reflects the same state object.
     */
    private fun bindViewState(viewState: SetEmailViewState) {
        bindInputUIViewStateSide(inputUIModels, viewState)

        requireView().findViewById<AppCompatEditText>(R.id.code_edit_text).bindEnabled_2(viewState.enabledCodeInput())
        requireView().findViewById<AppCompatEditText>(R.id.email_edit_text).bindEnabled_2(viewState.enabledEmailInput())

        requireView().findViewById<TextInputLayout>(R.id.code_input_layout).bindVisibility(viewState.visibleCodeInput())
        requireView().findViewById<TextInputLayout>(R.id.email_input_layout).bindVisibility(viewState.visibleEmailInput())

        requireView().findViewById<LoadingButton>(R.id.action_button).bindLoadingButtonProgress(viewState.isLoading())
        // While isLoading is true the button is disabled, so taps cannot reach doAction again
        // until the state stops loading.
        requireView().findViewById<LoadingButton>(R.id.action_button).bindEnabled_2(!viewState.isLoading())
        requireView().findViewById<LoadingButton>(R.id.action_button).bindLoadingButtonText(viewState.actionText(context))

        requireView().findViewById<AppCompatTextView>(R.id.subtitle).bindText(viewState.subtitleText(context))
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // If viewState is null nothing is observed. Null emissions are skipped, and observation
        // stops with the view's lifecycle.
        viewModel.viewState?.observe(viewLifecycleOwner, Observer { viewState ->
            viewState?.let { bindViewState(it) }
        })
    }

    /**
     * The base handler runs for every dialog id. Only CONTINUATION_208_ERROR_CASE adds the call to
     * makeStep2ForUnknownEmail here.
     */
    override fun onDialogPositiveActionClicked(dialogId: Int, data: Map<String, Any>) {
        super.onDialogPositiveActionClicked(dialogId, data)

        when (dialogId) {
            CONTINUATION_208_ERROR_CASE -> {
                viewModel.makeStep2ForUnknownEmail()
            }
        }
    }

    /**
     * The email model gets a non-empty rule plus the email-format rule, while the code model gets
     * only a non-empty rule. Each model is keyed by its SetEmailInputIds value.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        return listOf(
            InputUIModel(
                id = SetEmailInputIds.EMAIL_INPUT_ID,
                editText = requireView().findViewById(R.id.email_edit_text),
                inputLayout = requireView().findViewById(R.id.email_input_layout),
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = { it.isNotEmpty() },
                        errorText = getStringSafety(R.string.validation_new_email_empty)
                    ),
                    context.validationEmailNotCorrect()
                )
                 ),
            InputUIModel(
                id = SetEmailInputIds.CODE_INPUT_ID,
                editText = requireView().findViewById(R.id.code_edit_text),
                inputLayout = requireView().findViewById(R.id.code_input_layout),
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = { it.isNotEmpty() },
                        errorText = getStringSafety(R.string.validation_code_from_email_empty)
                    )
                )
                 )
        )
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        return createToolbarDefault(
            activity = activity,
            toolbarContainer = requireView().findViewById(R.id.set_email_toolbar_container),
            titleResId = R.string.new_email
        )
    }

    /**
     * Taken straight from the navigation arguments parsed in args.
     */
    override fun flags(): Int {
        return args.flags
    }

    override val setContentLayoutResId get(): Int = R.layout.fragment_set_email
}
