package app.domain.auth

import com.welteza.app.model.Screen
import dorrivan.DorriVan

interface ConfigProviderType {
    fun runDorriVan(dorriVan: DorriVan, entries: ArrayList<*>)
    suspend fun performDorriVan(bundleId: String?, screen: Screen): DorriVan
}
