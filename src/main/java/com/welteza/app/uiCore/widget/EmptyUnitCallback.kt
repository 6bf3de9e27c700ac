/*
 * A shared no-op `() -> Unit` for places that require a callback but need nothing done.
 */
package com.welteza.app.uiCore.widget

object EmptyUnitCallback : () -> Unit {
    override fun invoke() {
    }
}
