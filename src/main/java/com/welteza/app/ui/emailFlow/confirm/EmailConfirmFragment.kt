/*
 * Drives a screen where the user enters a code received by email to confirm it. User actions from
 * the code field's done key, the confirm button and the error view each go to a matching method on
 * EmailConfirmViewModel. Each new EmailConfirmViewState is drawn onto the ScrollFormBinding views
 * in onViewModelUpdated. The code field declared in createInputs feeds the inputStates that are
 * handed to the view model when it is created.
 */
package com.welteza.app.ui.emailFlow.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.common.util.fadeIn
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.binding.ScrollFormBinding
import app.cyvoza.handler.ClearableEditTextBinder
import emailConfirm.EmailConfirmNavArgs
import emailconfirm.EmailConfirmViewModel
import emailconfirm.EmailConfirmViewState
import actions.Action
import actions.ActionListener
import com.welteza.app.model.ColorChanger
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import app.ui.input2.createRequiredRule
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.base.BaseMessageViewModel
import app.ui.base.BaseScreenFragment
import app.toolbar.BaseToolbar
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.common.util.setText
import app.common.util.setVisible

class EmailConfirmFragment : BaseScreenFragment<ScrollFormBinding, EmailConfirmViewState>() {

    /**
     * Parsed from screenArguments on first access, for example when getNavBundle runs, and reused
     * after that.
     */
    private val navArgs: EmailConfirmNavArgs by lazy {
        EmailConfirmNavArgs.fromBundle(screenArguments)
    }

    /**
     * Koin creates the view model lazily on first access, so inputStates is read at that moment
     * and must be ready by then.
     */
    @get:JvmName("getEmailConfirmViewModel")
    private val viewModel: EmailConfirmViewModel by viewModel { parametersOf(inputStates) }

    override fun onBindingCreated(binding: ScrollFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.codeEditText.internalEditText.setOnDoneAction {
            viewModel.onDoneFromContinueAction()
        }

        binding.confirmButton.setOnClickAction {
            viewModel.onClickFromConfirmAction()
        }

        // The chosen Action is ignored; every action from the error view triggers the same
        // retry-style call.
        binding.errorView.setActionListener(object : ActionListener {
            override fun onActionSelected(action: Action) {
                viewModel.onFromErrorAction()
            }
        })
    }

    /**
     * The loading flag only switches every input between enabled and disabled; visibility of
     * content, error and progress comes from separate state flags.
     */
    override fun onViewModelUpdated(binding: ScrollFormBinding, viewState: EmailConfirmViewState, payload: Int) {

        if (viewState.isLoading) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }

        binding.scrollView.setVisible(viewState.isContentVisible)
        binding.contentLayout.setVisible(viewState.isContentVisible)
        binding.errorView.setVisible(viewState.isErrorVisible)
        binding.progressBar.setVisible(viewState.isProgressVisible)
        binding.titleText.setText(viewState.titleText)
        binding.confirmButton.bindModel(viewState.buttonModel, true)
        // When errorParams is null the error view keeps whatever state it was last given.
        viewState.errorParams?.let {
            binding.errorView.setViewState(it)
        }

        // A positive payload fades the content in over 250 ms, for example when content first
        // appears; a payload of 0 redraws without animation.
        if (payload > 0) {
            binding.contentLayout.fadeIn(250L)
        }
    }

    /**
     * Declares a single code field whose required rule reports the empty-code message when nothing
     * is entered.
     */
    override fun createInputs(binding: ScrollFormBinding): List<InputFieldModel<*>> {
        val validators = listOf(
            createRequiredRule(R.string.validation_received_code_is_empty),
        )
        return listOf(
            InputFieldModel(
                validators,
                EditTextInputWidget(binding.codeEditText),
                true
            )
        )
    }

    /**
     * Returns null once the binding has been released.
     */
    override fun getScrollView(): NestedScrollView? {
        return binding?.scrollView
    }

    override fun onBindingCreated(binding: ScrollFormBinding) {
        ClearableEditTextBinder(binding.codeEditText)
    }

    override fun createToolbar(activity: FragmentActivity, binding: ScrollFormBinding): BaseToolbar {
        return createToolbarView(
            titleTW = R.string.confirm_email.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
        )
    }

    override fun createBackgroundModels(config: ColorConfig, binding: ScrollFormBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            views = arrayOf<View>(binding.toolbarContainer),
            colorConfig = config,
        )
    }

    override fun getNavBundle(): MainNavCmdBundle {
        return navArgs.mainNavCmdBundle
    }

    /**
     * Hands the base class the same instance the click handlers use, so both share one state
     * stream.
     */
    override fun createViewModel(): BaseMessageViewModel<EmailConfirmViewState> {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollFormBinding {
        return ScrollFormBinding.inflate(inflater, container, false)
    }

    override fun getScreen(): Screen {
        return Screen.CONFIRM_EMAIL
    }
}
