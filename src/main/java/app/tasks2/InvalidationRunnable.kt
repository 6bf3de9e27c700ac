/*
 * Runs one of four jobs picked by kind, casting target and argument as each branch expects. Kind 0
 * forwards decoder counters, kind 1 tells a MultiInstanceClient's observers which tables changed,
 * kind 2 hands a possibly null channel to a ChannelProvider, and any other kind passes a JSON
 * string, or the null case, to a Sentry cache object for environment.json.
 */
package app.tasks2

import database.MultiInstanceClient
import playback.DecoderCounters
import remote.ChannelProvider
import rpc.RpcChannel

class InvalidationRunnable(val target: Any?, val kind: Int, val argument: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as androidx.media3.exoplayer.audio.c_2.a_2
                val counters = argument as DecoderCounters
                // Takes the counters' lock once so that pending updates are visible.
                synchronized(counters) {}
                dispatcher.b.p(counters)
            }

            1 -> {
                val client = target as MultiInstanceClient
                val tables = argument as Array<String>
                val tracker = client.tracker
                // The names are copied, so later changes to the caller's array do not reach the
                // observers.
                val tableNames = tables.copyOf()
                // Holding observerMap's lock keeps the map from changing while it is iterated and
                // notified.
                synchronized(tracker.observerMap) {
                    // Remote observers are skipped; only local ones are told of the tables.
                    for ((observer, wrapper) in tracker.observerMap) {
                        if (observer !is MultiInstanceClient.RemoteObserver) {
                            wrapper.notifyByTableNames(tableNames)
                        }
                    }
                }
            }

            2 -> (target as ChannelProvider).handleChannel(argument as RpcChannel?)
            else -> {
                val observer = target as io.sentry.cache.e_2
                val json = argument as String?
                if (json == null) {
                    io.sentry.cache.b_2.a(observer.a, ".options-cache", "environment.json")
                } else {
                    observer.i(json, "environment.json")
                }
            }
        }
    }
}
