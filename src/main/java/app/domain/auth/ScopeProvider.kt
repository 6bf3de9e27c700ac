/*
 * Declares one Flow of SettingProperty values exposed as scope.
 */
package app.domain.auth

interface ScopeProvider {
    val scope: kotlinx.coroutines.flow.Flow<com.welteza.app.model.SettingProperty>
}
