/*
 * Exposes sports as a MutableStateFlow of Resource lists, with reload.
 */
package app.domain.auth

import com.welteza.app.model.Resource
import app.drive.Sport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface SettingsSource {
    fun reload()
    fun getSports(): MutableStateFlow<Resource<List<Sport>>>

    /**
     * Both defaults return getSports narrowed to StateFlow.
     */
    fun observeSports(): StateFlow<Resource<List<Sport>>> = getSports()
    fun sportsFlow(): StateFlow<Resource<List<Sport>>> = getSports()
}
