/*
 * Shows one fixed layout with no arguments and no view models; newInstance creates a plain
 * instance.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel

class HeaderVideoLoadPFragment : BaseFragmentOld() {

    companion object {

        fun newInstance(): Fragment {
            return HeaderVideoLoadPFragment()
        }
    }

    override val setContentLayoutResId: Int = R.layout.fragment_match_header_video_load

    override val viewModels get(): List<BaseViewModel> {
        return emptyList()
    }

}
