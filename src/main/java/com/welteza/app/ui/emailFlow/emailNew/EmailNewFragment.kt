/*
 * Runs a two-step form for setting a new email: the user types the email, then a code, with one
 * field shown per step. createBinding inflates the layout and binds its views, and fails with the
 * id of the first view it cannot find. onBindingCreated wires the keyboard done actions and the
 * button, and createInputs builds validation models for both fields. Each state from the view
 * model goes to onViewModelUpdated, which shows, enables and animates the fields. Navigation to
 * destination 349 moves the state to step two, clears the email and launches a coroutine.
 */
package com.welteza.app.ui.emailFlow.emailNew

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.common.util.makeSelfCrossFade
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.binding.LongFormBinding
import app.ui.base.BaseMessageViewModel
import app.ui.base.BaseScreenFragment
import app.ui.base.EmailStep
import app.ui.emailflow.EmailNewNavCmdArgs
import app.ui.emailflow.EmailNewViewModel
import app.ui.emailflow.EmailNewFormState
import app.ui.emailflow.ProceedFromFragmentLambda
import app.ui.emailflow.ProceedFromSettingsLambda
import app.ui.emailflow.ProceedViewClickListener
import app.ui.emailflow.WannaStep2Coroutine
import app.common.util.setEnabledState
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.common.util.setTextOrGone
import app.common.util.setVisibleState
import com.welteza.app.model.ColorChanger
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createEmailRule
import app.ui.input2.createRequiredRule
import app.cyvoza.handler.ClearableEditTextBinder
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.toolbar.BaseToolbar
import androidx.viewbinding.ViewBindings
import androidx.viewbinding.ViewBinding

class EmailNewFragment : BaseScreenFragment<LongFormBinding, EmailNewFormState>() {

    /**
     * requireArguments throws if the fragment has no arguments, so this must not be read before
     * arguments are attached; lazy defers the parse until first use.
     */
    private val args by lazy { EmailNewNavCmdArgs.fromBundle(requireArguments()) }

    @get:JvmName("getEmailNewViewModel")
    val viewModel: EmailNewViewModel by viewModel { parametersOf(inputStates) }

