/*
 * Shows a header page saying the video cannot be watched, with a button that asks the video host
 * to start a deposit. It takes no arguments and has no view models.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.ui.welnoRix.other.VideoEvents
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.setDebounceOnClickListener

class HeaderVideoCannotWatchPFragment : BaseFragmentOld() {
    override val setContentLayoutResId: Int = R.layout.fragment_match_header_video_cannot_watch

    override val viewModels: List<BaseViewModel> = emptyList()

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // The tap goes to the VideoEvents that findInParents returns for this fragment. When it
        // returns null, the safe call makes the tap do nothing.
        requireView().findViewById<AppCompatButton>(R.id.match_header_video_cannot_watch_button)
            .setDebounceOnClickListener {
                VideoEvents.findInParents(this)?.videoWannaDeposit()
            }
    }

    companion object {
        fun newInstance(): Fragment {
            return HeaderVideoCannotWatchPFragment()
        }
    }
}
