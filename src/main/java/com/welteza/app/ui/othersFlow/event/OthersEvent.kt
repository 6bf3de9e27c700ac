/*
 * List callback for the others screen that supplies an Activity and carries update and
 * secret-screen requests.
 */
package com.welteza.app.ui.othersFlow.event

import android.app.Activity

import com.welteza.app.uiCore.listCore.FlexibleCallback

interface OthersEvent : FlexibleCallback {
    val anyActivity: Activity
    fun wannaUpdate()
    fun wannaSecretScreen()
}