    /**
     * Binding
     */

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LongFormBinding {
        val rootView = inflater.inflate(R.layout.fragment_email_new, container, false)

        // missingId always holds the id of the view being looked up, so the exception after the
        // nested checks names the first absent view; for example, if code_edit_text is absent, the
        // message names code_edit_text.
        var missingId = R.id.action_button
        val actionButton = ViewBindings.findChildViewById<View>(rootView, R.id.action_button) as LoadingButton?
        if (actionButton != null) {
            missingId = R.id.code_edit_text
            val codeEditText = ViewBindings.findChildViewById<View>(rootView, R.id.code_edit_text) as EditTextWrapper?
            if (codeEditText != null) {
                missingId = com.appsflyer.R.id.content
                val content = ViewBindings.findChildViewById<View>(rootView, com.appsflyer.R.id.content) as ConstraintLayout?
                if (content != null) {
                    missingId = R.id.edit_texts_barrier
                    // The barrier is only checked for presence and is not passed to the binding.
                    if ((ViewBindings.findChildViewById<View>(rootView, R.id.edit_texts_barrier) as Barrier?) != null) {
                        missingId = R.id.email_edit_text
                        val emailEditText = ViewBindings.findChildViewById<View>(rootView, R.id.email_edit_text) as EditTextWrapper?
                        if (emailEditText != null) {
                            missingId = R.id.nested_scroll_view
                            val nestedScrollView = ViewBindings.findChildViewById<View>(rootView, R.id.nested_scroll_view) as NestedScrollView?
                            if (nestedScrollView != null) {
                                // This cast is unchecked and throws ClassCastException if the
                                // layout root is not a FrameLayout.
                                val root = rootView as FrameLayout
                                missingId = R.id.title_text_view
                                val titleTextView = ViewBindings.findChildViewById<View>(rootView, R.id.title_text_view) as AppCompatTextView?
                                if (titleTextView != null) {
                                    missingId = R.id.toolbar_container
                                    val toolbarContainer = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar_container) as FrameLayout?
                                    if (toolbarContainer != null) {
                                        return LongFormBinding(
                                            root,
                                            actionButton,
                                            codeEditText,
                                            content,
                                            emailEditText,
                                            nestedScrollView,
                                            titleTextView,
                                            toolbarContainer,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingCreated(binding: LongFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The done key on the code field and on the email field use different proceed handlers,
        // while the button uses a third listener.
        binding.codeEditText.internalEditText.setOnDoneAction(ProceedFromSettingsLambda(this))
        binding.emailEditText.internalEditText.setOnDoneAction(ProceedFromFragmentLambda(this))
        binding.actionButton.setOnClickAction(ProceedViewClickListener(this))
        // Assigning the array replaces any filters already on the field, so only the 50-character
        // limit remains.
        binding.emailEditText.internalEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
    }

    override fun onViewModelUpdated(binding: LongFormBinding, viewState: EmailNewFormState, changesCount: Int) {
        // While loading, every input is disabled; the per-field enabled states below are applied
        // afterwards.
        if (viewState.isLoading) setAllEnabled(false) else setAllEnabled(true)
        binding.actionButton.bindModel(viewState.getButtonState(), true)
        binding.codeEditText.setEnabledState(viewState.isCodeSubmittable)
        // The visible field follows the step in the state, so only one field shows at a time.
        binding.codeEditText.setVisibleState(viewState.isCodeStep)
        binding.emailEditText.setEnabledState(viewState.isEmailSubmittable)
        binding.emailEditText.setVisibleState(viewState.isEmailStep)
        binding.titleTextView.setTextOrGone(viewState.getSubtitle())

        // The 250 ms cross-fade runs only when changesCount is positive; a count of zero leaves
        // the content as it is.
        if (changesCount > 0)
            binding.content.makeSelfCrossFade(250L)
    }

    override fun createInputs(binding: LongFormBinding): List<InputFieldModel<*>> {
        // Both fields use phoneMode = true. The email must pass the required rule and then the
        // email rule.
        val emailModel = InputFieldModel(
            rules = listOf(
                createRequiredRule(R.string.validation_new_email_is_empty),
                createEmailRule(this, false)
            ),
            inputWidget = EditTextInputWidget(binding.emailEditText),
            phoneMode = true,
        )

        val codeModel = InputFieldModel(
            rules = listOf(createRequiredRule(R.string.validation_code_from_email_is_empty)),
            inputWidget = EditTextInputWidget(binding.codeEditText),
            phoneMode = true,
        )

        // The email model comes first and the code model second.
        return listOf(emailModel, codeModel)
    }

    /**
     * Returns null once the binding has been released.
     */
    override fun getScrollView(): NestedScrollView? = binding?.nestedScrollView

    /**
     * The base handling runs first; only destination 349 gets extra handling here.
     */
    override fun navigate(destinationId: Int, data: Map<String, Any?>) {
        super.navigate(destinationId, data)
        when (destinationId) {
            // Moves the form to the second step and clears the email field
            349 -> with(viewModel) {
                // The step is set and the email value cleared before notifyStateChanged, so the
                // next rendered state shows the code field with an empty email.
                uiState.step = EmailStep.STEP_2
                uiState.setValueById(R.id.email_edit_text, "")
                notifyStateChanged()

                // The coroutine is started only after the state change has been published.
                launch(block = WannaStep2Coroutine(this))
            }
            else -> Unit
        }
    }

    /**
     * Other
     */

    override fun onBindingCreated(binding: LongFormBinding) {
        // This overload takes only the binding. Each field gets its own binder.
        ClearableEditTextBinder(binding.codeEditText)
        ClearableEditTextBinder(binding.emailEditText)
    }

    override fun createToolbar(activity: FragmentActivity, binding: LongFormBinding): BaseToolbar {
        return createToolbarView(R.string.new_email.toTextWrapper(), activity, binding.toolbarContainer)
    }

    override fun createBackgroundModels(config: ColorConfig, binding: LongFormBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container's background follows the color config.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun getNavBundle(): MainNavCmdBundle = args.mainNavCmdBundle

    override fun createViewModel(): BaseMessageViewModel<EmailNewFormState> = viewModel

    /**
     * The base screen uses this value to identify the screen as SET_EMAIL.
     */
    override fun getScreen(): Screen = Screen.SET_EMAIL
}
