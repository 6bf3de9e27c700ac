package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Navigation contract; execute takes a nullable activity or fragment.
 */
interface NavCmd {

    enum class Zone {
        AUTH, NOT_AUTH
    }

    fun description(): String? = null
    val uniqueLabel: String
    val zone: Zone

    fun execute(activity: Activity?, args: Map<String, Any> = mapOf()): Any

    fun execute(fragment: Fragment?, args: Map<String, Any> = mapOf()): Any

}
