package app.domain.auth

import com.welteza.app.model.Screen
import dorrivan.DorriVan

interface ConfigProviderType {
    fun runDorriVan(dorriVan: DorriVan, entries: ArrayList<*>)
    suspend fun performDorriVan(bundleId: String?, screen: Screen): DorriVan

    fun sendDorriVanReport(check: DorriVan, entries: ArrayList<*>) = runDorriVan(check, entries)
    fun sendReport(check: DorriVan, entries: ArrayList<*>) = runDorriVan(check, entries)
    suspend fun fetchDorriVan(bundleId: String?, screen: Screen): DorriVan = performDorriVan(bundleId, screen)
    suspend fun check(bundleId: String?, screen: Screen): DorriVan = performDorriVan(bundleId, screen)
}
