/*
 * Packs one of four deferred calls into a single Runnable, picked by kind, with three untyped
 * slots whose meaning depends on that kind. run casts target, argument and extra to the types its
 * branch expects, so a wrong slot type fails with ClassCastException only when run executes, not
 * at construction. Kind 3 and any unknown value, negatives included, take the last branch, which
 * hands the Intent and TaskCompletionSource to EnhancedIntentService.b.
 */
package app.dispatch2

import android.content.Context
import android.content.Intent
import androidx.media3.exoplayer.source.j_2
import com.appsflyer.internal.AFa1cSDK
import com.google.firebase.messaging.EnhancedIntentService
import data.AuthRepository
import database.QueryInterceptorDatabase
import database.QueryInterceptorProgram
import tasks.TaskCompletionSource

class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as j_2.a_2).let {
                val player = argument as j_2
                val exception = extra as Clock
                player.L(it.a, it.b, exception)
            }
            1 -> (target as QueryInterceptorDatabase).let {
                val exception = argument as AuthRepository
                val source = extra as QueryInterceptorProgram
                exception.getSql()
                throw NullPointerException()
            }
            2 -> (target as AFa1cSDK).let {
                val source = argument as Context
                val clock = extra as Intent
                AFa1cSDK.e(it, source, clock)
            }
            else -> (target as EnhancedIntentService).let {
                val source = argument as Intent
                val player = extra as TaskCompletionSource
                EnhancedIntentService.b(it, source, player)
            }
        }
    }
}
