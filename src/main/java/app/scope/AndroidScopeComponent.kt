/*
 * Marks a component that owns a Koin scope, exposed as scope.
 */
package app.scope

import org.koin.core.scope.Scope

interface AndroidScopeComponent {

    val scope: Scope

    fun u()
}
