package app.domain.auth

import com.welteza.app.model.Language
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow

interface LanguagesRepository {
    val stateFlow: MutableStateFlow<Resource<List<Language>>>
    fun reload()
}
