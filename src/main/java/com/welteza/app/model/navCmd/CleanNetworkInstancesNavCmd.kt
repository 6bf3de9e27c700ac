/*
 * Clears KoinHelper.apiScope as a navigation command. It implements NavCmd and Serializable
 * directly instead of extending AbstractNavCmd. Both entry points ignore their arguments and run
 * the same clear.
 */
package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.model.KoinHelper

import java.io.Serializable

/**
 * field is used only by equals, hashCode and toString. With the default of 0, every default-built
 * command equals every other.
 */
class CleanNetworkInstancesNavCmd(private val field: Int = 0) : NavCmd, Serializable {
    override val zone: NavCmd.Zone get() = NavCmd.Zone.NOT_AUTH

    private fun concreteExecute() {
        KoinHelper.apiScope.clear()
        // проверить что ссылки на все инстансы убираются
    }

    override fun description(): String = "Try to clean all network instances"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CleanNetworkInstancesNavCmd) return false

        if (field != other.field) return false

        return true
    }

    /**
     * These return the Unit result of concreteExecute, not a Boolean.
     */
    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any = concreteExecute()
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any = concreteExecute()

    /**
     * Returning field unchanged keeps the hash consistent with equals; for example, field 0 gives
     * a hash of 0.
     */
    override fun hashCode(): Int {
        return field
    }

    override fun toString(): String =
        "CleanNetworkInstancesNavCmd(field=$field)"

    override val uniqueLabel: String
        get() = "Clean network instances"
}
