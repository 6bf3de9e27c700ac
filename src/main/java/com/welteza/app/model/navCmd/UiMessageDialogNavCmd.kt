package com.welteza.app.model.navCmd

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import app.common.util.ActivityFragmentManagerHelper
import app.common.util.ViewUtils
import app.cyvoza.handler.UIMessageCallbacks
import util.Utils

/**
 * Shows a DialogUIMessage as an AlertDialog built from a custom layout. Returns false and shows
 * nothing when there is no activity.
 */
class UiMessageDialogNavCmd(private val uiMessage: DialogUIMessage) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel = "Dialog. AlertDialog"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        // The parent is null because AlertDialog attaches the view itself through setView.
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_ui_message, null)

        val dialog = AlertDialog.Builder(activity)
            .setView(contentView)
            .setCancelable(uiMessage.cancelable)
            .create()

        val titleTextView = contentView.findViewById<TextView>(R.id.title_text_view)
        val messageTextView = contentView.findViewById<TextView>(R.id.message_text_view)
        val positiveTextView = contentView.findViewById<TextView>(R.id.positive_text_view)
        val negativeTextView = contentView.findViewById<TextView>(R.id.negative_text_view)

        val title = uiMessage.titleTW.unwrap()
        val message = uiMessage.messageTW.unwrap()
        val positive = uiMessage.positiveActionTW.unwrap()
        val negative = uiMessage.negativeActionTW.unwrap()

        ViewUtils.setTextValue(titleTextView, title)
        ViewUtils.setTextValue(messageTextView, message)
        ViewUtils.setTextValue(positiveTextView, positive)
        ViewUtils.setTextValue(negativeTextView, negative)

        // A blank text hides its view, so an empty negative text, for example, leaves a dialog
        // with one button.
        ViewUtils.setVisible(titleTextView, title.isNotBlank())
        ViewUtils.setVisible(messageTextView, message.isNotBlank())
        ViewUtils.setVisible(positiveTextView, positive.isNotBlank())
        ViewUtils.setVisible(negativeTextView, negative.isNotBlank())

        // The order is fixed. The message's own command runs first. Then every UIMessageCallbacks
        // gets navigate with the id and data: the activity first, then fragments from its fragment
        // manager. The dialog is dismissed last.
        positiveTextView.setOnClickListener {
            uiMessage.positiveActionNavCmd?.execute(activity)

            val uiMessageCallbacksList = mutableListOf<UIMessageCallbacks>()
            if (activity != null) {
                if (activity is UIMessageCallbacks) {
                    uiMessageCallbacksList += activity
                }

                val containerFragment = ActivityFragmentManagerHelper.getFragmentManager(activity)
                ActivityFragmentManagerHelper.getAllFragments(containerFragment).forEach { fragment ->
                    if (fragment is UIMessageCallbacks) {
                        uiMessageCallbacksList += fragment
                    }
                }
            }

            uiMessageCallbacksList.forEach {
                it.navigate(uiMessage.id, uiMessage.data)
            }

            dialog.dismiss()
        }

        // This mirrors the positive button, but the callbacks receive onFailure with the data
        // only.
        negativeTextView.setOnClickListener {
            uiMessage.negativeActionNavCmd?.execute(activity)

            val uiMessageCallbacksList = mutableListOf<UIMessageCallbacks>()
            if (activity != null) {
                if (activity is UIMessageCallbacks) {
                    uiMessageCallbacksList += activity
                }

                val containerFragment = ActivityFragmentManagerHelper.getFragmentManager(activity)
                ActivityFragmentManagerHelper.getAllFragments(containerFragment).forEach { fragment ->
                    if (fragment is UIMessageCallbacks) {
                        uiMessageCallbacksList += fragment
                    }
                }
            }

            uiMessageCallbacksList.forEach {
                // The id is read, but only the data goes to the negative callback
                uiMessage.id
                it.onFailure(uiMessage.data)
            }

            dialog.dismiss()
        }

        // This must run before show(), because Android rejects a window feature request once
        // content has been added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.show()
        // The window background is made transparent so only the inflated layout's own background
        // is visible around the content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        Utils.setDialogWidth(dialog)

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity)
    }
}
