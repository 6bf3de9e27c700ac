/*
 * Navigation command in the NOT_AUTH zone that opens the choose-currency dialog for a given
 * currencyId. Both the Activity and Fragment entry points resolve a FragmentManager and share one
 * private method. A null manager returns false without showing anything.
 */
package com.welteza.app.model.forScreens.dialogsFlow

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.authFlow.register.chooseCurrency.ChooseCurrencyDialog
import com.welteza.app.util.fragmentManager

/**
 * As a data class, two commands with the same currencyId and uniqueLabel are equal. zone is
 * declared in the body, so it takes no part in equals or hashCode.
 */
data class ChooseCurrencyNavCmd(
    private val currencyId: Int,
    override val uniqueLabel: String = "Choose currency dialog",
) : NavCmd {
    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return activity.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return fragment.fragmentManager()?.let { concreteExecute(it) } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        // This show takes the manager first and the id second, the reverse of the other dialogs
        // here.
        ChooseCurrencyDialog.show(fragmentManager, currencyId)
        return true
    }
}
