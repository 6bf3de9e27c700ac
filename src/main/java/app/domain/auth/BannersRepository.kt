/*
 * Exposes banners as a StateFlow of Resource lists, alongside two touch triggers; touchIfNeeded
 * returns a Boolean.
 */
package app.domain.auth

import com.welteza.app.model.Banner
import com.welteza.app.model.Resource
import kotlinx.coroutines.flow.StateFlow

interface BannersRepository {
    fun touch()
    fun touchIfNeeded(): Boolean
    fun observeBanners(): StateFlow<Resource<List<Banner>>>

    /**
     * Returns the same flow as observeBanners.
     */
    fun getBanners(): StateFlow<Resource<List<Banner>>> = observeBanners()
}
