package registry

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

class ScopeRegistry(val _koin: Koin) {

    /**
     * Qualifiers of all scopes
     */
    val scopes = hashSetOf<Qualifier>()

    /**
     * Scopes by their ScopeId
     */
    private val scopesById = ConcurrentHashMap<String, Scope>()

    /**
     * Root scope
     */
    val rootScope = Scope(rootQualifier, "_root_", true, _koin)

    /**
     * Companion fields initialize with the class, so rootQualifier is ready when rootScope is
     * built.
     */
    init {
        // add root scope
        scopes.add(rootScope.scopeQualifier)
        // The root scope is registered at construction, before any other scope.
        scopesById[rootScope.id] = rootScope
    }

    companion object {
        /**
         * Root Scope Definition Qualifier
         */
        private val rootQualifier = StringQualifier("_root_")

        /**
         * Root Scope Definition Qualifier
         */
        fun rootQualifier(): StringQualifier {
            return rootQualifier
        }
    }
}
