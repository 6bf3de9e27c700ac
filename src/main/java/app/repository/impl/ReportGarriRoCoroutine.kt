package app.repository.impl

import dorrivan.DorriVan
import dorrivan.ReportEntry

class ReportGarriRoCoroutine(
    private val repository: GarriRoRepositoryImpl,
    private val items: List<ReportEntry>,
    private val report: DorriVan,
) {
    suspend fun run() {
        // Exceptions thrown inside the block, including from loading the API, are logged and not
        // rethrown.
        runCatching {
            repository.logger.log("try report, size = ${items.size}")
            val garriRoApi = repository.apiScope.garriRoApi.load()
            garriRoApi.sendReport(report.params, items)
        }.onSuccess {
            repository.logger.log("success report")
        }.onFailure {
            repository.logger.log(it)
        }
    }
}
