/*
 * Shows why identification failed and offers retry, customer support or close. It gives its own
 * view model to the IdentificationStatusDialog base through getIdentificationStatusViewModel. In
 * prepareView and observeViewModels it calls the base version first, then wires its buttons and
 * binds the message. The message comes from the view model's state: each emission rewrites the
 * message text view, and the view model posts that state once.
 */
package com.welteza.app.ui.identificationFlow.failed

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.R
import com.welteza.app.model.forScreens.othersFlow.IdentificationNavCmd
import com.welteza.app.ui.identificationFlow.common.IdentificationStatusDialog
import com.welteza.app.ui.identificationFlow.common.IdentificationStatusViewModel
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class IdentificationFailedDialog : IdentificationStatusDialog() {

    /**
     * Koin resolves this lazily, on first access.
     */
    private val viewModel: IdentificationFailedViewModel by viewModel()

    /**
     * Returns the same instance this dialog observes, so the base class and this class share one
     * view model.
     */
    override fun getIdentificationStatusViewModel(): IdentificationStatusViewModel = viewModel

    override fun getSetContentLayoutResId(): Int = R.layout.dialog_identification_failed

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().findViewById<LottieAnimationView>(R.id.identification_failed_lottie_view).apply {
            // The animation plays only up to 70% of its length.
            setMaxProgress(0.7f)
        }
        requireView().findViewById<AppCompatButton>(R.id.identification_failed_try_again_button).apply {
            setDebounceOnClickListener {
                // Retrying reopens the identification flow and closes this sheet.
                val navCmd = IdentificationNavCmd()
                executeNavCmdAndDismiss(navCmd)
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.identification_failed_customer_support_button).apply {
            setDebounceOnClickListener {
                openSupportAndDismiss()
            }
        }
        requireView().findViewById<AppCompatImageView>(R.id.identification_failed_close_image_view).apply {
            setDebounceOnClickListener {
                justDismiss()
            }
        }
    }

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed.
     */
    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe

            // The message is set on every emission, so a recreated view gets its text again from
            // the LiveData's latest value.
            bindViewState(viewState)
        }
    }

    private fun bindViewState(viewState: IdentificationFailedViewState) {
        requireView().findViewById<AppCompatTextView>(R.id.identification_failed_message_text_view).apply {
            bindText(viewState.message)
        }
    }

    companion object {

        private const val TAG = "IxdaRiaDialog"

        /**
         * Shown under a fixed tag.
         */
        fun show(fragmentManager: FragmentManager) {
            // Each call builds a new dialog instance and adds it. The tag names it in the fragment
            // manager but does not stop a second copy from being shown.
            IdentificationFailedDialog().show(fragmentManager, TAG)
        }
    }

}
