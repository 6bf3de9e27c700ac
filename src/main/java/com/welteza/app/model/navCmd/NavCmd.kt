package com.welteza.app.model.navCmd

import android.app.Activity
import androidx.fragment.app.Fragment
import com.welteza.app.model.ToolbarConfig

/**
 * The extra arguments a command is executed with.
 */
typealias Args = Map<String, Any?>

/**
 * Navigation contract; execute takes a nullable activity or fragment and runs the matching
 * executeWith* method of the command.
 */
interface NavCmd {

    enum class Zone {
        AUTH, NOT_AUTH
    }

    fun description(): String? = null
    val uniqueLabel: String
    val zone: Zone

    fun executeWithActivity(activity: Activity?, args: Map<String, Any?> = emptyMap()): Any

    fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?> = emptyMap()): Any

    fun execute(activity: Activity?, args: Map<String, Any?> = mapOf()): Any = executeWithActivity(activity, args)

    fun execute(fragment: Fragment?, args: Map<String, Any?> = mapOf()): Any = executeWithFragment(fragment, args)

    companion object {
        /** Key under which a command's args carry the toolbar config of the screen it opens. */
        const val TOOLBAR_CONFIG_KEY = "toolbar_config"

        fun wrapToolbarConfig(toolbarConfig: ToolbarConfig): Map<String, Any?> =
            mapOf(TOOLBAR_CONFIG_KEY to toolbarConfig)
    }
}

fun Map<String, *>.unwrapToolbarConfig(): ToolbarConfig? = this[NavCmd.TOOLBAR_CONFIG_KEY] as? ToolbarConfig

/** Commands write their zone as a bare Zone. */
typealias Zone = NavCmd.Zone
