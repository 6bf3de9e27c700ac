/*
 * Gives access to an Activity that may be absent, hence the nullable return.
 */
package app.actions

import android.app.Activity

interface ActivityProvider {
    fun getActivity(): Activity?
}
