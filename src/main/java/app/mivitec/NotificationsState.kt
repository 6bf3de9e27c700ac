/*
 * Holds a notifications enabled flag and the localized close-button text.
 */
package app.mivitec

import android.app.Application
import com.welteza.app.kz.R

class NotificationsState(application: Application, val enabled: Boolean) {

    val closeButtonText = application.getString(R.string.close)

}
