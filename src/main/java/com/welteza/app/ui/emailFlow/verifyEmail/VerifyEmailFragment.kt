/*
 * Shows the screen where a received code is entered to verify an email, built on
 * EmailActionFragment. A single code input model is created from the fragment's view, and its view
 * states are passed once, through Koin parameters, to a lazily created VerifyEmailViewModel. The
 * fragment observes the view model's state and binds group visibility, enabled flags, the loading
 * button, the subtitle and the error view from it. The action button and the error view's lambda
 * hand control back to the view model.
 */
package com.welteza.app.ui.emailFlow.verifyEmail

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.welteza.app.R
import com.welteza.app.network.NetworkScopeV1Cleaner
import com.welteza.app.other.FirestoreProxySettingsResolver
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.emailFlow.common.EmailActionFragment
import com.welteza.app.ui.emailFlow.common.EmailActionViewModel
import com.welteza.app.uiCore.inputUI.InputUIFragmentSide
import com.welteza.app.uiCore.inputUI.InputUIModel
import com.welteza.app.uiCore.inputUI.InputUIValidationRule
import com.welteza.app.util.bindEnabled_2
import com.welteza.app.util.bindLoadingButtonProgress
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class VerifyEmailFragment : EmailActionFragment(), InputUIFragmentSide {

    /**
     * Both helpers are fetched from Koin on first use and are only passed to the error view.
     */
    private val networkScopeV1Cleaner by lazy { getKoin().get<NetworkScopeV1Cleaner>() }
    private val firestoreProxySettingsResolver by lazy { getKoin().get<FirestoreProxySettingsResolver>() }

    /**
     * Parsed once from the fragment arguments, and read by flags().
     */
    private val args by lazy { VerifyEmailFragmentArgs.fromBundle(getSafeArguments()) }

    override val setContentLayoutResId get(): Int = R.layout.fragment_verify_email

    /**
     * Built on first access with the view states of inputUIModels at that moment; because lazy
     * runs only once, later rebuilds of those models do not reach the view model.
     */
    private val viewModel: VerifyEmailViewModel by lazy {
        getViewModel { parametersOf(inputUIModels.map { it.asInputUIViewState() }) }
    }
    override val emailActionViewModel: EmailActionViewModel
        get() = viewModel
    /**
     * requireView throws when the fragment has no view, so this works only between view creation
     * and view destruction.
     */
    override val nestedScrollView: NestedScrollView
        get() = requireView().nested_scroll_view

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().code_edit_text.hideKeyboardOnActionDone()

        requireView().action_button.setDebounceOnClickListener {
            viewModel.doAction()
        }

        // The lambda handed to the error view calls sendCodeOnEmailForVerification rather than
        // doAction.
        requireView().error_view.attachData(
            networkScopeV1Cleaner = networkScopeV1Cleaner,
            firestoreProxySettingsResolver = firestoreProxySettingsResolver,
        ) {
            viewModel.sendCodeOnEmailForVerification()
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.viewState?.observe(viewLifecycleOwner, Observer {
            // Null states are skipped, so the views keep their last binding.
            it ?: return@Observer
            bindViewState(it)
        })
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        return createToolbarDefault(activity, requireView().verify_email_toolbar_container, R.string.confirm_email)
    }

    private fun bindViewState(viewState: VerifyEmailViewState) {
        bindInputUIViewStateSide(inputUIModels, viewState)

        // Each group's visibility comes straight from the view state, which decides whether
        // loading, error or normal content shows.
        requireView().loading_group.bindVisibility(viewState.visibleLoadingGroup())
        requireView().error_group.bindVisibility(viewState.visibleErrorGroup())
        requireView().normal_group.bindVisibility(viewState.visibleNormalGroup())

        requireView().code_edit_text.bindEnabled_2(viewState.enabledCodeInput())
        requireView().action_button.bindEnabled_2(viewState.enabledActionButton())
        requireView().action_button.bindLoadingButtonProgress(viewState.isLoadingAction())

        requireView().subtitle.bindText(viewState.subtitleText(context))

        // A null error state returns early and leaves the error view as it was last bound; this
        // must stay the final step, because anything after it would be skipped.
        requireView().error_view.bindErrorViewState(viewState.errorViewState() ?: return)
    }

    /**
     * Declares one input, CODE_INPUT_ID, whose only rule rejects empty text; text made only of
     * whitespace is not empty and passes.
     */
    override fun createInputUIModels(): List<InputUIModel> = listOf(
        InputUIModel(
            id = VerifyEmailInputIds.CODE_INPUT_ID,
            editText = requireView().code_edit_text,
            inputLayout = requireView().code_input_layout,
            validationRules = listOf(
                InputUIValidationRule(
                    predicate = { s -> s.isNotEmpty() },
                    errorText = getStringSafety(R.string.validation_received_code_empty),
                )
            )
        )
    )

    /**
     * Flags come from the navigation arguments parsed in args.
     */
    override fun flags(): Int = args.flags
}

// Views of R.layout.fragment_verify_email, looked up by id as the rest of the code gets them.
private val View.action_button get() = findViewById<com.welteza.app.uiCore.widget.LoadingButton>(R.id.action_button)!!
/**
 * Each access calls findViewById again, and the !! throws if the view lacks the id.
 */
private val View.code_edit_text get() = findViewById<android.widget.EditText>(R.id.code_edit_text)!!
private val View.code_input_layout get() = findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.code_input_layout)!!
private val View.error_group get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.error_group)!!
private val View.error_view get() = findViewById<com.welteza.app.uiCore.widget.ErrorView>(R.id.error_view)!!
private val View.loading_group get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.loading_group)!!
private val View.nested_scroll_view get() = findViewById<androidx.core.widget.NestedScrollView>(R.id.nested_scroll_view)!!
private val View.normal_group get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.normal_group)!!
private val View.subtitle get() = findViewById<android.widget.TextView>(R.id.subtitle)!!
private val View.verify_email_toolbar_container get() = findViewById<android.widget.FrameLayout>(R.id.verify_email_toolbar_container)!!
