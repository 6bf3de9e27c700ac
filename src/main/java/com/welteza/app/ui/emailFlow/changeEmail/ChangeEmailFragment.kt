/*
 * Runs a screen for changing the account email, with one email field and two code fields whose
 * validation messages refer to the current and new address. The fragment builds three validated
 * InputUIModels and passes their view states to a Koin-created ChangeEmailViewModel. It forwards
 * action button taps and one dialog confirmation to that view model. Rendering flows one way: the
 * view model publishes a ChangeEmailViewState, and the observer rebinds every widget from it.
 * Widgets are found by id on every access through file-private extension properties.
 */
package com.welteza.app.ui.emailFlow.changeEmail

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.widget.NestedScrollView
import com.welteza.app.R
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.emailFlow.common.EmailActionFragment
import com.welteza.app.ui.emailFlow.common.EmailActionViewModel
import com.welteza.app.uiCore.inputUI.InputUIFragmentSide
import com.welteza.app.uiCore.inputUI.InputUIModel
import com.welteza.app.uiCore.inputUI.InputUIValidationRule
import com.welteza.app.uiCore.inputUI.validationEmailNotCorrect
import com.welteza.app.util.bindEnabled_2
import com.welteza.app.util.bindLoadingButtonProgress
import com.welteza.app.util.bindLoadingButtonText
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Supplies EmailActionFragment with its layout, scroll view, view model and flags through
 * overridden properties, and supplies InputUIFragmentSide with the input models it binds.
 */
class ChangeEmailFragment : EmailActionFragment(), InputUIFragmentSide {

    /**
     * Parsed from the arguments bundle on first read, which happens in flags(). Later reads reuse
     * the same object.
     */
    private val args: ChangeEmailFragmentArgs by lazy {
        ChangeEmailFragmentArgs.fromBundle(getSafeArguments())
    }
    /**
     * Koin builds the view model on first access and passes the current inputUIModels, converted
     * to view states, as its parameter, so those models are read at that moment and must already
     * exist.
     */
    private val viewModel: ChangeEmailViewModel by viewModel {
        parametersOf(inputUIModels.map { it.asInputUIViewState() })
    }

    override val emailActionViewModel: EmailActionViewModel
        get() = viewModel
    override val nestedScrollView: NestedScrollView
        get() = nested_scroll_view

    override val setContentLayoutResId: Int
        get() = R.layout.fragment_change_email

    override fun flags(): Int = args.flags

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // Debounced so that rapid repeated taps do not start doAction several times.
        action_button.setDebounceOnClickListener {
            viewModel.doAction()
        }
        email_edit_text.hideKeyboardOnActionDone()
        new_code_edit_text.hideKeyboardOnActionDone()

        // Limit the email length
        email_edit_text.filters = arrayOf(InputFilter.LengthFilter(50))
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // If viewState is null, nothing is observed. The observer is bound to viewLifecycleOwner
        // so it stops with the view, and null states are skipped.
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe
            bindViewState(viewState)
        }
    }

    private fun bindViewState(viewState: ChangeEmailViewState) {
        // The shared InputUI binding for the three models runs first. The lines below then set
        // per-field visibility and enabled state, plus the subtitle and button, from the same
        // state.
        bindInputUIViewStateSide(inputUIModels, viewState)

        email_input_layout.bindVisibility(viewState.visibleEmailInput())
        old_code_input_layout.bindVisibility(viewState.visibleOldCodeInput())
        new_code_input_layout.bindVisibility(viewState.visibleNewCodeInput())

        email_edit_text.bindEnabled_2(viewState.enabledEmailInput())
        old_code_edit_text.bindEnabled_2(viewState.enabledOldCodeInput())
        new_code_edit_text.bindEnabled_2(viewState.enabledNewCodeInput())

        subtitle.bindText(viewState.subtitleText(context))
        action_button.bindLoadingButtonText(viewState.actionButtonText(context))
        // Progress and enabled state are bound separately, so the view state decides both whether
        // the button shows loading and whether it accepts taps.
        action_button.bindLoadingButtonProgress(viewState.isLoadingActionButton)
        action_button.bindEnabled_2(viewState.enabledActionButton())
    }

    override fun onDialogPositiveActionClicked(requestCode: Int, data: Map<String, Any>) {
        super.onDialogPositiveActionClicked(requestCode, data)
        when (requestCode) {
            // Only request code 349 triggers an action here. Any other code is handled solely by
            // the superclass call above.
            349 -> viewModel.makeStep2ForUnknownEmail()
        }
    }

    override fun createInputUIModels(): List<InputUIModel> {
        // The email must be non-empty and must also pass the shared email-format rule from
        // validationEmailNotCorrect.
        val emailInputUIModel = InputUIModel(
            ChangeEmailInputIds.EMAIL_INPUT_ID,
            email_edit_text,
            email_input_layout,
            validationRules = listOf(
                InputUIValidationRule(
                    { it.isNotEmpty() },
                    getStringSafety(R.string.validation_new_email_empty)
                ),
                context.validationEmailNotCorrect()
            )
        )

        val oldCodeInputUIModel = InputUIModel(
            ChangeEmailInputIds.OLD_CODE_INPUT_ID,
            old_code_edit_text,
            old_code_input_layout,
            validationRules = listOf(
                InputUIValidationRule(
                    { it.isNotEmpty() },
                    getStringSafety(R.string.validation_code_from_current_email_empty)
                )
            )
        )

        val newCodeInputUIModel = InputUIModel(
            ChangeEmailInputIds.NEW_CODE_INPUT_ID,
            new_code_edit_text,
            new_code_input_layout,
            validationRules = listOf(
                InputUIValidationRule(
                    { it.isNotEmpty() },
                    getStringSafety(R.string.validation_code_from_new_email_empty)
                )
            )
        )

        // The list order is email, old code, new code, while the ids give new code 2 and old code
        // 3, so a list position is not the same as an input id.
        return listOf(emailInputUIModel, oldCodeInputUIModel, newCodeInputUIModel)
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        return createToolbarDefault(activity, change_email_toolbar_container, R.string.change_email)
    }
}

// Views of R.layout.fragment_change_email, looked up by id as the rest of the code gets them.
private val ChangeEmailFragment.action_button get() = requireView().findViewById<com.welteza.app.uiCore.widget.LoadingButton>(R.id.action_button)!!
/**
 * Each access calls requireView(), which throws when the fragment has no view, and repeats the
 * findViewById lookup. The !! throws if the id is absent from the layout.
 */
private val ChangeEmailFragment.change_email_toolbar_container get() = requireView().findViewById<android.widget.FrameLayout>(R.id.change_email_toolbar_container)!!
private val ChangeEmailFragment.email_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.email_edit_text)!!
private val ChangeEmailFragment.email_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.email_input_layout)!!
private val ChangeEmailFragment.nested_scroll_view get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.nested_scroll_view)!!
private val ChangeEmailFragment.new_code_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.new_code_edit_text)!!
private val ChangeEmailFragment.new_code_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.new_code_input_layout)!!
private val ChangeEmailFragment.old_code_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.old_code_edit_text)!!
private val ChangeEmailFragment.subtitle get() = requireView().findViewById<android.widget.TextView>(R.id.subtitle)!!
private val ChangeEmailFragment.old_code_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.old_code_input_layout)!!
