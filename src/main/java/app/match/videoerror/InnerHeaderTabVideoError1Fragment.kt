/*
 * Shows an error screen built from the ErrorDialogParams stored in the fragment arguments. The
 * title becomes the message text, and the error code becomes a QR image that copies the code to
 * the clipboard when tapped. The refresh button hands control back to the parent through
 * ErrorCallback. newInstance stores the params under ERROR_STATE, and errorViewState reads them on
 * first use in onBindingCreated.
 */
package app.match.videoerror

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.common.util.copyToClipboardWithLabelRes
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.common.util.showQrCode
import app.common.util.showText
import app.timeline2.ErrorCallback
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.kz.databinding.FragmentInnerHeaderTabVideoError1Binding
import com.welteza.app.model.DEFAULT_SENTRY_ID
import com.welteza.app.model.Screen
import actions.ErrorDialogParams
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class InnerHeaderTabVideoError1Fragment : BaseFragment<FragmentInnerHeaderTabVideoError1Binding>() {

    private val viewModel by viewModel<PlaceholderViewModel>()

    /**
     * Parsed on first access; on API 33 and above the typed getSerializable is used, and in both
     * branches a missing argument throws instead of giving null.
     */
    private val errorViewState: ErrorDialogParams by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(ERROR_STATE, ErrorDialogParams::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ERROR_STATE) as ErrorDialogParams
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentInnerHeaderTabVideoError1Binding {
        return FragmentInnerHeaderTabVideoError1Binding.inflate(inflater, container, false)
    }

    override fun getScreen(): Screen? = null

    override fun createRootController(): BaseViewModel = viewModel

    override fun onBindingCreated(binding: FragmentInnerHeaderTabVideoError1Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Copied into a local so the click lambdas below capture the parsed object itself.
        val errorViewState = errorViewState
        with(binding) {
            refreshButton.run {
                // The safe cast means the click does nothing when there is no parent fragment or
                // the parent does not implement ErrorCallback.
                setOnClickAction {
                    (parentFragment as? ErrorCallback)?.onComplete()
                }
            }

            // Set title
            val title = errorViewState.title.unwrap()
            messageTextView.showText(title)

            // Set info
            val info = errorViewState.code
            val defaultSentryId = DEFAULT_SENTRY_ID
            // The QR image is shown only for a non-blank code that does not contain
            // DEFAULT_SENTRY_ID; for example, an empty code hides it, and so does a code
            // containing the default id.
            val isSentryIdValid = info.contains(defaultSentryId).not() && info.isNotBlank()
            qrCodeImageView.setVisible(isSentryIdValid)
            if (isSentryIdValid) {
                qrCodeImageView.showQrCode(info, Color.WHITE, Color.BLACK)
            }
            // The listener is attached whatever the visibility, so the blank check inside it is
            // what stops an empty code from being copied.
            qrCodeImageView.setOnClickAction {
                val errorCode = info.takeIf { it.isNotBlank() }
                if (errorCode != null) {
                    context.copyToClipboardWithLabelRes(
                        labelRes = R.string.error_code,
                        text = errorCode,
                    )
                }
            }
        }
    }

    companion object {
        private val NO_VALUE = 0
        private const val ERROR_STATE = "InnerHeaderTabVideoError1Fragment_errorViewState"

        /**
         * The params go into the arguments bundle rather than a field, so they survive when the
         * system recreates the fragment through its no-argument constructor.
         */
        fun newInstance(errorViewState: ErrorDialogParams): InnerHeaderTabVideoError1Fragment =
            InnerHeaderTabVideoError1Fragment().apply { arguments = bundleOf(ERROR_STATE to errorViewState) }
    }
}
