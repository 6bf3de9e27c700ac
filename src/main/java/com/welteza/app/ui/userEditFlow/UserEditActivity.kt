/*
 * Hosts the user edit flow. Its layout holds a navigation host, whose controller is handed to the
 * base activity, plus a support button, a back action in the title and a step progress bar that
 * fragments drive through changeProgress. All views and the controller are looked up in
 * prepareActivity, so they stay null until then and every use is null-checked.
 */
package com.welteza.app.ui.userEditFlow

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.welteza.app.R
import com.welteza.app.model.forScreens.othersFlow.SupportNavCmd
import com.welteza.app.model.forUISettings.UITheme
import com.welteza.app.uiCore.BaseActivityOld
import com.welteza.app.util.setDebounceOnClickListener

class UserEditActivity : BaseActivityOld() {

    companion object {
        /**
         * Launches with a plain intent carrying no extras.
         */
        fun start(activityContext: Activity) {
            activityContext.startActivity(
                Intent(activityContext, UserEditActivity::class.java)
            )
        }
    }

    override fun getSetContentLayoutResId(): Int = R.layout.activity_user_edit

    /**
     * Null until prepareActivity runs; getNavController returns it as is.
     */
    private var controller: NavController? = null
    private var supportButton: View? = null
    private var titleAction: View? = null
    private var stepProgress: ProgressBar? = null

    override fun getNavController(): NavController? = controller

    override fun prepareActivity(savedInstanceState: Bundle?) {
        super.prepareActivity(savedInstanceState)
        controller = findNavController(R.id.nav_host)
        supportButton = findViewById(R.id.support_button)
        titleAction = findViewById(R.id.title_action)
        stepProgress = findViewById(R.id.step_progress)

        supportButton?.setDebounceOnClickListener {
            SupportNavCmd().executeWithActivity(this@UserEditActivity)
        }
        // Sends the title action through the same back handling as the system back key.
        titleAction?.setDebounceOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Both themes map to a mono-colored style variant.
     */
    override fun styleResIdForUITheme(uiTheme: UITheme): Int = when (uiTheme) {
        UITheme.LIGHT -> R.style.MonoColoredTheme_Light
        UITheme.DARK -> R.style.MonoColoredTheme_Dark
    }

    /**
     * The animated setProgress overload exists only from API 24 (N); older versions jump straight
     * to the value. Nothing happens if this is called before prepareActivity.
     */
    fun changeProgress(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stepProgress?.setProgress(progress, true)
        } else {
            stepProgress?.setProgress(progress)
        }
    }
}
