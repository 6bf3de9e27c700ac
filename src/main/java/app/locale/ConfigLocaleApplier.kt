/*
 * On each configuration change, records the new configuration's locale on Lingver and then updates
 * the application's resources. When storage follows the system locale, it saves that locale and
 * applies it. Otherwise it reapplies the stored locale, so the saved choice replaces the one the
 * system just set.
 */
package app.locale

import android.app.Application
import android.content.res.Configuration

internal class ConfigLocaleApplier(
    private val lingver: Lingver,
    private val application: Application
) : (Configuration) -> Unit {

    override fun invoke(newConfig: Configuration) {
        // This is set before the branch, so Lingver.locale tracks the configuration's locale even
        // when the stored locale is the one applied.
        lingver.locale = newConfig.getLocaleCompat()

        val storage = lingver.storage
        val resources = lingver.resources

        if (storage.isFollowingSystemLocale()) {
            // Следуем настройке телефона
            storage.setLocale(lingver.locale)

            resources.update(application, lingver.locale)
            application.applicationContext.let {
                if (it != application) resources.update(it, lingver.locale)
            }
        } else {
            val locale = storage.getLocale()
            resources.update(application, locale)
            application.applicationContext.let {
                if (it != application) resources.update(it, locale)
            }
        }
    }
}
