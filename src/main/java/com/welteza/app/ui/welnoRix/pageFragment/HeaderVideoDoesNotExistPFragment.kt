/*
 * Shows a static header page for a video that does not exist; it only supplies its layout,
 * declares no view models and takes no arguments.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel

class HeaderVideoDoesNotExistPFragment : BaseFragmentOld() {
    override val setContentLayoutResId: Int = R.layout.fragment_match_header_video_does_not_exist

    override val viewModels: List<BaseViewModel> = emptyList()

    companion object {
        fun newInstance(): Fragment {
            return HeaderVideoDoesNotExistPFragment()
        }
    }
}
