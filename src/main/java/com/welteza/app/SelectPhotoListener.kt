/*
 * Defines a callback for a chosen photo-selection command and collects every receiver of it from
 * an activity: the activity itself, its top-level fragments, and the direct children of any
 * NavHostFragment among them.
 */
package com.welteza.app

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.ui.selectPhotoFlow.command.SelectPhotoCommand
import com.welteza.app.util.fragmentManager

interface SelectPhotoListener {
    fun commandSelected(command: SelectPhotoCommand)

    companion object {
        fun findListeners(activity: Activity?): List<SelectPhotoListener> {
            val listeners = mutableListOf<SelectPhotoListener>()
            // A null activity gives an empty list.
            if (activity == null) return listeners

            if (activity is SelectPhotoListener) listeners.add(activity)

            activity.fragmentManager()?.fragments?.forEach { fragment ->
                if (fragment is NavHostFragment) {
                    fragment.childFragmentManager.fragments.forEach {
                        if (it is SelectPhotoListener) listeners.add(it)
                    }
                }
                if (fragment is SelectPhotoListener) listeners.add(fragment)
            }

            return listeners
        }
    }
}
