package com.welteza.app.update

import android.app.Application
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded update APK to the system installer; creating it starts the install.
 * A missing file starts nothing.
 */
class UpdateIntentStarter(application: Application, apkFile: File) {
    init {
        if (apkFile.exists()) {
            val uri = FileProvider.getUriForFile(application, "com.welteza.app.kz.provider", apkFile)
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            application.startActivity(intent)
        }
    }
}
