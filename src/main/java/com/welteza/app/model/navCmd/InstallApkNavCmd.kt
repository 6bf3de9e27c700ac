/*
 * Launches the system package installer for an APK file, using a FileProvider content URI from
 * Android N on and a plain file URI before it. The intent is started from the application context,
 * and fragment calls reuse the activity path through the host activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import java.io.File

class InstallApkNavCmd(
    private val apkFile: File
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Install apk"

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // The result is false only when no activity, and so no application, is available; a
        // missing file still returns true without starting anything.
        val context: Context = activity?.application ?: return false

        if (apkFile.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                var uri: Uri =
                    FileProvider.getUriForFile(
                        context,
                        "com.welteza.app.kz.provider",
                        apkFile
                    )
                val intent = Intent(Intent.ACTION_VIEW)
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the
                // application context rather than on an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                intent.setData(uri)
                context.startActivity(intent)
            } else {
                val uri: Uri = Uri.fromFile(apkFile)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        return true
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }
}
