/*
 * Hosts the web identification screen inside the identification layout and is started for a
 * result. It returns no NavController of its own, so navigation here does not go through one.
 */
package com.welteza.app.ui.identificationFlow.identificationWeb

import android.app.Activity
import android.content.Intent

import androidx.navigation.NavController

import com.welteza.app.R
import com.welteza.app.uiCore.BaseActivityOld

class IdentificationWebActivity : BaseActivityOld() {

    override fun getSetContentLayoutResId(): Int {
        return R.layout.activity_identification
    }

    companion object {
        fun start(activityContext: Activity) {
            // 7724 is the request code that the calling activity's onActivityResult receives when
            // this screen finishes.
            activityContext.startActivityForResult(Intent(activityContext, IdentificationWebActivity::class.java), 7724)
        }
    }

    override fun getNavController(): NavController? {
        return null
    }

}
