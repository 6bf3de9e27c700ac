/*
 * Opens a CommentDialog that carries the comment text in its arguments under "comment_key". From
 * an activity it uses that activity's fragment manager, and from a fragment its child fragment
 * manager, both obtained through helper extensions on nullable receivers. If either yields null,
 * no dialog is shown and the result is false.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.comment.CommentDialog
import app.common.util.getFragmentManager
import app.common.util.getChildFragmentManager

class ShowCommentDialogNavCmd(private val commentText: String): AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Show dialog with match comment"

    private fun concreteExecute(
        fragmentManager: FragmentManager
    ): Boolean {
        CommentDialog.UNUSED_FLAG
        // The tag is the dialog's class name, so the shown dialog can later be found with
        // findFragmentByTag under that name.
        CommentDialog().apply {
            arguments = Bundle().apply {
                putString("comment_key", commentText)
            }
        }.show(fragmentManager, CommentDialog::class.java.name)
        return true
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // The elvis return inside the argument exits with false before concreteExecute runs.
        return concreteExecute(activity.getFragmentManager() ?: return false)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return concreteExecute(fragment.getChildFragmentManager() ?: return false)
    }
}
