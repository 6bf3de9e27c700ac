package com.welteza.app.model.navCmd

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.customapi.ChangeCustomApiUrlDialog

import app.common.util.dialogFragmentManagerOrNull
import app.common.util.fragmentManagerOrNull

class ChangeCustomApiUrlNavCmd(
    private val id: String,
    private val andEnable: Boolean,
    private val initialUrl: String?,
) : AbstractNavCmd() {

    override val zone: Zone get() = Zone.NOT_AUTH
    override val uniqueLabel: String
        get() = "Dialog. Change custom api url"

    /**
     * Returns false without opening anything when no fragment manager is available, so callers can
     * tell the dialog was not shown.
     */
    private fun concreteExecute(fragmentManager: FragmentManager?): Boolean {
        if (fragmentManager == null) return false

        ChangeCustomApiUrlDialog.show(
            fragmentManager = fragmentManager,
            id = id,
            andEnable = andEnable,
            initialUrl = initialUrl,
        )
        return true
    }

    override fun description(): String = "id = $id"

    /**
     * All three constructor values take part, so commands that differ only in andEnable or
     * initialUrl are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeCustomApiUrlNavCmd) return false

        if (id != other.id) return false
        if (andEnable != other.andEnable) return false
        if (initialUrl != other.initialUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + andEnable.hashCode()
        // A null initialUrl adds 0, so hashCode stays consistent with equals.
        result = 31 * result + (initialUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChangeQuariTiaNavCmd(id=$id, andEnable=$andEnable, initialUrl=$initialUrl)"

    /**
     * Fragments go through the dialog fragment manager and activities through their own, and both
     * reach the same show call.
     */
    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(fragment.dialogFragmentManagerOrNull)

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean = concreteExecute(activity.fragmentManagerOrNull)
}
