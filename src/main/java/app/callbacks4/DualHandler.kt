/*
 * Bundles five unrelated callbacks in one class that holds two untyped values, first and second,
 * and casts them to whatever each callback needs. Which override can be used depends on what was
 * passed in: the event store and an event context for the database check, track parameters and a
 * language string for text track info, or the pager adapter and the profile fragment for tab
 * titles. A wrong pairing fails with a ClassCastException on the first cast. accept and invoke
 * ignore the stored values and act only on their argument.
 */
package app.callbacks4

import android.database.sqlite.SQLiteDatabase
import androidx.media3.common.s_2
import androidx.media3.session.l_2
import app.collect.ItemCollection
import app.collect.ItemList
import app.common.util.getStringOrEmpty
import app.eventstore.EventStore
import app.listeners.Consumer
import app.listeners.ListenerSet
import adapter.MatchesPagerAdapter
import app.profile.tabs.ProfileTabItem
import app.tracks.TrackSelector
import app.transport.EventContext
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.ui.profileFlow.ProfileTabsFragment

class DualHandler(
    private val first: Any,
    private val second: Any,
) : ListenerSet.Event,
    TrackSelector.TrackInfo.Factory,
    Consumer,
    EventStore.DatabaseFunction,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun accept(p1: Any?) {
        val listener = p1 as l_2.a_2
        listener.e(null, null)
        listener.b()
    }

    override fun apply(p1: Any?): Any {
        val store = first as EventStore
        // If no context id is found for the given context, the function returns false without
        // querying. Otherwise it returns true only when at least one events row has that id, since
        // LIMIT 1 stops at the first match.
        val scope = EventStore.getContextId(p1 as SQLiteDatabase, second as EventContext) ?: return false
        store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(scope.toString())).use {
            return it.moveToNext()
        }
    }

    override fun create(rendererIndex: Int, trackGroupArray: s_2, formatSupport: IntArray): ItemCollection<*> {
        val parameters = first as TrackSelector.Parameters
        val language = second as String
        val builder = ItemList.Builder<TrackSelector.TextTrackInfo>()
        // Builds one TextTrackInfo for each index from 0 until trackGroupArray.a. formatSupport is
        // read at the same index, so it must be at least that long or the loop throws.
        for (trackIndex in 0 until trackGroupArray.a) {
            builder.add(
                TrackSelector.TextTrackInfo(
                    rendererIndex,
                    trackGroupArray,
                    trackIndex,
                    parameters,
                    formatSupport[trackIndex],
                    language
                )
            )
        }
        return builder.build()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = second as ProfileTabsFragment
        val profileTabItem = (first as MatchesPagerAdapter).getItem(position) as? ProfileTabItem
        // A position whose item is not a ProfileTabItem, a fragment with no context, or a null
        // string all give an empty tab label.
        val tabName = if (profileTabItem == null) "" else fragment.context?.getStringOrEmpty(profileTabItem.title) ?: ""
        tab.a(tabName)
    }

    override fun invoke(p1: Any?) {
        (p1 as PlaybackEventListener).onPlayerEvent()
    }
}
