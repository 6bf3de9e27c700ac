/*
 * Handles a long click according to type. With 0, host must be a MenuVersionViewHolder and the
 * update is reported as dismissed. With any other value, host must be a MatchFragment. A host of
 * the wrong kind throws ClassCastException. Both branches consume the event.
 */
package app.match.adapter

import android.view.View
import com.welteza.app.ui.welnoRix.MatchFragment

internal class OnLongClickDispatcher(val type: Int, val host: Any) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        when (type) {
            0 -> {
                (host as MenuVersionViewHolder<*, *>).listener?.onUpdateDismissed()
                return true
            }
            else -> {
                // Looks up the current match's video entry by id. If the entry has a provider, a
                // copy dialog shows its text. The fragment's hideOrdinarItem runs whether or not a
                // dialog appeared.
                val fragment = host as MatchFragment
                fragment.viewModel.run {
                    getCurrentBaseMatch()?.let {
                        idsRepository.getMatchVideos()[it.id]?.let {
                            it?.provider?.let {
                                showCopyDialog(it.toString())
                            }
                        }
                    }
                }
                fragment.hideOrdinarItem()
                return true
            }
        }
    }
}
