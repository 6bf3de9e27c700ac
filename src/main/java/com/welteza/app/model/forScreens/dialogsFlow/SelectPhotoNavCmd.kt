/*
 * Navigation command in the NOT_AUTH zone that opens the photo-selection dialog, tagged with a
 * requestCode. Either entry point resolves a FragmentManager and delegates to one private method.
 * A missing manager yields false with no dialog shown.
 */
package com.welteza.app.model.forScreens.dialogsFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.selectPhotoFlow.SelectPhotoDialog
import com.welteza.app.util.fragmentManager
import java.io.Serializable

/**
 * Implements Serializable, and as a data class it is equal to another instance exactly when
 * requestCode and uniqueLabel match.
 */
data class SelectPhotoNavCmd(
    private val requestCode: Int,
    override val uniqueLabel: String = "Select photo dialog",
) : NavCmd, Serializable {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return activity.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // requestCode is passed through unchanged, and true is returned once show has been called.
        SelectPhotoDialog.show(requestCode, fragmentManager)
        return true
    }
}
