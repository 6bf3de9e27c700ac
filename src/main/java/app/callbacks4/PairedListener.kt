/*
 * Holds two untyped values and casts them on demand for four callbacks: a playback state-change
 * event, a dispatcher that passes one payload to two handlers, and a tab strategy that labels tabs
 * from match pager items. accept always throws a NullPointerException.
 */
package app.callbacks4

import androidx.media3.common.m_2
import app.dispatch.Dispatcher
import app.dispatch.Payload
import app.listeners.Consumer
import app.listeners.ListenerSet
import app.match.tab2.MatchTabPageItem
import adapter.MatchesPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.model.getDescription
import com.welteza.app.ui.welnoRix.MatchFragment

class PairedListener(
    private val first: Any,
    private val second: Any,
) : ListenerSet.Event,
    Consumer,
    Dispatcher.Handler,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun accept(p1: Any?) {
        throw NullPointerException()
    }

    override fun invoke(p1: Any?) {
        (p1 as PlaybackEventListener).onStateChanged(first as PlaybackEventListener.EventTime, second as m_2)
    }

    /**
     * first handles the payload before second. If first throws, second is never called.
     */
    override fun handle(p1: Payload) {
        (first as Dispatcher.Handler).handle(p1)
        (second as Dispatcher.Handler).handle(p1)
    }

    /**
     * first must be the MatchesPagerAdapter and second the MatchFragment; any other pairing fails
     * the cast.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabItemGenerator = first as MatchesPagerAdapter
        val fragment = second as MatchFragment
        val match = (tabItemGenerator.getItem(position) as? MatchTabPageItem)?.matchTab
        // A page without a MatchTabPageItem, or a description that comes back null, produces an
        // empty label.
        val description = if (match == null) "" else match.getDescription(fragment.context) ?: ""

        tab.a(description)
    }
}
