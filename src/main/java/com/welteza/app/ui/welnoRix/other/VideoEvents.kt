/*
 * Actions a video view can raise to its host, plus a lookup that finds a handler in a fragment's
 * host activity or parent fragment.
 */
package com.welteza.app.ui.welnoRix.other

import androidx.fragment.app.Fragment

interface VideoEvents {
    fun videoReload()
    fun videoWannaDeposit()
    fun videoShowError()
    fun videoWebLoginOkko(url: String)

    companion object {
        fun findInParents(fragment: Fragment): VideoEvents?  {
            // The activity takes precedence over the parent fragment, and the lookup returns null
            // when neither implements the interface.
            val eventsInActivity = fragment.activity as? VideoEvents
            if (eventsInActivity != null) return eventsInActivity

            val eventsInParent = fragment.parentFragment as? VideoEvents
            if (eventsInParent != null) return eventsInParent

            return null
        }
    }
}
