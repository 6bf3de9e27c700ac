/*
 * Shows one fixed layout with no arguments, no state and no view models, created through
 * newInstance.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel

class HeaderVideoIsNotSupportedPFragment : BaseFragmentOld() {

    companion object {

        fun newInstance(): Fragment {
            return HeaderVideoIsNotSupportedPFragment()
        }
    }

    override val setContentLayoutResId: Int = R.layout.fragment_match_header_video_is_not_supported

    /**
     * Returns an empty list, so this screen supplies no view models to the base fragment.
     */
    override val viewModels get(): List<BaseViewModel> {
        return emptyList()
    }

}
