/*
 * Owns a ResourceScope and destroys it whenever dispose is called through the DisposableRegistry
 * contract.
 */
package app.resources

import disposal.DisposableRegistry
import disposal.ResourceScope

class ComponentHolder() : DisposableRegistry.Disposable {

    val scope = ResourceScope()

    override fun dispose() {
        scope.destroy()
    }
}
