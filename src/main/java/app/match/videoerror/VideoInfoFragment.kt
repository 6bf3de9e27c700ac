/*
 * Shows one message in a text view inside a frame layout. The message is a string resource ID
 * passed in the fragment arguments. createBinding inflates the layout and builds the binding by
 * hand. onBindingCreated then reads the resource ID from the arguments and hands it to
 * setTextOrGone on that text view.
 */
package app.match.videoerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.welteza.app.model.Screen
import app.common.util.setTextOrGone
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.binding.VideoInfoFrameTextBinding
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.jalvedor.PlaceholderViewModel
import com.welteza.app.kz.R

class VideoInfoFragment : BaseFragment<VideoInfoFrameTextBinding>() {

    private val viewModel: PlaceholderViewModel by viewModel()

    /**
     * This is read on first access, so the arguments must be set before the view is bound.
     * requireArguments throws when there are none, and a missing key makes getInt return 0.
     */
    private val messageResId: Int by lazy {
        requireArguments().getInt("message_res_id")
    }

    override fun onBindingCreated(binding: VideoInfoFrameTextBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.textView.setTextOrGone(messageResId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VideoInfoFrameTextBinding {
        val rootView = inflater.inflate(R.layout.fragment_inner_header_tab_video_info, container, false)
        // If the text view is missing, this fails at once and names the missing resource, instead
        // of building a binding that has a null field.
        val messageTextView = rootView.findViewById<AppCompatTextView>(R.id.message_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.message_text_view))
        return VideoInfoFrameTextBinding((rootView as FrameLayout), messageTextView)
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
