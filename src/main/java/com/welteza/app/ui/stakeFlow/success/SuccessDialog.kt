/*
 * Shows the confirmation dialog after a bet is placed, built from a PlaceBetResult passed in the
 * fragment arguments. The result is read lazily, handed to SuccessViewModel through Koin, and that
 * view model is also given to StakeDialog as its stake view model. prepareView wires the close,
 * history and share buttons, plus a touch listener that stops the auto-close countdown.
 * observeViewModels then redraws the three label/value rows and the close button text each time
 * the view model posts a state.
 */
package com.welteza.app.ui.stakeFlow.success

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.R
import com.welteza.app.model.BetResult
import com.welteza.app.model.PlaceBetResult
import com.welteza.app.ui.fenriNorFlow.ShareHistoryActivity
import com.welteza.app.ui.stakeFlow.common.StakeDialog
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getArgSerializable
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SuccessDialog : StakeDialog() {

    companion object {
        private const val MODEL_KEY = "model"

        private const val TAG = "SuccessDialog_tag"

        /**
         * Stores the result as a Serializable argument under MODEL_KEY, so it stays available when
         * the fragment is recreated, and shows the dialog under TAG.
         */
        fun show(placeBetResult: PlaceBetResult, fragmentManager: FragmentManager) = SuccessDialog().apply {
            arguments = Bundle().apply {
                putSerializable(MODEL_KEY, placeBetResult)
            }
        }.show(fragmentManager, TAG)
    }

    private val model: PlaceBetResult by lazy { getArgSerializable(MODEL_KEY) as PlaceBetResult }
    /**
     * Koin builds the view model with this result as its parameter, so the arguments must be set
     * before the view model is first accessed.
     */
    private val viewModel: SuccessViewModel by viewModel { parametersOf(model) }

    override val stakeViewModel: StakeViewModel
        get() = viewModel

    @LayoutRes
    override fun getSetContentLayoutResId(): Int = R.layout.dialog_stake_success

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // Any touch on the dialog stops the auto-close countdown. Returning false leaves the event
        // unconsumed, so it is still handled normally.
        view?.setOnTouchListener { _, _ ->
            viewModel.dropCountdown()
            false
        }

        requireView().findViewById<AppCompatButton>(R.id.success_close_button).setDebounceOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.stake_success_history_image_view).setDebounceOnClickListener {
            openHistoryScreenAndDismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.stake_success_share_bet_image_view).setDebounceOnClickListener {
            activity?.let { ShareHistoryActivity.start(
                model.toSharingBet(olimpAppEnvironment, remoteSettingsGetter, it),
                it
            ) }
            dismissAllowingStateLoss()
        }

        // The share icon is visible only when remote settings allow sharing for not-yet-calculated
        // bets and the result itself can be shared.
        requireView().findViewById<AppCompatImageView>(R.id.stake_success_share_bet_image_view).bindVisibility(remoteSettingsGetter.gifSettings.canShare(BetResult.NOT_CALCULATED) && model.canShare)

        // Caps the success animation at 70% of its length, so it stops there instead of playing to
        // the end.
        requireView().findViewById<LottieAnimationView>(R.id.success_icon).setMaxProgress(0.7f)
    }

    override fun observeViewModels() {
        super.observeViewModels()
        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            state?.let(::bindViewState)
        })
    }

    private fun bindViewState(viewState: SuccessViewState) {
        // Returns without binding when the fragment has no context, for example after it has been
        // detached.
        val context = context ?: return
        val firstLine = viewState.firstLine(context)
        val secondLine = viewState.secondLine(context)
        val thirdLine = viewState.thirdLine(context)
        // In each row pair, the first element goes into the label view and the second into the
        // value view.
        requireView().findViewById<AppCompatTextView>(R.id.first_line_label).bindText(firstLine.first)
        requireView().findViewById<AppCompatTextView>(R.id.first_line_value).bindText(firstLine.second)
        requireView().findViewById<AppCompatTextView>(R.id.second_line_label).bindText(secondLine.first)
        requireView().findViewById<AppCompatTextView>(R.id.second_line_value).bindText(secondLine.second)
        requireView().findViewById<AppCompatTextView>(R.id.third_line_label).bindText(thirdLine.first)
        requireView().findViewById<AppCompatTextView>(R.id.third_line_value).bindText(thirdLine.second)
        // The close button text includes the remaining countdown while one is running.
        requireView().findViewById<AppCompatButton>(R.id.success_close_button).bindText(viewState.closeActionLabel(context))
    }
}
