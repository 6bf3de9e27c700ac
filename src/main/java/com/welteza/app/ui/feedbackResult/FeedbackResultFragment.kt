/*
 * Shows the final feedback screen: a looping animation, a blank toolbar title and a tappable title
 * that finishes the flow. The binding comes from createBinding, then onBindingCreated configures
 * it after the base setup. Both the title tap and a consumed key lead to finishing, the key
 * through the view model's FinishNavCmd.
 */
package com.welteza.app.ui.feedbackResult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.binding.LottieTextBinding2
import com.welteza.app.model.Screen
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import app.feedbackresult.FeedbackResultViewModel
import app.feedbackresult.FinishClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.support.ToolbarActivityModel
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction

class FeedbackResultFragment : BaseFragment<LottieTextBinding2>() {

    override fun getScreen(): Screen = Screen.FEEDBACK_RESULT

    /**
     * Resolved through Koin and also returned by createRootController, so the base class and the
     * key handler share one instance.
     */
    internal val viewModel: FeedbackResultViewModel by viewModel()

    override fun createRootController(): BaseViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LottieTextBinding2.inflate(inflater, container, false)

    override fun onBindingCreated(
        binding: LottieTextBinding2,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        // INFINITE keeps the animation looping for as long as the view lives instead of playing it
        // once.
        binding.animation.repeatCount = Animation.INFINITE

        // The toolbar gets an empty title and the default actions.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper
            )
        )

        binding.title.setOnClickAction(
            FinishClickListener(this)
        )
    }

    /**
     * Any key routed here starts finish navigation and is reported as consumed by returning true.
     */
    override fun isKeyConsumed(): Boolean {
        viewModel.navigate(FinishNavCmd)
        return true
    }
}
