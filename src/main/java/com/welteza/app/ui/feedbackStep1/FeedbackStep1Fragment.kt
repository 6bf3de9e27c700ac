/*
 * Shows the first feedback step, where the user picks like or dislike. After the base binding
 * setup, it blanks the toolbar title and attaches one click action to each choice. Both actions
 * receive the binding and this fragment, so they can read the views and act on the screen.
 */
package com.welteza.app.ui.feedbackStep1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.binding.FeedbackStep1Binding
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import app.feedback.step1.FeedbackStep1ViewModel
import app.feedback.step1.NegativeFeedbackClick
import app.feedback.step1.PositiveFeedbackClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.support.ToolbarActivityModel
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction

class FeedbackStep1Fragment : BaseFragment<FeedbackStep1Binding>() {

    override fun getScreen(): Screen = Screen.FEEDBACK_STEP_1

    /**
     * Created through Koin and also returned by createRootController, so the base fragment works
     * with this same instance.
     */
    internal val viewModel: FeedbackStep1ViewModel by viewModel()

    override fun createRootController(): BaseViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FeedbackStep1Binding.inflate(inflater, container, false)

    override fun onBindingCreated(
        binding: FeedbackStep1Binding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        // The toolbar gets an empty title and the default actions, as on the other feedback screens.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper
            )
        )

        // Each choice gets its own handler, built with the binding and the fragment it needs.
        binding.like.setOnClickAction(PositiveFeedbackClick(binding, this))
        binding.dislike.setOnClickAction(NegativeFeedbackClick(binding, this))
    }
}
