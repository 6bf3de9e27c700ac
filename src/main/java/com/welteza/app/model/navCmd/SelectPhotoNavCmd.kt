/*
 * Shows a photo-selection dialog, passing it an optional image file and a request code as
 * arguments. Both entry points resolve a fragment manager and pass it to one shared builder. When
 * no manager is found they return false and no dialog is created.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.common.util.getActivityFragmentManager
import app.common.util.getChildFragmentManager

import app.selectphoto.SelectPhotoDialog

import java.io.File

class SelectPhotoNavCmd(
    private val imageFile: File?,
    private val requestCode: Int
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String = "Dialog. Select photo"

    /**
     * The builder always returns true once the dialog is shown, so a false result from the entry
     * points can only mean the fragment manager was missing.
     */
    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = SelectPhotoDialog()
        val bundle = Bundle()
        // The file key is left out of the bundle when imageFile is null. For example, a null file
        // with requestCode 7 yields a bundle holding only that int.
        if (imageFile != null) {
            bundle.putSerializable("SelectPhotoDialog_image_file", imageFile)
        }
        bundle.putInt("SelectPhotoDialog_request_code", requestCode)
        dialog.arguments = bundle
        dialog.show(fragmentManager, "SelectPhotoDialog")
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getActivityFragmentManager(activity)?.let { fragmentManager ->
            concreteExecute(fragmentManager)
        } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.getChildFragmentManager()?.let { fragmentManager ->
            concreteExecute(fragmentManager)
        } ?: false
    }
}
