/*
 * Resolves a Koin Scope for a component. n90.a_2 and t90.b_2 supply their own through e();
 * otherwise the registry scope d comes from the component's Koin or the started global one. Checks
 * run in order, so the first matching type wins.
 */
package app.koin.ext

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope

fun ComponentCallbacks.getKoinScope(): Scope {
    return if (this is n90.a_2) {
        e()
    } else if (this is t90.b_2) {
        e()
    } else if (this is t90.a_2) {
        val registry = getKoin().a
        registry.d
    } else {
        val koin = u90.a_2.b
            ?: error("KoinApplication has not been started")
        koin.a.d
    }
}
