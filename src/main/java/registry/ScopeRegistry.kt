package registry

import java.util.concurrent.ConcurrentHashMap
import org.koin.core.scope.Scope

class ScopeRegistry(val _koin: s90.a_2) {

    /**
     * Qualifiers of all scopes
     */
    val scopes = hashSetOf<aa0.a_2>()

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
        scopes.add(rootScope.a)
        // The root scope is registered at construction, before any other scope.
        scopesById[rootScope.b] = rootScope
    }

    companion object {
        /**
         * Root Scope Definition Qualifier
         */
        private val rootQualifier = aa0.b_2()

        /**
         * Root Scope Definition Qualifier
         */
        fun rootQualifier(): aa0.b_2 {
            return rootQualifier
        }
    }
}
