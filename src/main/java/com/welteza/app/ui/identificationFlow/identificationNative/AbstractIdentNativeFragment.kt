/*
 * Base for this flow's fragments: a back press is passed to FinishNavCmd.executeWithFragment, and
 * its Boolean result is returned.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.uiCore.BaseToolbarFragmentOld

abstract class AbstractIdentNativeFragment : BaseToolbarFragmentOld() {

    override fun onBackPressed(): Boolean {
        return FinishNavCmd.executeWithFragment(this)
    }

}
