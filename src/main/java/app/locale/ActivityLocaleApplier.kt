/*
 * Applies the stored locale to each activity it is given. It updates the activity's resources,
 * then the application context's if that is a different object. It then resets the title from the
 * manifest label so the title is read again under the new locale. A missing activity entry only
 * prints a stack trace.
 */
package app.locale

import android.app.Activity
import android.content.pm.PackageManager

internal class ActivityLocaleApplier(private val lingver: Lingver) : (Activity) -> Unit {

    override fun invoke(activity: Activity) {
        val storage = lingver.storage
        val resources = lingver.resources

        val locale = storage.getLocale()

        // Локаль в активити и приложении
        resources.update(activity, locale)
        activity.applicationContext.let { if (it != activity) resources.update(it, locale) }

        try {
            // Заголовок активити заново из ресурсов
            val activityInfo = activity.packageManager.getActivityInfo(
                activity.componentName,
                PackageManager.GET_META_DATA
            )
            // A labelRes of 0 means no label resource is set, so the current title is kept.
            if (activityInfo.labelRes != 0) {
                activity.setTitle(activityInfo.labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
