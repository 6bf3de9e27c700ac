/*
 * Runs one of three actions picked by kind, each using target and argument as a pair. It either
 * delivers a host's value to listeners, fetches a messaging token into a completer, or sets a
 * bottom sheet's peek height from a view.
 */
package androidx.media3.session

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.FirebaseMessaging
import ie.Completer
import s8.Listener
import u8.ListenerHost

class SessionTask(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val listeners = target as List<Listener>
                val host = argument as ListenerHost
                for (listener in listeners) {
                    // host.value is read again for each listener, in list order.
                    listener.onValue(host.value)
                }
            }
            2 -> {
                val messaging = target as FirebaseMessaging
                val completer = argument as Completer
                try {
                    // blockingGetToken blocks this thread until it returns. Any Exception it
                    // throws completes the completer exceptionally instead of escaping run().
                    completer.complete(messaging.blockingGetToken())
                } catch (e: Exception) {
                    completer.completeExceptionally(e)
                }
            }
            else -> {
                val bottomSheetBehavior = target as BottomSheetBehavior<*>
                val child = argument as View

                // measuredHeight stays 0 until the view has been measured.
                bottomSheetBehavior.setPeekHeight(child.measuredHeight)
            }
        }
    }
}
