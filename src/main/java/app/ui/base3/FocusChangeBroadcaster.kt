package app.ui.base3

import android.view.View

class FocusChangeBroadcaster(listeners: List<View.OnFocusChangeListener>) : View.OnFocusChangeListener {

    /**
     * A copy, so later changes to the passed list don't affect dispatch.
     */
    private val receivers = ArrayList(listeners)

    /** The listeners called on each change, in order; addFocusListener appends here. */
    val listeners: MutableList<View.OnFocusChangeListener> get() = receivers

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        for (receiver in receivers) {
            receiver.onFocusChange(view, hasFocus)
        }
    }
}
