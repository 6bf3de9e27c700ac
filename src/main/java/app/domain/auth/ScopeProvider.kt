package app.domain.auth

interface ScopeProvider {
    /**
     * Read-only to callers; nothing here promises the same instance on every read.
     */
    val scope: g80.d_2
}
