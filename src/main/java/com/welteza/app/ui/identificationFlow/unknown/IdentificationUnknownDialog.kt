/*
 * Shows the dialog for an identification result with no known status, offering an update button, a
 * support button and a close icon. The dialog gets IdentificationUnknownViewModel through Koin and
 * hands it to the base dialog, then wires the click handlers in prepareView. In observeViewModels
 * it renders each view state: the message text and whether the update button is shown. The view
 * model posts that state only once, so the button's visibility follows the remote version info
 * read when the view model is built.
 */
package com.welteza.app.ui.identificationFlow.unknown

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.R
import com.welteza.app.model.forScreens.othersFlow.UpdateFullNavCmd
import com.welteza.app.ui.identificationFlow.common.IdentificationStatusDialog
import com.welteza.app.ui.identificationFlow.common.IdentificationStatusViewModel
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class IdentificationUnknownDialog : IdentificationStatusDialog() {

    companion object {

        private const val TAG = "IdentificationUnknownDialog"

        fun show(fragmentManager: FragmentManager) {
            // Each call creates a new instance and shows it under TAG.
            IdentificationUnknownDialog().show(fragmentManager, TAG)
        }
    }


    //
    // region ViewModels
    //

    private val viewModel: IdentificationUnknownViewModel by lazy {
        // The instance is resolved on first access, so every call to
        // getIdentificationStatusViewModel from the base class gets this same instance.
        getViewModel()
    }

    override fun getIdentificationStatusViewModel(): IdentificationStatusViewModel {
        return viewModel
    }

    // endRegion


    //
    // region Lifecycle
    //

    override fun getSetContentLayoutResId(): Int = R.layout.dialog_identification_unknown

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // Limits playback to 70 percent of the animation, so it stops short of its final frames.
        requireView().findViewById<LottieAnimationView>(R.id.identification_unknown_lottie_view)
            .setMaxProgress(0.7f)

        requireView().findViewById<AppCompatButton>(R.id.identification_unknown_update_button)
            .setDebounceOnClickListener {
                executeNavCmdAndDismiss(UpdateFullNavCmd())
            }

        requireView().findViewById<AppCompatButton>(R.id.identification_unknown_customer_support_button)
            .setDebounceOnClickListener {
                openSupportAndDismiss()
            }

        requireView().findViewById<AppCompatImageView>(R.id.identification_unknown_close_image_view)
            .setDebounceOnClickListener {
                justDismiss()
            }
    }

    // endRegion


    //
    // region Observe
    //

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.viewState?.observe(viewLifecycleOwner) {
            // Null values are skipped, which leaves the views as the layout defines them until a
            // state arrives.
            if (it != null) {
                bindViewState(it)
            }
        }
    }

    // endRegion


    //
    // region Bind To ViewState
    //

    private fun bindViewState(viewState: IdentificationUnknownViewState) {
        requireView().findViewById<AppCompatTextView>(R.id.identification_unknown_message_text_view)
            .bindText(viewState.message)

        requireView().findViewById<AppCompatButton>(R.id.identification_unknown_update_button)
            .bindVisibility(viewState.updateButtonVisible())
    }

    // endRegion
}
