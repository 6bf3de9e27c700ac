package app.ui.base2

import org.koin.core.component.KoinComponent

/**
 * One shared KoinComponent, so code outside Koin components can resolve dependencies.
 */
object KoinComponentHolder : KoinComponent {
    /** Resolves an optional dependency: null when Koin has no definition for it. */
    inline fun <reified T : Any> getOrNull(): T? = getKoin().getOrNull<T>()
}
