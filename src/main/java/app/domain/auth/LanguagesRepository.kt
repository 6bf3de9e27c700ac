/*
 * Exposes server languages as a MutableStateFlow of Resource lists, with reload to request them
 * again.
 */
package app.domain.auth

import com.welteza.app.model.ServerLanguage
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow

interface LanguagesRepository {
    val stateFlow: MutableStateFlow<Resource<List<ServerLanguage>>>
    fun reload()
}
