/*
 * Picks a RandomUtils implementation by Android SDK level, which SdkVersion reads once by
 * reflection so this also loads where android.os.Build is absent.
 */
package app.platform

import app.platform.base.BaseSdkFactory
import app.platform.legacy.LegacyRandomUtils
import app.platform.random.ModernRandomUtils
import app.platform.random.RandomUtils

class SdkBridgeFactory : BaseSdkFactory() {

    /**
     * A null level falls outside 1..33 and gets ModernRandomUtils; level 33 gets
     * LegacyRandomUtils, level 34 the modern one.
     */
    fun createForSdk(): RandomUtils = when (SdkVersion.sdkInt) {
        in 1..33 -> LegacyRandomUtils()
        else -> ModernRandomUtils()
    }

    object SdkVersion {
        // Looked up reflectively; null when the Android SDK level is unavailable
        @JvmField
        val sdkInt: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            field.get(null) as? Int
        } catch (_: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
