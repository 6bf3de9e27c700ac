/*
 * Collects the receivers for a chosen currency. It checks the activity itself, each fragment in
 * the activity's fragment manager, and each direct child of any NavHostFragment among those
 * fragments, adding them in the order they are found.
 */
package com.welteza.app.ui.authFlow.register.chooseCurrency

import android.app.Activity
import androidx.navigation.fragment.NavHostFragment
import com.welteza.app.model.BetCurrency
import com.welteza.app.util.fragmentManager

interface ChooseCurrencyListener {

    fun currencyChosen(currency: BetCurrency)

    companion object {

        fun findListeners(activity: Activity?): List<ChooseCurrencyListener> {
            val listeners = mutableListOf<ChooseCurrencyListener>()
            // A null activity gives an empty list, so the caller notifies nobody.
            activity ?: return listeners

            if (activity is ChooseCurrencyListener) {
                listeners.add(activity)
            }

            activity.fragmentManager()?.fragments?.forEach { fragment ->
                if (fragment is NavHostFragment) {
                    // Only one level below each NavHostFragment is searched, so deeper nested
                    // fragments are never reached.
                    fragment.childFragmentManager.fragments.forEach { child ->
                        if (child is ChooseCurrencyListener) {
                            listeners.add(child)
                        }
                    }
                }

                if (fragment is ChooseCurrencyListener) {
                    listeners.add(fragment)
                }
            }

            return listeners
        }
    }
}
