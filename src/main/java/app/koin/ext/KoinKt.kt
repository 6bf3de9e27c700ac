/*
 * Uses the component's own getKoin() when it is t90.a_2, else the global u90.a_2.b, failing if
 * unset.
 */
package app.koin.ext

import android.content.ComponentCallbacks

val ComponentCallbacks.koin
    get() = if (this is t90.a_2) {
        getKoin()
    } else {
        u90.a_2.b ?: error("KoinApplication has not been started")
    }
