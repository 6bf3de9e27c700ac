/*
 * Collects free-text feedback after the like or dislike choice, which arrives in the screen
 * arguments as isLike. The flag picks the subtitle and hint texts. It is also passed with the
 * fragment's inputStates to the view model as Koin parameters. The single input field is handed to
 * the base input fragment. Each view-state update enables or disables the inputs by the sending
 * state and rebinds the send button, while the send and title taps go to separate continue and
 * ask-later handlers.
 */
package com.welteza.app.ui.feedbackStep2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import app.binding.FormBinding2
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import app.feedback.AskLaterClickHandler
import app.feedback.BaseFeedbackViewModel
import app.feedback.ContinueClickHandler
import app.feedback.FeedbackStep2NavCmdArgs
import app.feedback.FeedbackStep2ViewModel
import app.cyvoza.handler.ClearableEditTextBinder
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.support.ToolbarActivityModel
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction

class FeedbackStep2Fragment : BaseInputFragment<FormBinding2, BaseFeedbackViewModel>() {
    override fun getScreen(): Screen = Screen.FEEDBACK_STEP_2

    /**
     * Lazy, so screenArguments is read on first use by the view model factory or onBindingCreated,
     * not when the fragment is constructed.
     */
    private val args: FeedbackStep2NavCmdArgs by lazy { FeedbackStep2NavCmdArgs.fromBundle(screenArguments) }

    /**
     * parametersOf is positional: isLike comes first, then inputStates, and the view model's
     * constructor has to take them in that order.
     */
    internal val viewModel: FeedbackStep2ViewModel by viewModel {
        parametersOf(
            args.isLike,
            inputStates
        )
    }

    override fun getViewModel(): FocusViewModel<BaseFeedbackViewModel> = viewModel
    override fun getScrollView(): NestedScrollView? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FormBinding2.inflate(inflater, container, false)

    override fun onBindingCreated(
        binding: FormBinding2,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper
            )
        )

        val isLike: Boolean = args.isLike

        // With isLike true, the subtitle shows the like description and the field shows the like
        // hint; with false, both dislike strings are used instead.
        with(binding.feedbackEditText) {
            if (isLike) {
                binding.subtitleText.text = getLocalizedString(R.string.feedback_description_like)
                hint = getLocalizedString(R.string.feedback_hint_like)
            } else {
                binding.subtitleText.text = getLocalizedString(R.string.feedback_description_dislike)
                hint = getLocalizedString(R.string.feedback_hint_dislike)
            }
        }
        binding.sendButton.setOnClickAction(
            ContinueClickHandler(this)
        )
        binding.titleText.setOnClickAction(
            AskLaterClickHandler(this)
        )
    }

    /**
     * This overload only attaches the clear behaviour to the feedback field; the full setup runs
     * in the two-argument overload above.
     */
    override fun onBindingCreated(binding: FormBinding2) {
        with(binding.feedbackEditText) { ClearableEditTextBinder(this) }
    }

    override fun createInputs(binding: FormBinding2): List<InputFieldModel<*>> {
        // No rules are given, so the field adds no validation of its own.
        return listOf(
            InputFieldModel(
                rules = emptyList(),
                inputWidget = EditTextInputWidget(binding.feedbackEditText),
                phoneMode = true
            )
        )
    }

    override fun onViewModelUpdated(
        binding: FormBinding2,
        viewState: BaseFeedbackViewModel,
        type: Int
    ) {
        // On every update, the inputs are disabled while isSending is true and enabled again
        // otherwise.
        if (viewState.isSending()) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }
        // The button state is rebuilt from the current view state each time and applied with
        // animation.
        binding.sendButton.bindModel(viewState.createState(), animate = true)
    }
}
