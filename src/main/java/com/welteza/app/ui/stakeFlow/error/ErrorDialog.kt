/*
 * Shows the stake-flow error dialog, whose close button label carries the auto-dismiss countdown
 * run by ErrorViewModel. prepareView wires the close and history buttons and cancels the countdown
 * on any touch. observeViewModels rebinds the close label each time the view model posts a state.
 * Callers open it through the companion's show, under a fixed tag.
 */
package com.welteza.app.ui.stakeFlow.error

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.R
import com.welteza.app.ui.stakeFlow.common.StakeDialog
import com.welteza.app.ui.stakeFlow.common.StakeViewModel
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ErrorDialog : StakeDialog() {

    private val viewModel: ErrorViewModel by viewModel()

    override val stakeViewModel: StakeViewModel
        get() = viewModel

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // Any touch on the dialog cancels the auto-dismiss countdown
        view?.setOnTouchListener { _, _ ->
            viewModel.dropCountdown()
            // Returning false leaves the event to the view's normal touch handling.
            false
        }

        requireView().findViewById<AppCompatButton>(R.id.error_close_button).setDebounceOnClickListener {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<AppCompatButton>(R.id.error_history_button).setDebounceOnClickListener {
            openHistoryScreenAndDismiss()
        }
        // Caps the Lottie icon animation at 70% of its length, so it stops short of its end.
        requireView().findViewById<LottieAnimationView>(R.id.error_icon).setMaxProgress(0.7f)
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.viewState?.observe(viewLifecycleOwner) {
            it?.let { bindViewState(it) }
        }
    }

    /**
     * Only the close button depends on state; its text is rebuilt from the view state's current
     * countdown.
     */
    private fun bindViewState(viewState: ErrorViewState) {
        requireView().findViewById<AppCompatButton>(R.id.error_close_button).bindText(
            viewState.closeActionLabel(requiredContext())
        )
    }

    override fun getSetContentLayoutResId(): Int {
        return R.layout.dialog_stake_error
    }

    companion object {
        private const val TAG = "ErrorDialog_tag"

        fun show(fragmentManager: FragmentManager) {
            val dialog = ErrorDialog()
            dialog.show(fragmentManager, TAG)
        }
    }
}
