/*
 * Adds nothing to ScopeProvider; it is the same contract under another name.
 */
package app.domain.auth

interface ScopedSessionProvider : ScopeProvider
