package app.ui.base3

import android.view.View

/**
 * A click listener made from a function, so one action can be given to several views (a row and
 * its radio button) and to setOnClickAction.
 */
class OnClickWrapper(private val action: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action(view)
    }
}
