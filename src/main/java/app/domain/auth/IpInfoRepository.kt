/*
 * Keeps IP info both as a nullable current value and as a MutableStateFlow of Resource;
 * ensureLoaded suspends, refresh does not.
 */
package app.domain.auth

import com.welteza.app.model.Resource
import ipinfo.IpInfo
import kotlinx.coroutines.flow.MutableStateFlow

interface IpInfoRepository {
    fun getIpInfo(): IpInfo?
    fun refresh()
    fun getIpInfoState(): MutableStateFlow<Resource<IpInfo>>
    suspend fun ensureLoaded()

    fun observeIpInfo(): MutableStateFlow<Resource<IpInfo>> = getIpInfoState()
    fun refreshIpInfo() = refresh()
}

/**
 * Extension that calls getIpInfo on each read.
 */
val IpInfoRepository.ipInfo: IpInfo? get() = getIpInfo()
