package app.ui.base2

/**
 * Builds a component inside the shared KoinComponentHolder, so the factory can resolve its
 * dependencies with get() / getOrNull().
 */
fun <T> createComponent(factory: KoinComponentHolder.() -> T): T = KoinComponentHolder.factory()
