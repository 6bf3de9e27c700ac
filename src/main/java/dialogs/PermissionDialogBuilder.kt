/*
 * Permission request flow for the activity that ActivityProvider returns from Koin when show runs.
 * Callers set permissions, callback or a DeferredCommand and any texts, then call show. Already
 * granted permissions are dropped; if none remain, success runs at once, otherwise a one-shot
 * launcher asks for the rest and either runs success or shows the refusal dialog.
 */
package dialogs

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.actions.ActivityProvider
import app.callbacks.ActionCallback
import commands.DeferredCommand
import com.welteza.app.kz.R
import org.koin.java.KoinJavaComponent

/**
 * Asks the current activity for [permissions]. When all are granted the callback is confirmed;
 * when one is refused a dialog explains why and offers the app's system settings, and the
 * callback is cancelled.
 */
class PermissionDialogBuilder {

    var callback: ActionCallback? = null
    /** Runs once all permissions are granted, like callback's onConfirm. */
    var deferredCommand: DeferredCommand? = null
    var permissions: Array<String> = emptyArray()

    /**
     * Zero means unset; prepare puts in a default, and showDenied leaves out a title still at
     * zero.
     */
    @StringRes private var titleResId = 0
    /**
     * No default exists, so without setMessage the dialog has no message.
     */
    @StringRes private var messageResId = 0
    @StringRes private var settingsButtonTextResId = 0

    fun setTitle(@StringRes resId: Int) {
        titleResId = resId
    }

    fun setMessage(@StringRes resId: Int) {
        messageResId = resId
    }

    fun setSettingsButtonText(@StringRes resId: Int) {
        settingsButtonTextResId = resId
    }

    fun setPositiveButton(@StringRes resId: Int) = setSettingsButtonText(resId)

    /**
     * Calls prepare on the command before storing it; assigning deferredCommand directly skips
     * that.
     */
    fun setCommand(command: DeferredCommand) {
        command.prepare()
        deferredCommand = command
    }

    fun applyDefaults() = prepare()

    fun build() = prepare()

    /** Fills the texts that were not set. */
    fun prepare() {
        if (titleResId == 0) titleResId = R.string.permission_required
        if (settingsButtonTextResId == 0) settingsButtonTextResId = R.string.go_to_settings
    }

    fun show() {
        // Returns with no callback at all if there is no activity or it is not a
        // ComponentActivity.
        val activity = KoinJavaComponent.get<ActivityProvider>(ActivityProvider::class.java).getActivity()
            as? ComponentActivity ?: return
        // Example: CAMERA and RECORD_AUDIO with CAMERA granted leaves only RECORD_AUDIO to
        // request.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback?.onConfirm()
            deferredCommand?.execute()
            return
        }
        val key = "PermissionDialogBuilder#${System.identityHashCode(this)}"
        // Declared before register so the result callback can reach its own launcher; it is
        // assigned before launch runs.
        lateinit var unregister: () -> Unit
        val launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            unregister()
            // A permission absent from the result map counts as refused.
            if (missing.all { result[it] == true }) {
                callback?.onConfirm()
                deferredCommand?.execute()
            } else {
                showDenied(activity)
            }
        }
        unregister = { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }

    private fun showDenied(activity: ComponentActivity) {
        val builder = AlertDialog.Builder(activity)
        if (titleResId != 0) builder.setTitle(titleResId)
        if (messageResId != 0) builder.setMessage(messageResId)
        // Falls back to the default label when prepare was never called.
        builder.setPositiveButton(settingsButtonTextResId.takeIf { it != 0 } ?: R.string.go_to_settings) { _, _ ->
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
        builder.setNegativeButton(R.string.cancel, null)
        // Dialog buttons dismiss it, so onCancel also runs after the settings button.
        builder.setOnDismissListener { callback?.onCancel() }
        builder.show()
    }
}
