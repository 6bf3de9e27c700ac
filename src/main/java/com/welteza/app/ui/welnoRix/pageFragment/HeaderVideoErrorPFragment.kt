/*
 * Shows a video error header whose button asks VideoEvents to reload. When canShowStacktrace()
 * allows it, newInstance stores the throwable's class name and stack trace in the arguments.
 * prepareView then adds a long press on the same button that sends a stacktrace dialog through
 * HeaderVideoErrorPViewModel.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.canShowStacktrace
import com.welteza.app.model.uiMessage.UIMessageUtil
import com.welteza.app.ui.welnoRix.other.VideoEvents
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class HeaderVideoErrorPFragment : BaseFragmentOld() {
    override val setContentLayoutResId: Int = R.layout.fragment_match_header_video_error

    /**
     * Used only to send the stacktrace dialog message, and listed in viewModels for the base
     * fragment.
     */
    private val viewModel by viewModel<HeaderVideoErrorPViewModel>()

    override val viewModels: List<BaseViewModel>
        get() = listOf(viewModel)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.match_header_video_error_button)
            .setDebounceOnClickListener {
                VideoEvents.findInParents(this)?.videoReload()
            }

        // Both values are null when newInstance ran with canShowStacktrace() false, because the
        // bundle was then left empty, so no long-press listener is added.
        val throwableClass = arguments?.getString(CLASS_KEY)
        val stacktrace = arguments?.getString(STACKTRACE_KEY)

        // canShowStacktrace() is checked again here, so the long press is added only if it is true
        // both when the fragment is created and when its view is built.
        if (throwableClass != null && stacktrace != null && canShowStacktrace()) {
            requireView().findViewById<AppCompatButton>(R.id.match_header_video_error_button)
                .setOnLongClickListener {
                    viewModel.sendMessage(
                        UIMessageUtil.createStacktraceDialog(
                            throwableClass = throwableClass,
                            throwableStacktrace = stacktrace,
                        )
                    )

                    // Returning true consumes the long press, so on release the regular click
                    // does not fire a reload.
                    true
                }
        }
    }

    companion object {
        private const val CLASS_KEY = "class"
        private const val STACKTRACE_KEY = "stacktrace"

        fun newInstance(throwable: Throwable): Fragment {
            return HeaderVideoErrorPFragment().apply {
                arguments = Bundle().apply {
                    // Only the simple class name and the stack trace text are stored, not the
                    // Throwable itself; for example an IOException gives the name "IOException".
                    if (canShowStacktrace()) {
                        putString(CLASS_KEY, throwable.javaClass.simpleName)
                        putString(STACKTRACE_KEY, throwable.stackTraceToString())
                    }
                }
            }
        }
    }
}
