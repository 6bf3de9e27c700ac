/*
 * Reports whether the device runs Android 13 (Tiramisu) or a newer preview build, and reads SDK
 * extension versions through SdkExtensions the first time the object is used.
 */
package sdk.version

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersions {

    init {
        // Reads the SDK extension versions once, when the object is first used
        val sdkInt = Build.VERSION.SDK_INT
        val extensions = Extensions30
        // SdkExtensions exists only from API 30, so each read is guarded by that level.
        if (sdkInt >= 30) {
            extensions.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            extensions.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            extensions.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            extensions.getExtensionVersion(1000000)
        }
    }

    private val isTiramisu: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || (Build.VERSION.SDK_INT >= 32 && Build.VERSION.CODENAME != "REL" && Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "Tiramisu".uppercase(Locale.ROOT))

    fun isTiramisuOrNewer() = isTiramisu

    object Extensions30 {
        fun getExtensionVersion(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
    }

}
