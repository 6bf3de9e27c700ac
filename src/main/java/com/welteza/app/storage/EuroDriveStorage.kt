/*
 * Contract tracking whether rules still need showing, and marking them shown.
 */
package com.welteza.app.storage

interface EuroDriveStorage {

    fun isNeedShowRules(): Boolean
    fun rulesWasShown()

}
