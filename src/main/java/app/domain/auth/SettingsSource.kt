package app.domain.auth

import com.welteza.app.model.Resource
import com.welteza.app.model.Sport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SettingsSource {
    fun reload()
    fun getSports(): MutableStateFlow<Resource<List<Sport>>>

    fun observeSports(): StateFlow<Resource<List<Sport>>> = getSports()
    fun sportsFlow(): StateFlow<Resource<List<Sport>>> = getSports()
}
