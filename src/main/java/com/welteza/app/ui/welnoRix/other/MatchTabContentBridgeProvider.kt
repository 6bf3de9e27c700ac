/*
 * Mixin that finds a MatchTabContentBridge for whichever fragment or activity implements it.
 */
package com.welteza.app.ui.welnoRix.other

import android.app.Activity
import androidx.fragment.app.Fragment

interface MatchTabContentBridgeProvider {
    /**
     * Умеет вытаскивать из Activity, или parent Fragment
     * */
    fun provideMatchTabContentBridge(): MatchTabContentBridge? {
        // For a fragment, the host activity is tried before the parent fragment. An activity
        // qualifies only if it implements the bridge itself, and any other implementer gets null.
        return when(this) {
            is Fragment -> {
                activity as? MatchTabContentBridge
                    ?: parentFragment as? MatchTabContentBridge
                    ?: null
            }
            is Activity -> {
                this as? MatchTabContentBridge
            }
            else -> null
        }
    }
}
