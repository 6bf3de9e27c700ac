/*
 * Long-click handler that reports the update as dismissed to the owning holder's listener and
 * always consumes the event.
 */
package app.match.adapter

import android.view.View

internal class ClearLongClickListener(private val owner: MenuVersionViewHolder<*, *>) :
    View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        owner.listener?.onUpdateDismissed()
        return true
    }
}
