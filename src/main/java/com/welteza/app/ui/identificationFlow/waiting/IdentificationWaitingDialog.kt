/*
 * Shows a dialog telling the user their identification is waiting, either in a queue or under
 * review, with only a close icon. The caller picks a Type, which show stores in the fragment
 * arguments. The dialog reads the type lazily and binds that type's title and message resources in
 * prepareView. Its view model adds nothing to the base, so any other behaviour comes from
 * IdentificationStatusDialog.
 */
package com.welteza.app.ui.identificationFlow.waiting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.welteza.app.R
import com.welteza.app.ui.identificationFlow.common.IdentificationStatusDialog
import com.welteza.app.ui.identificationFlow.common.IdentificationStatusViewModel
import com.welteza.app.util.bindText
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.getViewModel

class IdentificationWaitingDialog : IdentificationStatusDialog() {

    /**
     * Each value pairs the string resources for the dialog's title and its message.
     */
    enum class Type(val titleResId: Int, val messageResId: Int) {
        IN_QUEUE(
            R.string.identification_in_queue_title,
            R.string.identification_in_queue_message,
        ),
        ON_REVIEW(
            R.string.identification_on_review_title,
            R.string.identification_on_review_message,
        );
    }

    companion object {

        private const val TAG = "IdentificationOnReviewOrInQueueDialog"
        private const val TYPE_KEY = "IdentificationOnReviewOrInQueueDialog_type"

        fun show(type: Type, fragmentManager: FragmentManager) {
            IdentificationWaitingDialog().apply {
                // Keeping the type in the arguments, not in a field, lets it survive when the
                // system recreates the fragment.
                arguments = Bundle().apply {
                    putSerializable(TYPE_KEY, type)
                }
            }.show(fragmentManager, TAG)
        }
    }


    //
    // region ViewModels
    //

    private val viewModel: IdentificationWaitingViewModel by lazy {
        getViewModel()
    }

    override fun getIdentificationStatusViewModel(): IdentificationStatusViewModel {
        return viewModel
    }

    // endRegion


    //
    // region Params
    //

    private val type: Type by lazy {
        // If the arguments are missing or hold something that is not a Type, the dialog falls back
        // to ON_REVIEW.
        arguments?.getSerializable(TYPE_KEY) as? Type ?: Type.ON_REVIEW
    }

    // endRegion


    //
    // region Lifecycle
    //

    override fun getSetContentLayoutResId(): Int = R.layout.dialog_identification_waiting

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        // The base prepareView runs first, before the texts and the close handler are set.
        super.prepareView(rootView, savedInstanceState)

        requireView().findViewById<AppCompatTextView>(R.id.identification_waitnig_title_text_view)
            .bindText(type.titleResId)

        requireView().findViewById<AppCompatTextView>(R.id.identification_waiting_message_text_view)
            .bindText(type.messageResId)

        requireView().findViewById<AppCompatImageView>(R.id.identification_waiting_close_image_view)
            .setDebounceOnClickListener {
                justDismiss()
            }
    }

    // endRegion

}
