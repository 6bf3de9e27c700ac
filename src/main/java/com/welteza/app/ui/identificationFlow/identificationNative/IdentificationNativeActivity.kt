/*
 * Hosts the native identification screens in a navigation host and is launched for a result
 * through start. It looks up the NavController once the base activity is prepared and exposes it
 * through getNavController.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.welteza.app.R
import com.welteza.app.uiCore.BaseActivityOld

class IdentificationNativeActivity : BaseActivityOld() {

    companion object {
        /**
         * Identifies this launch when its result returns to the calling activity.
         */
        private const val REQUEST_CODE = 7724

        fun start(activityContext: Activity) {
            activityContext.startActivityForResult(
                Intent(activityContext, IdentificationNativeActivity::class.java),
                REQUEST_CODE,
            )
        }
    }

    /**
     * Null until prepareActivity runs, so getNavController returns null before then.
     */
    private var controller: NavController? = null

    override fun prepareActivity(savedInstanceState: Bundle?) {
        super.prepareActivity(savedInstanceState)

        // Looks up the nav_host_fragment view, so the layout from getSetContentLayoutResId must
        // already be inflated at this point.
        controller = findNavController(R.id.nav_host_fragment)
    }

    override fun getNavController(): NavController? {
        return controller
    }

    override fun getSetContentLayoutResId(): Int {
        return R.layout.activity_identification_native
    }
}
