/*
 * Shows a fixed match-header layout, with no view models, arguments or view setup of its own.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import androidx.fragment.app.Fragment

import com.welteza.app.R
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel

class HeaderVideoWillBePFragment : BaseFragmentOld() {

    override val viewModels get(): List<BaseViewModel> = emptyList()

    override val setContentLayoutResId: Int
        get() = R.layout.fragment_match_header_video_will_be

    companion object {

        /**
         * Takes no arguments, so nothing needs restoring on recreation.
         */
        fun newInstance(): Fragment = HeaderVideoWillBePFragment()
    }
}
