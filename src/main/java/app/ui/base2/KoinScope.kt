/*
 * Runs a block with KoinComponentHolder as receiver and returns its result.
 */
package app.ui.base2

fun <T> useKoin(factory: KoinComponentHolder.() -> T): T {
    return factory(KoinComponentHolder)
}
