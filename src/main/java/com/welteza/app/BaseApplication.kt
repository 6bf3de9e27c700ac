package com.welteza.app

import android.app.Application
import android.os.Build
import androidx.multidex.MultiDexApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.welteza.app.model.MobileServiceType

/**
 * Base of the app's Application: at start it records whether this is the app's main process and
 * which mobile services (push, captcha) the device offers, for code that has no context at hand.
 */
abstract class BaseApplication : MultiDexApplication() {

    companion object {
        /** False in the app's side processes, where push tokens are not registered. */
        @JvmStatic
        var isMainProcess: Boolean = true
            private set

        @JvmStatic
        var mobileServiceType: MobileServiceType = MobileServiceType.Nothing
            private set
    }

    override fun onCreate() {
        super.onCreate()
        isMainProcess = Build.VERSION.SDK_INT < Build.VERSION_CODES.P || Application.getProcessName() == packageName
        mobileServiceType = runCatching {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                MobileServiceType.GooglePlayServices
            } else {
                MobileServiceType.Nothing
            }
        }.getOrDefault(MobileServiceType.Nothing)
    }
}
