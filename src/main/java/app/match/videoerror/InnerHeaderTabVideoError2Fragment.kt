/*
 * Shows a video playback error with a message, an action button and a refresh button. The
 * VideoInfo.ErrorInfo passed through newInstance is read from the arguments. The message text and
 * the action come from its textWrapper and videoErrorType. The action button label and its
 * navigation command both come from videoErrorType, and refresh is handed to the parent fragment
 * through ErrorCallback.
 */
package app.match.videoerror

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.common.util.setOnClickAction
import app.common.util.setTextWrap
import com.welteza.app.util.bindLoadingButtonText
import app.timeline2.ErrorCallback
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.databinding.FragmentInnerHeaderTabVideoError2Binding
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper
import com.welteza.app.model.videoErrorType
import androidx.core.os.bundleOf
import video.VideoInfo
import org.koin.androidx.viewmodel.ext.android.viewModel

class InnerHeaderTabVideoError2Fragment : BaseFragment<FragmentInnerHeaderTabVideoError2Binding>() {
    private val viewModel by viewModel<PlaceholderViewModel>()

    /**
     * Read on first use, the same way as in the first error fragment; a missing or wrong argument
     * throws.
     */
    private val errorState: VideoInfo.ErrorInfo by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable(ERROR_STATE, VideoInfo.ErrorInfo::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ERROR_STATE) as VideoInfo.ErrorInfo
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInnerHeaderTabVideoError2Binding {
        return FragmentInnerHeaderTabVideoError2Binding.inflate(inflater, container, false)
    }

    override fun getScreen(): Screen? = null
    override fun createRootController(): BaseViewModel = viewModel
    override fun onBindingCreated(binding: FragmentInnerHeaderTabVideoError2Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val errorState = errorState
        // Both values are derived from the same error object before binding, so the button and the
        // message always describe one error.
        val videoErrorType = errorState.videoErrorType
        val textWrapper = errorState.textWrapper

        with(binding) {
            // Does nothing unless the parent fragment implements ErrorCallback.
            refreshButton.setOnClickAction {
                (parentFragment as? ErrorCallback)?.onComplete()
            }

            actionButton.run {
                // The label is unwrapped here, once, at bind time, not again on each click.
                bindLoadingButtonText(videoErrorType.actionButtonTW.unwrap())
                setOnClickAction {
                    // The command receives this fragment as its host, so any navigation it
                    // performs starts from this screen.
                    videoErrorType.actionNavCmd.execute(this@InnerHeaderTabVideoError2Fragment)
                }
            }

            messageTextView.setTextWrap(textWrapper)
        }
    }

    companion object {
        private val NO_VALUE = 0
        private const val ERROR_STATE = "InnerHeaderTabVideoError2Fragment_error"

        /**
         * The only shown way to supply ERROR_STATE; keeping it in the arguments lets it survive
         * fragment recreation.
         */
        fun newInstance(error: VideoInfo.ErrorInfo): InnerHeaderTabVideoError2Fragment =
            InnerHeaderTabVideoError2Fragment().apply { arguments = bundleOf(ERROR_STATE to error) }
    }
}
